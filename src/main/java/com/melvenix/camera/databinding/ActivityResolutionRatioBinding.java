/*
 * Binds the views of the activity_resolution_ratio layout to typed final fields for its caller.
 * Both inflate overloads route through bind, which finds five children by id, casts the root to
 * ConstraintLayout and constructs the binding. The first missing child aborts with a
 * NullPointerException naming its id. Field names differ from ids (iv_tips backs the TextView
 * tips, rv backs list), so renaming an id in the layout must be matched in bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;

public final class ActivityResolutionRatioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView tips;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final StatusBarLayout statusBar;

  /**
   * Assigns references only. No checks run here, so non-null guarantees hold only for instances
   * built by bind.
   */
  public ActivityResolutionRatioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ImageView background, @NonNull TextView tips,
      @NonNull RecyclerView list, @NonNull StatusBarLayout statusBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.background = background;
    this.tips = tips;
    this.list = list;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResolutionRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResolutionRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_resolution_ratio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResolutionRatioBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // Despite the iv_ prefix, this id is read as a TextView, so changing the view's class in the
      // layout would break this typed lookup.
      id = R.id.iv_tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The id is statusBar with a capital B, unlike the statusbar id used in the other layouts
      // here.
      id = R.id.statusBar;
      StatusBarLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new ActivityResolutionRatioBinding((ConstraintLayout) rootView, backButton, background,
          tips, list, statusBar);
    }
    // Lookups run iv_back, iv_bg, iv_tips, rv, statusBar, so the earliest absent one in that order
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
