/*
 * Wraps the mark_view_44 layout, a FrameLayout root with thirteen required children, in a binding
 * whose final fields give direct access to each one. inflate creates the tree and passes its root
 * to bind. bind resolves the ids one by one and stops with a NullPointerException at the first one
 * it cannot find. The list view is found like any other child; no adapter or layout manager is set
 * here, so it shows nothing until the caller supplies them.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FixedRecyclerView;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView44Binding implements ViewBinding {
  /**
   * bind casts the root it is given to FrameLayout, so mark_view_44 must have a FrameLayout as its
   * top element.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clSanitationMiddle;

  @NonNull
  public final ConstraintLayout clSanitationTop;

  @NonNull
  public final ImageView ivSanitationDivider;

  @NonNull
  public final ImageView ivSanitationHeaderBG;

  @NonNull
  public final ImageView ivSanitationMiddleDivider;

  @NonNull
  public final ImageView ivSanitationStar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FixedRecyclerView rvSanitationCustomItems;

  @NonNull
  public final FontTextView tvSanitationDateWeekWeather;

  @NonNull
  public final FontTextView tvSanitationLocationInfo;

  @NonNull
  public final FontTextView tvSanitationTime;

  @NonNull
  public final FontTextView tvSanitationTimeDescribe;

  @NonNull
  public final FontTextView tvSanitationTitle;

  /**
   * Stores the references as passed, without null checks; a binding with all fields non-null comes
   * only from bind.
   */
  public MarkView44Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clSanitationMiddle, @NonNull ConstraintLayout clSanitationTop,
      @NonNull ImageView ivSanitationDivider, @NonNull ImageView ivSanitationHeaderBG,
      @NonNull ImageView ivSanitationMiddleDivider, @NonNull ImageView ivSanitationStar,
      @NonNull ImageView ivVip, @NonNull FixedRecyclerView rvSanitationCustomItems,
      @NonNull FontTextView tvSanitationDateWeekWeather,
      @NonNull FontTextView tvSanitationLocationInfo, @NonNull FontTextView tvSanitationTime,
      @NonNull FontTextView tvSanitationTimeDescribe, @NonNull FontTextView tvSanitationTitle) {
    this.rootView = rootView;
    this.clSanitationMiddle = clSanitationMiddle;
    this.clSanitationTop = clSanitationTop;
    this.ivSanitationDivider = ivSanitationDivider;
    this.ivSanitationHeaderBG = ivSanitationHeaderBG;
    this.ivSanitationMiddleDivider = ivSanitationMiddleDivider;
    this.ivSanitationStar = ivSanitationStar;
    this.ivVip = ivVip;
    this.rvSanitationCustomItems = rvSanitationCustomItems;
    this.tvSanitationDateWeekWeather = tvSanitationDateWeekWeather;
    this.tvSanitationLocationInfo = tvSanitationLocationInfo;
    this.tvSanitationTime = tvSanitationTime;
    this.tvSanitationTimeDescribe = tvSanitationTimeDescribe;
    this.tvSanitationTitle = tvSanitationTitle;
  }

  /**
   * Returns the same FrameLayout that bind received, so it is the view to attach when inflating
   * detached.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent and no attach, leaving the root without container
   * layout params.
   */
  @NonNull
  public static MarkView44Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView44Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only provides LayoutParams, and when
    // attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_44, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all thirteen ids resolve; the first failed lookup decides which id
   * the exception names.
   */
  @NonNull
  public static MarkView44Binding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it still holds the id that returned null.
    int id;
    // A null from any lookup breaks out of this block, skipping the return and reaching the error
    // path.
    missingId: {
      id = R.id.clSanitationMiddle;
      // Searches below rootView rather than rootView itself, and yields null instead of throwing
      // when the id is absent.
      ConstraintLayout clSanitationMiddle = ViewBindings.findChildViewById(rootView, id);
      if (clSanitationMiddle == null) {
        break missingId;
      }

      id = R.id.clSanitationTop;
      ConstraintLayout clSanitationTop = ViewBindings.findChildViewById(rootView, id);
      if (clSanitationTop == null) {
        break missingId;
      }

      id = R.id.ivSanitationDivider;
      ImageView ivSanitationDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivSanitationDivider == null) {
        break missingId;
      }

      id = R.id.ivSanitationHeaderBG;
      ImageView ivSanitationHeaderBG = ViewBindings.findChildViewById(rootView, id);
      if (ivSanitationHeaderBG == null) {
        break missingId;
      }

      id = R.id.ivSanitationMiddleDivider;
      ImageView ivSanitationMiddleDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivSanitationMiddleDivider == null) {
        break missingId;
      }

      id = R.id.ivSanitationStar;
      ImageView ivSanitationStar = ViewBindings.findChildViewById(rootView, id);
      if (ivSanitationStar == null) {
        break missingId;
      }

      // This lookup uses the snake_case id iv_vip while the other ids here are camel case;
      // renaming the id in the layout means changing this reference too.
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rvSanitationCustomItems;
      // The result is cast to FixedRecyclerView on assignment, so a different element type under
      // this id throws ClassCastException here rather than reaching the null check.
      FixedRecyclerView rvSanitationCustomItems = ViewBindings.findChildViewById(rootView, id);
      if (rvSanitationCustomItems == null) {
        break missingId;
      }

      id = R.id.tvSanitationDateWeekWeather;
      FontTextView tvSanitationDateWeekWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvSanitationDateWeekWeather == null) {
        break missingId;
      }

      id = R.id.tvSanitationLocationInfo;
      FontTextView tvSanitationLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSanitationLocationInfo == null) {
        break missingId;
      }

      id = R.id.tvSanitationTime;
      FontTextView tvSanitationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSanitationTime == null) {
        break missingId;
      }

      id = R.id.tvSanitationTimeDescribe;
      FontTextView tvSanitationTimeDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSanitationTimeDescribe == null) {
        break missingId;
      }

      id = R.id.tvSanitationTitle;
      FontTextView tvSanitationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSanitationTitle == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the argument order must match the constructor,
      // since several arguments share a type and a swap would compile.
      return new MarkView44Binding((FrameLayout) rootView, clSanitationMiddle, clSanitationTop,
          ivSanitationDivider, ivSanitationHeaderBG, ivSanitationMiddleDivider, ivSanitationStar,
          ivVip, rvSanitationCustomItems, tvSanitationDateWeekWeather, tvSanitationLocationInfo,
          tvSanitationTime, tvSanitationTimeDescribe, tvSanitationTitle);
    }
    // Builds the full resource name of the missing id so the exception points at the exact layout
    // element.
    String missingId = rootView.getResources().getResourceName(id);
    // The whole bind fails here; callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
