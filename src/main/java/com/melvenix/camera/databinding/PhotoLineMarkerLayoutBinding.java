/*
 * Binds photo_line_marker_layout to its FrameLayout root and its single item_position TextView. It
 * has the same fields, lookup and failure path as PhotoLineMarkerDescLayoutBinding but inflates a
 * different layout resource.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class PhotoLineMarkerLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView itemPosition;

  public PhotoLineMarkerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemPosition) {
    this.rootView = rootView;
    this.itemPosition = itemPosition;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoLineMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoLineMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the add is left to addView, so the returned root is
    // always the layout's own FrameLayout, never the parent.
    View root = inflater.inflate(R.layout.photo_line_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoLineMarkerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_position;
      // findChildViewById searches below rootView; if the TextView is missing there, id still
      // holds item_position and the break leads to the exception.
      TextView itemPosition = ViewBindings.findChildViewById(rootView, id);
      if (itemPosition == null) {
        break missingId;
      }

      return new PhotoLineMarkerLayoutBinding((FrameLayout) rootView, itemPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
