/*
 * Maps the mark_view_0 layout onto a holder for its ConstraintLayout root and eighteen required
 * children: ivBgClock, six ivHour images, ivVip, eight ivYear images, the llDate LinearLayout and
 * the FixedRecyclerView rv. The inflate overloads create the tree and pass its root to bind, which
 * resolves each child by id and returns the filled holder. bind either succeeds for all eighteen
 * lookups or throws on the first absent one, so every field is non-null once a holder exists. The
 * holder stores references only and puts no content into any view.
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
import com.melvenix.camera.widget.FixedRecyclerView;

public final class MarkView0Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgClock;

  /**
   * The hour and year images are separate numbered fields, one per view id, with no array, so code
   * that walks them in sequence must name each field.
   */
  @NonNull
  public final ImageView ivHour1;

  @NonNull
  public final ImageView ivHour2;

  @NonNull
  public final ImageView ivHour3;

  @NonNull
  public final ImageView ivHour4;

  @NonNull
  public final ImageView ivHour5;

  @NonNull
  public final ImageView ivHour6;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivYear1;

  @NonNull
  public final ImageView ivYear2;

  @NonNull
  public final ImageView ivYear3;

  @NonNull
  public final ImageView ivYear4;

  @NonNull
  public final ImageView ivYear5;

  @NonNull
  public final ImageView ivYear6;

  @NonNull
  public final ImageView ivYear7;

  @NonNull
  public final ImageView ivYear8;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final FixedRecyclerView rv;

  /**
   * Sixteen of the arguments are ImageViews, so swapping two of them still compiles but wires the
   * wrong views; bind passes them in the same order as the fields.
   */
  public MarkView0Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgClock,
      @NonNull ImageView ivHour1, @NonNull ImageView ivHour2, @NonNull ImageView ivHour3,
      @NonNull ImageView ivHour4, @NonNull ImageView ivHour5, @NonNull ImageView ivHour6,
      @NonNull ImageView ivVip, @NonNull ImageView ivYear1, @NonNull ImageView ivYear2,
      @NonNull ImageView ivYear3, @NonNull ImageView ivYear4, @NonNull ImageView ivYear5,
      @NonNull ImageView ivYear6, @NonNull ImageView ivYear7, @NonNull ImageView ivYear8,
      @NonNull LinearLayout llDate, @NonNull FixedRecyclerView rv) {
    this.rootView = rootView;
    this.ivBgClock = ivBgClock;
    this.ivHour1 = ivHour1;
    this.ivHour2 = ivHour2;
    this.ivHour3 = ivHour3;
    this.ivHour4 = ivHour4;
    this.ivHour5 = ivHour5;
    this.ivHour6 = ivHour6;
    this.ivVip = ivVip;
    this.ivYear1 = ivYear1;
    this.ivYear2 = ivYear2;
    this.ivYear3 = ivYear3;
    this.ivYear4 = ivYear4;
    this.ivYear5 = ivYear5;
    this.ivYear6 = ivYear6;
    this.ivYear7 = ivYear7;
    this.ivYear8 = ivYear8;
    this.llDate = llDate;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that was given to the constructor, on every call.
    return rootView;
  }

  @NonNull
  public static MarkView0Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root by itself; when attachToParent is true the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView0Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The eighteen lookups follow field order, and each null jumps out of this block with id still
    // holding the view that was searched for.
    missingId: {
      id = R.id.iv_bg_clock;
      ImageView ivBgClock = ViewBindings.findChildViewById(rootView, id);
      if (ivBgClock == null) {
        break missingId;
      }

      id = R.id.iv_hour_1;
      ImageView ivHour1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHour1 == null) {
        break missingId;
      }

      id = R.id.iv_hour_2;
      ImageView ivHour2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHour2 == null) {
        break missingId;
      }

      id = R.id.iv_hour_3;
      ImageView ivHour3 = ViewBindings.findChildViewById(rootView, id);
      if (ivHour3 == null) {
        break missingId;
      }

      id = R.id.iv_hour_4;
      ImageView ivHour4 = ViewBindings.findChildViewById(rootView, id);
      if (ivHour4 == null) {
        break missingId;
      }

      id = R.id.iv_hour_5;
      ImageView ivHour5 = ViewBindings.findChildViewById(rootView, id);
      if (ivHour5 == null) {
        break missingId;
      }

      id = R.id.iv_hour_6;
      ImageView ivHour6 = ViewBindings.findChildViewById(rootView, id);
      if (ivHour6 == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // The year images are looked up after ivVip, so a layout missing both iv_vip and iv_year_1
      // reports iv_vip.
      id = R.id.iv_year_1;
      ImageView ivYear1 = ViewBindings.findChildViewById(rootView, id);
      if (ivYear1 == null) {
        break missingId;
      }

      id = R.id.iv_year_2;
      ImageView ivYear2 = ViewBindings.findChildViewById(rootView, id);
      if (ivYear2 == null) {
        break missingId;
      }

      id = R.id.iv_year_3;
      ImageView ivYear3 = ViewBindings.findChildViewById(rootView, id);
      if (ivYear3 == null) {
        break missingId;
      }

      id = R.id.iv_year_4;
      ImageView ivYear4 = ViewBindings.findChildViewById(rootView, id);
      if (ivYear4 == null) {
        break missingId;
      }

      id = R.id.iv_year_5;
      ImageView ivYear5 = ViewBindings.findChildViewById(rootView, id);
      if (ivYear5 == null) {
        break missingId;
      }

      id = R.id.iv_year_6;
      ImageView ivYear6 = ViewBindings.findChildViewById(rootView, id);
      if (ivYear6 == null) {
        break missingId;
      }

      id = R.id.iv_year_7;
      ImageView ivYear7 = ViewBindings.findChildViewById(rootView, id);
      if (ivYear7 == null) {
        break missingId;
      }

      id = R.id.iv_year_8;
      ImageView ivYear8 = ViewBindings.findChildViewById(rootView, id);
      if (ivYear8 == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      // rv is looked up last, so its absence is reported only once all seventeen earlier views
      // were found.
      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout; a different root type fails this cast with
      // ClassCastException rather than the missing-view error.
      return new MarkView0Binding((ConstraintLayout) rootView, ivBgClock, ivHour1, ivHour2, ivHour3,
          ivHour4, ivHour5, ivHour6, ivVip, ivYear1, ivYear2, ivYear3, ivYear4, ivYear5, ivYear6,
          ivYear7, ivYear8, llDate, rv);
    }
    // getResourceName yields the full package:type/entry name for the id, for example one ending
    // in id/iv_hour_3 when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
