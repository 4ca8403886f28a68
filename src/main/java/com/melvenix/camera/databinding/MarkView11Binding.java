/*
 * Binds the mark_view_11 layout, rooted at a ConstraintLayout, to a nested container, an image
 * view and four text views for location, project and time. Instances come from inflate, which
 * builds the tree and passes it to bind, or from calling bind on an existing tree. bind resolves
 * the six children in order and throws a NullPointerException naming the first missing id, so
 * every field of a returned object is non-null.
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

public final class MarkView11Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id. It is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvProject;

  @NonNull
  public final TextView tvTime;

  public MarkView11Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivVip, @NonNull TextView tvLoc,
      @NonNull TextView tvLocation, @NonNull TextView tvProject, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivVip = ivVip;
    this.tvLoc = tvLoc;
    this.tvLocation = tvLocation;
    this.tvProject = tvProject;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView11Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout parameters. attachToParent
    // then adds the view explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView11Binding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id that came back null.
    int id;
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_loc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_project;
      TextView tvProject = ViewBindings.findChildViewById(rootView, id);
      if (tvProject == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all six children were found. A root
      // of another type throws ClassCastException at this point.
      return new MarkView11Binding((ConstraintLayout) rootView, clContainer, ivVip, tvLoc,
          tvLocation, tvProject, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
