/*
 * Wraps the item_photo_select_adapter layout: a ConstraintLayout root holding two ImageViews and a
 * plain View. Inflation and binding converge in bind, which finds every child by ID and throws if
 * any is missing.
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

/**
 * A view binding for views associated with the layout file {@code res/layout/item_photo_select_adapter.xml}.
 */
@SuppressWarnings("unused")
public final class ItemPhotoSelectAdapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivImgSelect;

  @NonNull
  public final ImageView ivPhotoImage;

  /**
   * Declared as View, so it exposes only the base View API; callers needing a subclass must cast.
   */
  @NonNull
  public final View vFrame;

  public ItemPhotoSelectAdapterBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivImgSelect, @NonNull ImageView ivPhotoImage, @NonNull View vFrame) {
    this.root = root;
    this.ivImgSelect = ivImgSelect;
    this.ivPhotoImage = ivPhotoImage;
    this.vFrame = vFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPhotoSelectAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSelectAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_select_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSelectAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are tried in field order: iv_img_select, iv_photo_image, v_frame; if the first two
      // exist and v_frame does not, id ends as v_frame and that name goes into the exception.
      id = R.id.iv_img_select;
      ImageView ivImgSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivImgSelect == null) {
        break missingId;
      }

      id = R.id.iv_photo_image;
      ImageView ivPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoImage == null) {
        break missingId;
      }

      id = R.id.v_frame;
      View vFrame = ViewBindings.findChildViewById(rootView, id);
      if (vFrame == null) {
        break missingId;
      }

      return new ItemPhotoSelectAdapterBinding((ConstraintLayout) rootView, ivImgSelect,
          ivPhotoImage, vFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
