/*
 * Binds the activity_photo_main_image_item layout, a FrameLayout root holding the item_image and
 * video_flag image views, to final fields. bind checks both ids in that order and throws on the
 * first missing one.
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

public final class ActivityPhotoMainImageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView videoFlag;

  public ActivityPhotoMainImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView itemImage, @NonNull ImageView videoFlag) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.videoFlag = videoFlag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoMainImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoMainImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root afterwards only if attachToParent is true, so a
    // null parent is accepted only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_photo_main_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoMainImageItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.video_flag;
      ImageView videoFlag = ViewBindings.findChildViewById(rootView, id);
      if (videoFlag == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a FrameLayout, matching the type
      // getRoot returns.
      return new ActivityPhotoMainImageItemBinding((FrameLayout) rootView, itemImage, videoFlag);
    }
    // If item_image is found but video_flag is not, id still holds R.id.video_flag and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
