/*
 * Inflates the mark_view_37 layout, or wraps a tree that is already inflated, and exposes its
 * ConstraintLayout root and five child views as final fields. Both inflate overloads build the
 * tree and pass its root to bind. bind looks up each child by ID and stops with an exception
 * naming the first one it cannot find. A binding is constructed only after all five lookups
 * succeed.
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
import com.melvenix.camera.widget.FontTextView;

public final class MarkView37Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bar;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final TextView data;

  @NonNull
  public final TextView location;

  @NonNull
  public final FontTextView title;

  public MarkView37Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView bar,
      @NonNull ImageView vip, @NonNull TextView data, @NonNull TextView location,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.bar = bar;
    this.vip = vip;
    this.data = data;
    this.location = location;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView37Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent type to build layout params for the root, and the
    // result stays detached until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView37Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params of the parent's type.
    // attachToRoot stays false so the call returns the layout's own root, which bind needs, and
    // attaching happens separately below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mark_view_37, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView37Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before looking it up, so a break leaves id on the first
    // missing view. The check order decides what is reported: if iv_bar is found but iv_vip is
    // not, the message names iv_vip and the remaining lookups never run.
    missingId: {
      id = R.id.iv_bar;
      ImageView bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new MarkView37Binding((ConstraintLayout) rootView, bar, vip, data, location, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
