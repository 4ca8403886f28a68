/*
 * Binds the mark_view_18 layout to typed references for its ConstraintLayout root and four
 * descendant views. Both inflate overloads build the tree from R.layout.mark_view_18 and pass it
 * to bind. bind looks up ft_hh_mm, ft_time, iv_time and iv_vip in that order and returns a binding
 * only when all are found; otherwise it throws a NullPointerException that names the first missing
 * id.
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

public final class MarkView18Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FontTextView ftHhMm;

  @NonNull
  public final FontTextView ftTime;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivVip;

  public MarkView18Binding(@NonNull ConstraintLayout rootView, @NonNull FontTextView ftHhMm,
      @NonNull FontTextView ftTime, @NonNull ImageView ivTime, @NonNull ImageView ivVip) {
    this.rootView = rootView;
    this.ftHhMm = ftHhMm;
    this.ftTime = ftTime;
    this.ivTime = ivTime;
    this.ivVip = ivVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView18Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView18Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflating against parent, so the value passed to bind is
    // the new root rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.mark_view_18, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView18Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still holding that lookup's id, which the code after the
    // block resolves to a resource name.
    missingId: {
      id = R.id.ft_hh_mm;
      FontTextView ftHhMm = ViewBindings.findChildViewById(rootView, id);
      if (ftHhMm == null) {
        break missingId;
      }

      id = R.id.ft_time;
      FontTextView ftTime = ViewBindings.findChildViewById(rootView, id);
      if (ftTime == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even after all four lookups succeeded.
      return new MarkView18Binding((ConstraintLayout) rootView, ftHhMm, ftTime, ivTime, ivVip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
