/*
 * Binds the wms_lr_layout layout, a LinearLayout root containing an ImageView ivImage and a nested
 * LinearLayout secureView. Callers inflate it through either inflate overload or bind an existing
 * view. bind checks both children and throws with the resource name of the first missing one.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class WmsLrLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout secureView;

  public WmsLrLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout secureView) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.secureView = secureView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsLrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsLrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only contributes LayoutParams and the returned
    // view is this layout's root. That root is added to parent only when requested.
    View root = inflater.inflate(R.layout.wms_lr_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsLrLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id tracks the current lookup, so a break reports ivImage if it is absent, and secureView
    // only when ivImage was found.
    missingId: {
      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.secureView;
      LinearLayout secureView = ViewBindings.findChildViewById(rootView, id);
      if (secureView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. Any other root class fails this cast with
      // ClassCastException.
      return new WmsLrLayoutBinding((LinearLayout) rootView, ivImage, secureView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
