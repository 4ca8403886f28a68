/*
 * Binds the mark_view_32 layout, exposing its ConstraintLayout root, an inner ConstraintLayout, an
 * image, a FixedRecyclerView and a TextView. Views reach bind through inflate or directly from a
 * caller that already has the tree. bind either returns a binding with all four children resolved
 * or throws on the first absent one, so a returned binding never holds a null field.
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
import com.melvenix.camera.widget.FixedRecyclerView;

public final class MarkView32Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FixedRecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain field assignment with no validation. Use bind rather than calling this directly with
   * unchecked views.
   */
  public MarkView32Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContainer,
      @NonNull ImageView ivVip, @NonNull FixedRecyclerView rv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivVip = ivVip;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView32Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView32Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing true would make inflate return the
    // parent, which bind could not use as the root.
    View root = inflater.inflate(R.layout.mark_view_32, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView32Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the failing id. The
    // block itself always exits by return or break, so the code after it runs only on failure.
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

      // The lookup order decides which id is reported. With both rv and tv_title missing, rv is
      // named.
      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new MarkView32Binding((ConstraintLayout) rootView, clContainer, ivVip, rv, tvTitle);
    }
    // The message uses the name of the id that broke out of the block above, e.g.
    // "com.melvenix.camera:id/rv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
