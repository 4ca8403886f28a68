/*
 * Binds the mark_view_34 layout, holding its ConstraintLayout root, three ImageViews and two
 * TextViews. A view tree comes from inflate, which may add it to a parent, or from a caller
 * passing an existing root to bind. bind resolves the five children in order and fails fast on the
 * first absent id, so no binding is ever built with a missing view.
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

public final class MarkView34Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBaby;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvData;

  /**
   * Only copies references. Nothing here stops a null view, so bind is the checked entry point.
   */
  public MarkView34Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBaby,
      @NonNull ImageView ivStar, @NonNull ImageView ivVip, @NonNull TextView tvContent,
      @NonNull TextView tvData) {
    this.rootView = rootView;
    this.ivBaby = ivBaby;
    this.ivStar = ivStar;
    this.ivVip = ivVip;
    this.tvContent = tvContent;
    this.tvData = tvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView34Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView34Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value equal to the layout root. The optional attach
    // happens right after.
    View root = inflater.inflate(R.layout.mark_view_34, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView34Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Each lookup assigns to a typed local. A view with this id of another class throws
      // ClassCastException here instead of breaking to the error path.
      id = R.id.iv_baby;
      ImageView ivBaby = ViewBindings.findChildViewById(rootView, id);
      if (ivBaby == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      // Every one of the five lookups has succeeded when this runs, and the root cast requires a
      // ConstraintLayout.
      return new MarkView34Binding((ConstraintLayout) rootView, ivBaby, ivStar, ivVip, tvContent,
          tvData);
    }
    // If iv_star is the first absent view, the earlier iv_baby lookup has passed and id holds
    // R.id.iv_star. The message then ends in a name like com.melvenix.camera:id/iv_star.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
