/*
 * Holds typed references to one inflated mark_view_30 layout: the ConstraintLayout root plus ten
 * child views, so callers reach them without repeated id lookups. Both inflate overloads end in
 * bind. bind resolves every child once, in a fixed order, and builds the object only when all are
 * present. Otherwise it throws NullPointerException naming the first absent id. All references are
 * final and set once in the constructor, so a binding stays tied to the view tree it was built
 * from.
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
import com.melvenix.camera.widget.FixedRecyclerView;

public final class MarkView30Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clImportant;

  @NonNull
  public final ImageView ivClockBg;

  @NonNull
  public final ImageView ivPingpai;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivYellowLine;

  @NonNull
  public final FixedRecyclerView rv;

  @NonNull
  public final TextView tvClock;

  @NonNull
  public final TextView tvImportantValue;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYear;

  public MarkView30Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clImportant,
      @NonNull ImageView ivClockBg, @NonNull ImageView ivPingpai, @NonNull ImageView ivVip,
      @NonNull ImageView ivYellowLine, @NonNull FixedRecyclerView rv, @NonNull TextView tvClock,
      @NonNull TextView tvImportantValue, @NonNull TextView tvWeek, @NonNull TextView tvYear) {
    // Stores the references exactly as given. The @NonNull marks are not checked at runtime, so
    // bind is the path that ensures none is null.
    this.rootView = rootView;
    this.clImportant = clImportant;
    this.ivClockBg = ivClockBg;
    this.ivPingpai = ivPingpai;
    this.ivVip = ivVip;
    this.ivYellowLine = ivYellowLine;
    this.rv = rv;
    this.tvClock = tvClock;
    this.tvImportantValue = tvImportantValue;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView30Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false. The root is left detached and gets no
    // parent-derived layout params, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching. The parent, if given, only supplies
    // layout params, and addView below does the attaching, so bind always gets the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.mark_view_30, parent, false);
    // parent is only dereferenced here, so a null parent is allowed only with attachToParent
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView30Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.cl_important;
      // The generic result is cast to the local's type on assignment. A child that has this id but
      // is a different view class throws ClassCastException instead of breaking out.
      ConstraintLayout clImportant = ViewBindings.findChildViewById(rootView, id);
      if (clImportant == null) {
        break missingId;
      }

      id = R.id.iv_clock_bg;
      ImageView ivClockBg = ViewBindings.findChildViewById(rootView, id);
      if (ivClockBg == null) {
        break missingId;
      }

      id = R.id.iv_pingpai;
      ImageView ivPingpai = ViewBindings.findChildViewById(rootView, id);
      if (ivPingpai == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_yellow_line;
      ImageView ivYellowLine = ViewBindings.findChildViewById(rootView, id);
      if (ivYellowLine == null) {
        break missingId;
      }

      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      TextView tvClock = ViewBindings.findChildViewById(rootView, id);
      if (tvClock == null) {
        break missingId;
      }

      id = R.id.tv_important_value;
      TextView tvImportantValue = ViewBindings.findChildViewById(rootView, id);
      if (tvImportantValue == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast needs the layout's root to be a
      // ConstraintLayout.
      return new MarkView30Binding((ConstraintLayout) rootView, clImportant, ivClockBg, ivPingpai,
          ivVip, ivYellowLine, rv, tvClock, tvImportantValue, tvWeek, tvYear);
    }
    // Gives a readable name for the failing id, e.g. "com.melvenix.camera:id/tv_year" when the year
    // text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
