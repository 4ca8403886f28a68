/*
 * Binds the mark_view_3 layout. Besides the root ConstraintLayout it exposes eleven child views:
 * an inner ConstraintLayout, four FontTextViews, two ImageViews, three LinearLayouts and a
 * FixedRecyclerView. inflate builds the tree from the layout resource, attaches it if asked, and
 * passes the root to bind. bind resolves every ID in declaration order and calls the constructor
 * only when none is missing. Otherwise it throws a NullPointerException naming the first missing
 * resource, so a binding never holds a partial set of views from bind.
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
import com.melvenix.camera.widget.FontTextView;

public final class MarkView3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout looked up by cl_container under the root, kept apart from rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FontTextView hhMm;

  @NonNull
  public final FontTextView input;

  @NonNull
  public final FontTextView time;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final LinearLayout middle;

  @NonNull
  public final LinearLayout top;

  /**
   * Filled from the ID rl, which does not follow the field's name.
   */
  @NonNull
  public final FixedRecyclerView recycler;

  public MarkView3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FontTextView hhMm,
      @NonNull FontTextView input, @NonNull FontTextView time, @NonNull FontTextView title,
      @NonNull ImageView bg, @NonNull ImageView vip, @NonNull LinearLayout bottom,
      @NonNull LinearLayout middle, @NonNull LinearLayout top, @NonNull FixedRecyclerView recycler) {
    this.rootView = rootView;
    this.container = container;
    this.hhMm = hhMm;
    this.input = input;
    this.time = time;
    this.title = title;
    this.bg = bg;
    this.vip = vip;
    this.bottom = bottom;
    this.middle = middle;
    this.top = top;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params match its type. attachToRoot is false so the call
    // returns this layout's root for bind, not the parent. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.mark_view_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView3Binding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in field order, each setting id first. If ll_middle is missing, the
    // checks for ll_top and rl never run, and id still holds ll_middle for the message below.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ft_hh_mm;
      FontTextView hhMm = ViewBindings.findChildViewById(rootView, id);
      if (hhMm == null) {
        break missingId;
      }

      id = R.id.ft_input;
      FontTextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ft_time;
      FontTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.ft_title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.ll_middle;
      LinearLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.rl;
      FixedRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // rootView is cast, so a root that is not a ConstraintLayout throws ClassCastException here,
      // after all children were found.
      return new MarkView3Binding((ConstraintLayout) rootView, container, hhMm, input, time, title,
          bg, vip, bottom, middle, top, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
