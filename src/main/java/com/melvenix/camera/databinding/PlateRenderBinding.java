/*
 * Typed holder for the plate_render layout. inflate creates the view tree and bind resolves its
 * seven named children into final fields. Most of those fields are FontTextView instances and one
 * is a LinearLayout. Every lookup must succeed before an instance exists, so a holder never
 * carries a null field.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class PlateRenderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FontTextView dayFlag;

  @NonNull
  public final LinearLayout daysTv;

  @NonNull
  public final FontTextView jzDateTv;

  @NonNull
  public final FontTextView jzDaysTv;

  @NonNull
  public final FontTextView jzLabelTv;

  @NonNull
  public final FontTextView jzTitleTv;

  @NonNull
  public final FontTextView todayTv;

  /**
   * Takes the views as given and does no checking; bind is the path that ensures each belongs to
   * the same tree.
   */
  public PlateRenderBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView dayFlag,
      @NonNull LinearLayout daysTv, @NonNull FontTextView jzDateTv,
      @NonNull FontTextView jzDaysTv, @NonNull FontTextView jzLabelTv,
      @NonNull FontTextView jzTitleTv, @NonNull FontTextView todayTv) {
    this.rootView = rootView;
    this.dayFlag = dayFlag;
    this.daysTv = daysTv;
    this.jzDateTv = jzDateTv;
    this.jzDaysTv = jzDaysTv;
    this.jzLabelTv = jzLabelTv;
    this.jzTitleTv = jzTitleTv;
    this.todayTv = todayTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlateRenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container to be resolved
    // against and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlateRenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is this layout's root. Attaching, if asked
    // for, is done separately below.
    View root = inflater.inflate(R.layout.plate_render, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlateRenderBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.dayFlag;
      FontTextView dayFlag = ViewBindings.findChildViewById(rootView, id);
      if (dayFlag == null) {
        break missingId;
      }

      id = R.id.daysTv;
      // daysTv is looked up as a LinearLayout. If the view with this id is any other type, the
      // assignment throws ClassCastException rather than returning null.
      LinearLayout daysTv = ViewBindings.findChildViewById(rootView, id);
      if (daysTv == null) {
        break missingId;
      }

      id = R.id.jzDateTv;
      FontTextView jzDateTv = ViewBindings.findChildViewById(rootView, id);
      if (jzDateTv == null) {
        break missingId;
      }

      id = R.id.jzDaysTv;
      FontTextView jzDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (jzDaysTv == null) {
        break missingId;
      }

      id = R.id.jzLabelTv;
      FontTextView jzLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (jzLabelTv == null) {
        break missingId;
      }

      id = R.id.jzTitleTv;
      FontTextView jzTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (jzTitleTv == null) {
        break missingId;
      }

      id = R.id.todayTv;
      FontTextView todayTv = ViewBindings.findChildViewById(rootView, id);
      if (todayTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new PlateRenderBinding((ConstraintLayout) rootView, dayFlag, daysTv, jzDateTv,
          jzDaysTv, jzLabelTv, jzTitleTv, todayTv);
    }
    // For example, if dayFlag and todayTv are both absent, the first check breaks out with id set
    // to R.id.dayFlag. Only that name appears in the exception, and todayTv is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
