/*
 * Binds layout pop_edit_qr_style_item, whose root is a FrameLayout, to a TextView and an ImageView
 * field. inflate builds the tree and calls bind, which finds the two children in order and throws
 * a NullPointerException naming the first one missing.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class PopEditQrStyleItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView itemDefault;

  @NonNull
  public final ImageView itemSelect;

  public PopEditQrStyleItemBinding(@NonNull FrameLayout rootView, @NonNull TextView itemDefault,
      @NonNull ImageView itemSelect) {
    this.rootView = rootView;
    this.itemDefault = itemDefault;
    this.itemSelect = itemSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout params are not created from the root's layout_ attributes.
   */
  @NonNull
  public static PopEditQrStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditQrStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the item's root, not parent.
    View root = inflater.inflate(R.layout.pop_edit_qr_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditQrStyleItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here to the throw, with id still set to that lookup.
    missingId: {
      id = R.id.item_default;
      TextView itemDefault = ViewBindings.findChildViewById(rootView, id);
      if (itemDefault == null) {
        break missingId;
      }

      id = R.id.item_select;
      ImageView itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new PopEditQrStyleItemBinding((FrameLayout) rootView, itemDefault, itemSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
