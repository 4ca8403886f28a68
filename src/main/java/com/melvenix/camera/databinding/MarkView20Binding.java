/*
 * Binds the mark_view_20 layout to typed references for its ConstraintLayout root and four
 * descendant views, two FontTextViews and two ImageViews. inflate creates the tree from
 * R.layout.mark_view_20 and passes it to bind. bind resolves ft_address, ft_time, iv_location and
 * iv_vip in that order and returns a binding only when each is found; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class MarkView20Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FontTextView ftAddress;

  @NonNull
  public final FontTextView ftTime;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivVip;

  public MarkView20Binding(@NonNull ConstraintLayout rootView, @NonNull FontTextView ftAddress,
      @NonNull FontTextView ftTime, @NonNull ImageView ivLocation, @NonNull ImageView ivVip) {
    this.rootView = rootView;
    this.ftAddress = ftAddress;
    this.ftTime = ftTime;
    this.ivLocation = ivLocation;
    this.ivVip = ivVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView20Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only to receive layout params. Attachment happens in the
    // next step and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mark_view_20, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static MarkView20Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so if iv_location and iv_vip are both missing, only iv_location
      // is named.
      id = R.id.ft_address;
      FontTextView ftAddress = ViewBindings.findChildViewById(rootView, id);
      if (ftAddress == null) {
        break missingId;
      }

      id = R.id.ft_time;
      FontTextView ftTime = ViewBindings.findChildViewById(rootView, id);
      if (ftTime == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      return new MarkView20Binding((ConstraintLayout) rootView, ftAddress, ftTime, ivLocation,
          ivVip);
    }
    // Reached only through a break, so id holds the lookup that returned null; getResourceName
    // makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
