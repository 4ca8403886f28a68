/*
 * Binds the mark_view_6 layout to typed fields, so callers reach its eight child views without
 * repeated lookups. Either inflate overload creates the view tree and hands it to bind, which
 * finds every child by resource ID and builds the instance. bind can also be called directly on a
 * tree that is already inflated. Each field is final and set once by the constructor, so a binding
 * always reflects the tree it was built from.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FixedRecyclerView;

public final class MarkView6Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPingpai;

  @NonNull
  public final LinearLayout llMiddle;

  @NonNull
  public final FixedRecyclerView rl;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final TextView tvHhMm;

  @NonNull
  public final TextView tvMiddle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  public MarkView6Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPingpai,
      @NonNull LinearLayout llMiddle, @NonNull FixedRecyclerView rl, @NonNull LinearLayout topLl,
      @NonNull TextView tvHhMm, @NonNull TextView tvMiddle, @NonNull TextView tvTime,
      @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.ivPingpai = ivPingpai;
    this.llMiddle = llMiddle;
    this.rl = rl;
    this.topLl = topLl;
    this.tvHhMm = tvHhMm;
    this.tvMiddle = tvMiddle;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView6Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for root from parent
    // while this method controls the add step; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mark_view_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView6Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a null result breaks out with id
    // naming that first absent view; lookups run in field order, so if both tv_time and tv_week
    // are absent the error names tv_time.
    missingId: {
      id = R.id.iv_pingpai;
      // The result type is inferred from the declared local, so a view with this ID but another
      // class fails with ClassCastException on assignment instead of taking the null path.
      ImageView ivPingpai = ViewBindings.findChildViewById(rootView, id);
      if (ivPingpai == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
      if (llMiddle == null) {
        break missingId;
      }

      id = R.id.rl;
      FixedRecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = ViewBindings.findChildViewById(rootView, id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.tv_hh_mm;
      TextView tvHhMm = ViewBindings.findChildViewById(rootView, id);
      if (tvHhMm == null) {
        break missingId;
      }

      id = R.id.tv_middle;
      TextView tvMiddle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new MarkView6Binding((ConstraintLayout) rootView, ivPingpai, llMiddle, rl, topLl,
          tvHhMm, tvMiddle, tvTime, tvWeek);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
