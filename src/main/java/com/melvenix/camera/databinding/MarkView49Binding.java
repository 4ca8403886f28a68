/*
 * Binds the mark_view_49 layout to its ImageViews iv_line and iv_pingpai, its FixedRecyclerView rv
 * and its FontTextView tv_title; its root is a FrameLayout, not a ConstraintLayout. The inflate
 * overloads create the tree and call bind, which fetches the four children in that order. The
 * binding is built only when each child is present; otherwise a NullPointerException carries the
 * first missing id's resource name.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FixedRecyclerView;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView49Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivPingpai;

  @NonNull
  public final FixedRecyclerView rv;

  @NonNull
  public final FontTextView tvTitle;

  public MarkView49Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivLine,
      @NonNull ImageView ivPingpai, @NonNull FixedRecyclerView rv, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.ivPingpai = ivPingpai;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root object bind received, typed as FrameLayout.
    return rootView;
  }

  @NonNull
  public static MarkView49Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView49Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent contributes only layout params. Attaching is done separately
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.mark_view_49, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView49Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_pingpai;
      ImageView ivPingpai = ViewBindings.findChildViewById(rootView, id);
      if (ivPingpai == null) {
        break missingId;
      }

      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout root is another container
      // type.
      return new MarkView49Binding((FrameLayout) rootView, ivLine, ivPingpai, rv, tvTitle);
    }
    // A missing iv_line ends the search at once, so no other child is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
