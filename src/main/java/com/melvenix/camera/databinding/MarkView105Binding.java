/*
 * Holds typed references to the mark_view_105 layout: a ConstraintLayout root with an image view,
 * a nested ConstraintLayout and three FixedRecyclerView lists. The inflate overloads inflate that
 * layout and pass its root to bind. bind looks up each child by ID and builds the binding only
 * when all are found; otherwise it throws with the resource name of the absent ID.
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
import com.melvenix.camera.widget.FixedRecyclerView;

public final class MarkView105Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final FixedRecyclerView rvBottom;

  @NonNull
  public final FixedRecyclerView rvCenter;

  @NonNull
  public final FixedRecyclerView rvTitle;

  public MarkView105Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVip,
      @NonNull ConstraintLayout llContainer, @NonNull FixedRecyclerView rvBottom,
      @NonNull FixedRecyclerView rvCenter, @NonNull FixedRecyclerView rvTitle) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.llContainer = llContainer;
    this.rvBottom = rvBottom;
    this.rvCenter = rvCenter;
    this.rvTitle = rvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView105Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView105Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the inflated root, not the parent, reaches bind;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_105, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView105Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // On a break, id still holds the ID of the failed lookup, and the code after the block reports
    // it; lookups run in the order below.
    missingId: {
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      FixedRecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.rv_center;
      FixedRecyclerView rvCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvCenter == null) {
        break missingId;
      }

      id = R.id.rv_title;
      FixedRecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      // The root itself is checked only by this cast to ConstraintLayout, so a root of another
      // class throws ClassCastException here, after all five lookups have passed.
      return new MarkView105Binding((ConstraintLayout) rootView, ivVip, llContainer, rvBottom,
          rvCenter, rvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
