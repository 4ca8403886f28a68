/*
 * Binds the views of the mark_view_42 layout into one object with a final field per view, so
 * callers reach each child without repeated lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind resolves all twenty-two child ids in a fixed order and calls
 * the constructor only after every one is found. The first id that cannot be found aborts the
 * whole bind with a NullPointerException naming it. Once built, the binding never changes, and
 * every field refers to a view under getRoot().
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView42Binding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout c;

  @NonNull
  public final ImageView ivBoard;

  @NonNull
  public final ImageView ivDoA;

  @NonNull
  public final ImageView ivDoB;

  @NonNull
  public final ImageView ivDoC;

  @NonNull
  public final ImageView ivDoD;

  @NonNull
  public final ImageView ivDoE;

  @NonNull
  public final ImageView ivDoF;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final ImageView ivLoc;

  @NonNull
  public final ImageView ivR;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FontTextView tvDay;

  @NonNull
  public final FontTextView tvHours;

  @NonNull
  public final FontTextView tvLocation;

  @NonNull
  public final FontTextView tvMil;

  @NonNull
  public final FontTextView tvMonth;

  @NonNull
  public final FontTextView tvSeconds;

  @NonNull
  public final FontTextView tvTitle;

  @NonNull
  public final FontTextView tvYears;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewCenterY;

  public MarkView42Binding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout c,
      @NonNull ImageView ivBoard, @NonNull ImageView ivDoA, @NonNull ImageView ivDoB,
      @NonNull ImageView ivDoC, @NonNull ImageView ivDoD, @NonNull ImageView ivDoE,
      @NonNull ImageView ivDoF, @NonNull ImageView ivL, @NonNull ImageView ivLoc,
      @NonNull ImageView ivR, @NonNull ImageView ivVip, @NonNull FontTextView tvDay,
      @NonNull FontTextView tvHours, @NonNull FontTextView tvLocation, @NonNull FontTextView tvMil,
      @NonNull FontTextView tvMonth, @NonNull FontTextView tvSeconds, @NonNull FontTextView tvTitle,
      @NonNull FontTextView tvYears, @NonNull View viewCenter, @NonNull View viewCenterY) {
    this.rootView = rootView;
    this.c = c;
    this.ivBoard = ivBoard;
    this.ivDoA = ivDoA;
    this.ivDoB = ivDoB;
    this.ivDoC = ivDoC;
    this.ivDoD = ivDoD;
    this.ivDoE = ivDoE;
    this.ivDoF = ivDoF;
    this.ivL = ivL;
    this.ivLoc = ivLoc;
    this.ivR = ivR;
    this.ivVip = ivVip;
    this.tvDay = tvDay;
    this.tvHours = tvHours;
    this.tvLocation = tvLocation;
    this.tvMil = tvMil;
    this.tvMonth = tvMonth;
    this.tvSeconds = tvSeconds;
    this.tvTitle = tvTitle;
    this.tvYears = tvYears;
    this.viewCenter = viewCenter;
    this.viewCenterY = viewCenterY;
  }

  /**
   * Returns the field itself, the same view bind received, so any change made through it acts on
   * the live tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing no parent: the root gets no layout params from a container and is not
   * attached, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static MarkView42Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView42Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when attaching is requested, so parent only supplies
    // LayoutParams here and the attach happens below via addView; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.mark_view_42, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child id in the order below and returns a binding only if all
   * twenty-two are found; a root of any type other than RelativeLayout gets through the lookups
   * but fails the final cast with ClassCastException.
   */
  @NonNull
  public static MarkView42Binding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the child that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the error path; lookups stop at the first miss, so a layout lacking both iv_loc and
    // tv_day reports only iv_loc.
    missingId: {
      id = R.id.c;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // rather than throwing when the id is absent.
      ConstraintLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.iv_board;
      ImageView ivBoard = ViewBindings.findChildViewById(rootView, id);
      if (ivBoard == null) {
        break missingId;
      }

      id = R.id.iv_do_a;
      ImageView ivDoA = ViewBindings.findChildViewById(rootView, id);
      if (ivDoA == null) {
        break missingId;
      }

      id = R.id.iv_do_b;
      ImageView ivDoB = ViewBindings.findChildViewById(rootView, id);
      if (ivDoB == null) {
        break missingId;
      }

      id = R.id.iv_do_c;
      ImageView ivDoC = ViewBindings.findChildViewById(rootView, id);
      if (ivDoC == null) {
        break missingId;
      }

      id = R.id.iv_do_d;
      ImageView ivDoD = ViewBindings.findChildViewById(rootView, id);
      if (ivDoD == null) {
        break missingId;
      }

      id = R.id.iv_do_e;
      ImageView ivDoE = ViewBindings.findChildViewById(rootView, id);
      if (ivDoE == null) {
        break missingId;
      }

      id = R.id.iv_do_f;
      ImageView ivDoF = ViewBindings.findChildViewById(rootView, id);
      if (ivDoF == null) {
        break missingId;
      }

      id = R.id.iv_l;
      ImageView ivL = ViewBindings.findChildViewById(rootView, id);
      if (ivL == null) {
        break missingId;
      }

      id = R.id.iv_loc;
      ImageView ivLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivLoc == null) {
        break missingId;
      }

      id = R.id.iv_r;
      ImageView ivR = ViewBindings.findChildViewById(rootView, id);
      if (ivR == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_day;
      FontTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      FontTextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_location;
      FontTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_mil;
      FontTextView tvMil = ViewBindings.findChildViewById(rootView, id);
      if (tvMil == null) {
        break missingId;
      }

      id = R.id.tv_month;
      FontTextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      FontTextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_years;
      FontTextView tvYears = ViewBindings.findChildViewById(rootView, id);
      if (tvYears == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_center_y;
      View viewCenterY = ViewBindings.findChildViewById(rootView, id);
      if (viewCenterY == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the argument order must match the
      // constructor's parameters, because many neighbours share a type and a swapped pair would
      // still compile.
      return new MarkView42Binding((RelativeLayout) rootView, c, ivBoard, ivDoA, ivDoB, ivDoC,
          ivDoD, ivDoE, ivDoF, ivL, ivLoc, ivR, ivVip, tvDay, tvHours, tvLocation, tvMil, tvMonth,
          tvSeconds, tvTitle, tvYears, viewCenter, viewCenterY);
    }
    // Turns the id of the first missing child into its full resource name, with package, type and
    // entry, so the message says which layout element is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
