/*
 * Wraps the mark_view_27 layout, whose root is a RelativeLayout, with final fields for one
 * ImageView and three FontTextViews. The inflate overloads create the tree and pass it to bind.
 * bind resolves each id below the root in declaration order. bind either returns a fully populated
 * holder or throws on the first id it cannot find.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView27Binding implements ViewBinding {
  /**
   * Typed as RelativeLayout, which lets getRoot return that type with no cast at the call site.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final FontTextView tvClock;

  @NonNull
  public final FontTextView tvLocation;

  @NonNull
  public final FontTextView tvYear;

  public MarkView27Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLocation,
      @NonNull FontTextView tvClock, @NonNull FontTextView tvLocation,
      @NonNull FontTextView tvYear) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.tvClock = tvClock;
    this.tvLocation = tvLocation;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView27Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation. Layout params that depend on a parent are not produced because no parent
    // is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView27Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here, but the tree is attached only through addView below.
    // When attachToParent is true, parent must therefore not be null.
    View root = inflater.inflate(R.layout.mark_view_27, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView27Binding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id is reassigned before each lookup, so it stays in step with the view being checked. If
    // tv_clock is missing, the reported name is tv_clock, and tv_location and tv_year are never
    // looked up.
    missingId: {
      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      FontTextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_location;
      FontTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_year;
      FontTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout. Any other root type throws ClassCastException here,
      // after every child lookup has already succeeded.
      return new MarkView27Binding((RelativeLayout) rootView, ivLocation, tvClock, tvLocation,
          tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
