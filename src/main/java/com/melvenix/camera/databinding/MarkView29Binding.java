/*
 * Builds a typed holder for the mark_view_29 layout, a RelativeLayout root with two ImageViews and
 * three FontTextViews below it. inflate produces the tree and bind resolves each child id in
 * sequence. bind builds the holder only after all five children are found. If any child is
 * missing, bind throws a NullPointerException with that child's resource name, so no field of a
 * built holder is ever null.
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

public final class MarkView29Binding implements ViewBinding {
  /**
   * Root of the bound tree. getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FontTextView tvClock;

  @NonNull
  public final FontTextView tvLocation;

  @NonNull
  public final FontTextView tvYear;

  /**
   * Plain assignment with no lookups or checks. Only bind guarantees the views belong to one
   * inflated tree.
   */
  public MarkView29Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLocation,
      @NonNull ImageView ivVip, @NonNull FontTextView tvClock, @NonNull FontTextView tvLocation,
      @NonNull FontTextView tvYear) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.ivVip = ivVip;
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
  public static MarkView29Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView29Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root, which bind needs as its starting
    // point. The separate addView does the attaching when it is requested, and a null parent
    // cannot be used then.
    View root = inflater.inflate(R.layout.mark_view_29, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView29Binding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // The labeled block acts as an early exit. A break jumps past the return to the throw. For
    // example, when iv_location is found but iv_vip is not, id equals iv_vip there and tv_clock
    // onward is skipped.
    missingId: {
      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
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

      // Casting to RelativeLayout means bind throws a ClassCastException for a root of any other
      // type.
      return new MarkView29Binding((RelativeLayout) rootView, ivLocation, ivVip, tvClock,
          tvLocation, tvYear);
    }
    // Converts the numeric id of the first missing child into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
