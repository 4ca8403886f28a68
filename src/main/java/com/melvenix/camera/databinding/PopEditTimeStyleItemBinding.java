/*
 * Wraps one item of layout pop_edit_time_style_item: a FrameLayout root holding a TextView and an
 * ImageView, both found by ID. The single-argument inflate gives a detached view. The
 * three-argument form takes a parent so the root gets layout params that suit it. bind wraps an
 * item view that already exists and succeeds only when both children are present.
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

public final class PopEditTimeStyleItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView itemDefault;

  @NonNull
  public final ImageView itemSelect;

  public PopEditTimeStyleItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemDefault, @NonNull ImageView itemSelect) {
    this.rootView = rootView;
    this.itemDefault = itemDefault;
    this.itemSelect = itemSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditTimeStyleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditTimeStyleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the parent is passed with attachToParent false, the root takes the parent's layout
    // params but is added only if the caller's flag asks for it.
    View root = inflater.inflate(R.layout.pop_edit_time_style_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditTimeStyleItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // With only two lookups, the exception names item_default when it is missing, and otherwise
    // item_select.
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

      // The root must be a FrameLayout, or the cast throws ClassCastException before the binding
      // exists.
      return new PopEditTimeStyleItemBinding((FrameLayout) rootView, itemDefault, itemSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
