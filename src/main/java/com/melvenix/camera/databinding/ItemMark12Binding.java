/*
 * Binds the layout item_mark_12, whose LinearLayout root holds three TextViews kept as fields. The
 * inflate overloads create the tree and pass it to bind. bind resolves the children in the order
 * content, maohao, title and constructs the binding only when all three are present.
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

public final class ItemMark12Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView maohao;

  @NonNull
  public final TextView title;

  /**
   * Parameters map tv_content, tv_maohao and tv_title onto content, maohao and title. All three
   * are TextViews, so callers must keep this order; a swap compiles silently.
   */
  public ItemMark12Binding(@NonNull LinearLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvMaohao, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = tvContent;
    this.maohao = tvMaohao;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMark12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the root itself and lets a non-null parent still supply layout
    // params. Because attaching is a separate step, a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_mark_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark12Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_maohao;
      TextView tvMaohao = ViewBindings.findChildViewById(rootView, id);
      if (tvMaohao == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Any root that is not a LinearLayout fails this cast before a binding exists.
      return new ItemMark12Binding((LinearLayout) rootView, tvContent, tvMaohao, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
