/*
 * Binds item_address_search_image, whose layout consists of a single ImageView, so no child
 * lookups happen and both root and ivImage are that one view.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvenix.camera.R;

public final class ItemAddressSearchImageBinding implements ViewBinding {
  @NonNull
  public final ImageView root;

  @NonNull
  public final ImageView ivImage;

  public ItemAddressSearchImageBinding(@NonNull ImageView rootView, @NonNull ImageView ivImage) {
    this.root = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return root;
  }

  @NonNull
  public static ItemAddressSearchImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressSearchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_address_search_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressSearchImageBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException with the message rootView instead of
    // failing later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails this cast with ClassCastException.
    ImageView ivImage = (ImageView) rootView;

    return new ItemAddressSearchImageBinding((ImageView) rootView, ivImage);
  }
}
