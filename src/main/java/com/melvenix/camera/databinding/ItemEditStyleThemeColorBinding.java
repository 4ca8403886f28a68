/*
 * Binds item_edit_style_theme_color, a ConstraintLayout root with an ImageView ivSelect and a
 * plain view viewShow. bind finds iv_select first and viewShow second and throws with the resource
 * name of the first missing one; otherwise it returns both wrapped with the root.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class ItemEditStyleThemeColorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Typed as plain View, so any view class carrying the viewShow id satisfies the lookup.
   */
  @NonNull
  public final View viewShow;

  public ItemEditStyleThemeColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelect, @NonNull View viewShow) {
    this.root = rootView;
    this.ivSelect = ivSelect;
    this.viewShow = viewShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEditStyleThemeColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditStyleThemeColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent without attaching; with attachToParent true the
    // view is added below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_edit_style_theme_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditStyleThemeColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.viewShow;
      View viewShow = ViewBindings.findChildViewById(rootView, id);
      if (viewShow == null) {
        break missingId;
      }

      return new ItemEditStyleThemeColorBinding((ConstraintLayout) rootView, ivSelect, viewShow);
    }
    // Reached only by a break from the block above, with id still set to the lookup that returned
    // null.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
