/*
 * Binds the popup_attach_menu_item layout: a LinearLayout root holding a LinearLayout and a
 * TextView. inflate creates the tree and passes it to bind. bind resolves both children by id and
 * constructs the binding, or throws with the name of the first missing one.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class PopupAttachMenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final TextView tvText;

  /**
   * The parameter LlTemp is stored in the field llTemp, so the field name differs from both the
   * parameter and the resource id _ll_temp.
   */
  public PopupAttachMenuItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout LlTemp,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.llTemp = LlTemp;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAttachMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAttachMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is added to parent below, and only if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popup_attach_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAttachMenuItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Checked first, so if both children were missing, the error would name _ll_temp rather than
      // tv_text.
      id = R.id._ll_temp;
      LinearLayout LlTemp = ViewBindings.findChildViewById(rootView, id);
      if (LlTemp == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new PopupAttachMenuItemBinding((LinearLayout) rootView, LlTemp, tvText);
    }
    // Resolves the failed id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
