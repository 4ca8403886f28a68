/*
 * Binds the mark_view_33 layout: a ConstraintLayout root with an inner ConstraintLayout, an image
 * and two TextViews. inflate builds the tree from the layout resource, attaches it only on
 * request, and delegates to bind. bind fetches the four children in a fixed order, so a missing
 * child stops binding with an exception naming it, and a returned binding has every field set.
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

public final class MarkView33Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvLocation;

  /**
   * Stores the given views unchanged. bind has already checked them, but a direct caller gets no
   * such check.
   */
  public MarkView33Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContainer,
      @NonNull ImageView ivVip, @NonNull TextView tvData, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivVip = ivVip;
    this.tvData = tvData;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView33Binding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached from any hierarchy. Layout params come from the layout's own root
    // attributes since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView33Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mark_view_33, parent, false);
    // addView runs after inflation, and only when attachToParent is true, which needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView33Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views. The root must be a ConstraintLayout
      // for the cast to succeed.
      return new MarkView33Binding((ConstraintLayout) rootView, clContainer, ivVip, tvData,
          tvLocation);
    }
    // Names the missing id, e.g. "com.melvenix.camera:id/tv_location" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
