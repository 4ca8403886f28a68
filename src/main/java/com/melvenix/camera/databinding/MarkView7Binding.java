/*
 * Binds mark_view_7, a layout with two required children under a ConstraintLayout root: an
 * ImageView and a FixedRecyclerView. inflate builds the tree and delegates to bind, which looks up
 * both children and throws a NullPointerException naming the first ID it cannot find.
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
import com.melvenix.camera.widget.FixedRecyclerView;

public final class MarkView7Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FixedRecyclerView rl;

  public MarkView7Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVip,
      @NonNull FixedRecyclerView rl) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.rl = rl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here; it is added to below only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.mark_view_7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView7Binding bind(@NonNull View rootView) {
    int id;
    // If iv_vip is absent, the break fires with id still holding iv_vip, so rl is never searched
    // and the message names iv_vip.
    missingId: {
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rl;
      FixedRecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      return new MarkView7Binding((ConstraintLayout) rootView, ivVip, rl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
