/*
 * Binds the paint screen layout, whose root is a FrameLayout, to a PaintView and three TextViews
 * held in public final fields. inflate produces the view from R.layout.activity_paint and
 * delegates to bind. bind looks up all four children and either builds the binding or throws for
 * the first one missing.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.wms.paint.PaintView;

public final class ActivityPaintBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PaintView paintView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView completeText;

  /**
   * Parameters are named after the layout IDs but fields are not: paint lands in paintView,
   * tvCancel in cancelText, tvClear in clearText and tvComplete in completeText.
   */
  public ActivityPaintBinding(@NonNull FrameLayout rootView, @NonNull PaintView paint,
      @NonNull TextView tvCancel, @NonNull TextView tvClear, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.paintView = paint;
    this.cancelText = tvCancel;
    this.clearText = tvClear;
    this.completeText = tvComplete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams suited to that parent
    // without attaching it. attachToParent true then relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.activity_paint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaintBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being resolved, so breaking out on a null lookup leaves the one that
    // failed for the error message below.
    missingId: {
      id = R.id.paint;
      PaintView paint = ViewBindings.findChildViewById(rootView, id);
      if (paint == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      return new ActivityPaintBinding((FrameLayout) rootView, paint, tvCancel, tvClear, tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
