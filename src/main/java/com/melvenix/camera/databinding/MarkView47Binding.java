/*
 * Gives typed access to the mark_view_47 layout: a ConstraintLayout root with an ImageView iv_top,
 * a FixedRecyclerView rv, three FontTextViews tv_date, tv_time and tv_week, and a plain View
 * view_line. Inflation goes through the three-argument inflate, which hands the root to bind. bind
 * resolves the six children in that listed order and returns a binding only when none is missing.
 * The first absent id stops the lookups and is reported by resource name in a
 * NullPointerException.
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
import com.melvenix.camera.widget.FontTextView;

public final class MarkView47Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final FixedRecyclerView rv;

  @NonNull
  public final FontTextView tvDate;

  @NonNull
  public final FontTextView tvTime;

  @NonNull
  public final FontTextView tvWeek;

  @NonNull
  public final View viewLine;

  public MarkView47Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTop,
      @NonNull FixedRecyclerView rv, @NonNull FontTextView tvDate, @NonNull FontTextView tvTime,
      @NonNull FontTextView tvWeek, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.rv = rv;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView47Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView47Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params here. The view joins parent in the
    // next step, so a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.mark_view_47, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView47Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_date;
      // The declared type is checked when the result is assigned. A view with this id that is not
      // a FontTextView therefore throws ClassCastException instead of breaking out to the
      // missing-view report.
      FontTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      FontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      FontTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException unless the layout root is a
      // ConstraintLayout.
      return new MarkView47Binding((ConstraintLayout) rootView, ivTop, rv, tvDate, tvTime, tvWeek,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
