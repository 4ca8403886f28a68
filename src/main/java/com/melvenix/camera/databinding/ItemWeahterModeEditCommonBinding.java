/*
 * Wraps the item_weahter_mode_edit_common layout: a ConstraintLayout root with an ImageView and a
 * TextView. Both inflate overloads pass the new view to bind, which resolves iv_close then
 * tv_history and throws naming the first one it cannot find.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

/**
 * A view binding for views associated with the layout file {@code res/layout/item_weahter_mode_edit_common.xml}.
 */
@SuppressWarnings("unused")
public final class ItemWeahterModeEditCommonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvHistory;

  /**
   * Plain field assignment with no checks; bind is the path that guarantees the views are non-null
   * and come from this layout.
   */
  public ItemWeahterModeEditCommonBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivClose, @NonNull TextView tvHistory) {
    this.root = root;
    this.ivClose = ivClose;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemWeahterModeEditCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeahterModeEditCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only; the explicit addView after it attaches on
    // request and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_weahter_mode_edit_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeahterModeEditCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      return new ItemWeahterModeEditCommonBinding((ConstraintLayout) rootView, ivClose, tvHistory);
    }
    // Reached only by break with id holding the failed lookup; getResourceName makes the message
    // readable and throws its own exception for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
