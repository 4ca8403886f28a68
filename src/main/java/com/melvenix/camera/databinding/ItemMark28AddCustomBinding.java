/*
 * Binds layout item_mark_28_add_custom, a ConstraintLayout root whose one FontTextView, tv_custom,
 * is exposed as custom. inflate creates the tree, and bind checks that child before building the
 * binding.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class ItemMark28AddCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FontTextView custom;

  public ItemMark28AddCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView tvCustom) {
    this.rootView = rootView;
    this.custom = tvCustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMark28AddCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark28AddCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the return value the inflated root and still lets a non-null parent
    // supply layout params; attaching separately requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_mark_28_add_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark28AddCustomBinding bind(@NonNull View rootView) {
    // A missing required child is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_custom;
      // The target type comes from this assignment, so a tv_custom view that is not a FontTextView
      // throws ClassCastException instead of being reported missing.
      FontTextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemMark28AddCustomBinding((ConstraintLayout) rootView, tvCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
