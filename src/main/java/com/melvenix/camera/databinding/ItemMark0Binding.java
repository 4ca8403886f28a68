/*
 * Binds the item_mark_0 layout, whose ConstraintLayout root holds two ImageViews, a nested
 * ConstraintLayout, a LinearLayout and two FontTextViews, all located by id. The inflate overloads
 * build the tree from R.layout.item_mark_0 and pass it to bind. bind checks the six children one
 * by one and stops at the first one that is absent. A successful bind gives final references, and
 * the binding keeps no other state.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class ItemMark0Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final FontTextView tvLocation;

  @NonNull
  public final FontTextView tvRemember;

  public ItemMark0Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull ConstraintLayout llContainer,
      @NonNull LinearLayout llLocation, @NonNull FontTextView tvLocation,
      @NonNull FontTextView tvRemember) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.llContainer = llContainer;
    this.llLocation = llLocation;
    this.tvLocation = tvLocation;
    this.tvRemember = tvRemember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMark0Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes are
    // not turned into layout params, and the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. false keeps the
    // inflater from attaching and leaves that to the addView call below.
    View root = inflater.inflate(R.layout.item_mark_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark0Binding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // There are six lookups in declaration order. Each one overwrites id first, so a break carries
    // out the id of the view that was null: for example R.id.ll_location when the first three are
    // found and the fourth is not.
    missingId: {
      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.tv_location;
      FontTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_remember;
      FontTextView tvRemember = ViewBindings.findChildViewById(rootView, id);
      if (tvRemember == null) {
        break missingId;
      }

      // Reached only after all six references are non-null. The cast requires a ConstraintLayout
      // root.
      return new ItemMark0Binding((ConstraintLayout) rootView, ivLeft, ivRight, llContainer,
          llLocation, tvLocation, tvRemember);
    }
    // Builds the exception message from the resource name; for example, it ends in
    // ":id/tv_remember" when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
