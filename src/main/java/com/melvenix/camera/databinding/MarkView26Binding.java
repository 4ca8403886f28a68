/*
 * Binds the mark_view_26 layout by finding its five required children, two ImageViews and three
 * FontTextViews, under a ConstraintLayout root. Callers get a holder either by inflating the
 * layout or by passing an already inflated root to bind. Both routes end in the same ordered
 * lookup. That lookup yields either a holder with all five views set or a NullPointerException
 * naming the first absent id.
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
import com.melvenix.camera.widget.FontTextView;

public final class MarkView26Binding implements ViewBinding {
  /**
   * The root view. Its concrete type has to be ConstraintLayout, or the cast in bind fails.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FontTextView tvMonth;

  @NonNull
  public final FontTextView tvWeek;

  @NonNull
  public final FontTextView tvYear;

  /**
   * Keeps references only; it never calls findViewById, so passing null here bypasses the
   * missing-view checks that bind performs.
   */
  public MarkView26Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivVip, @NonNull FontTextView tvMonth, @NonNull FontTextView tvWeek,
      @NonNull FontTextView tvYear) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivVip = ivVip;
    this.tvMonth = tvMonth;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView26Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, for callers that place the root somewhere
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView26Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done after inflation instead of inside inflate, so the value handed to bind is
    // always the layout root and never the parent.
    View root = inflater.inflate(R.layout.mark_view_26, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView26Binding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Checks run from iv_bg to tv_year. The first null lookup stops the sequence, so later ids are
    // never searched once one is missing.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the children of rootView and their subtrees. A
      // view whose id matches only on rootView itself is not returned.
      id = R.id.tv_month;
      FontTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_week;
      FontTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_year;
      FontTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new MarkView26Binding((ConstraintLayout) rootView, ivBg, ivVip, tvMonth, tvWeek,
          tvYear);
    }
    // This point is reached only by a break, so id here is always the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
