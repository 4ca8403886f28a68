/*
 * Binds the mark_view_19 layout to typed references for its FrameLayout root and five descendant
 * views, including the ConstraintLayout cl_container. inflate builds the tree from
 * R.layout.mark_view_19 and calls bind. bind resolves each id in field order and builds the
 * binding only when all five are present; otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView19Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FontTextView ftAddress;

  @NonNull
  public final FontTextView ftHour;

  @NonNull
  public final FontTextView ftTime;

  @NonNull
  public final ImageView ivVip;

  /**
   * Takes the references as given, with no checks. bind is what ensures each one was found under
   * the root.
   */
  public MarkView19Binding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContainer,
      @NonNull FontTextView ftAddress, @NonNull FontTextView ftHour, @NonNull FontTextView ftTime,
      @NonNull ImageView ivVip) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ftAddress = ftAddress;
    this.ftHour = ftHour;
    this.ftTime = ftTime;
    this.ivVip = ivVip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView19Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so the inflater can create layout params for the root. Attaching is left
    // to the following step, which needs a non-null parent when it is requested.
    View root = inflater.inflate(R.layout.mark_view_19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView19Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // cl_container is looked up first, so it is the id reported whenever it is missing, whatever
      // else is absent.
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.ft_address;
      FontTextView ftAddress = ViewBindings.findChildViewById(rootView, id);
      if (ftAddress == null) {
        break missingId;
      }

      id = R.id.ft_hour;
      FontTextView ftHour = ViewBindings.findChildViewById(rootView, id);
      if (ftHour == null) {
        break missingId;
      }

      id = R.id.ft_time;
      FontTextView ftTime = ViewBindings.findChildViewById(rootView, id);
      if (ftTime == null) {
        break missingId;
      }

      // Last lookup. Passing it means every field has a non-null view, and the constructor call
      // below is reached.
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      return new MarkView19Binding((FrameLayout) rootView, clContainer, ftAddress, ftHour, ftTime,
          ivVip);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
