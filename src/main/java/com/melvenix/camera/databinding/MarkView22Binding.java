/*
 * Gives typed access to the views of the mark_view_22 layout. inflate builds the view tree from
 * the layout and then calls bind. bind looks up each required child by id and stores the children
 * and the root in one holder whose fields never change. Because every path that creates a holder
 * goes through the constructor after bind's checks, all six child fields are set once construction
 * succeeds. A missing child makes bind throw rather than leave a null field, and the root must be
 * a ConstraintLayout because bind casts it to that type.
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
import com.melvenix.camera.widget.FontTextView;

public final class MarkView22Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clContainer;

  @NonNull
  public final FontTextView ftAddress;

  @NonNull
  public final FontTextView ftTime;

  @NonNull
  public final FontTextView ftTitle;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivVip;

  /**
   * Stores the views exactly as passed and checks none of them; bind is the path that confirms
   * each one exists first.
   */
  public MarkView22Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clContainer,
      @NonNull FontTextView ftAddress, @NonNull FontTextView ftTime, @NonNull FontTextView ftTitle,
      @NonNull ImageView ivLocation, @NonNull ImageView ivVip) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ftAddress = ftAddress;
    this.ftTime = ftTime;
    this.ftTitle = ftTitle;
    this.ivLocation = ivLocation;
    this.ivVip = ivVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView22Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching by hand below
    // keeps the returned view the layout root rather than the parent. Passing true for
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_22, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView22Binding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id always holds the id most recently looked up, so after a break it names the missing view.
    // If ft_time and ft_title are both absent, the message names ft_time because the lookups run
    // in this order.
    missingId: {
      id = R.id.cl_container;
      LinearLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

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

      id = R.id.ft_title;
      FontTextView ftTitle = ViewBindings.findChildViewById(rootView, id);
      if (ftTitle == null) {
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

      return new MarkView22Binding((ConstraintLayout) rootView, clContainer, ftAddress, ftTime,
          ftTitle, ivLocation, ivVip);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
