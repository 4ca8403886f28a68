/*
 * Binds an item layout whose root is a FrameLayout holding an ImageView and an RCImageView, each
 * kept as a final field. inflate creates the layout and calls bind. bind looks up delAction and
 * then image, and returns only when both exist. Otherwise it throws a NullPointerException naming
 * the missing one.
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
import com.gcssloop.widget.RCImageView;

public final class WmsBrandImageSelfItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView delAction;

  @NonNull
  public final RCImageView image;

  public WmsBrandImageSelfItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView delAction, @NonNull RCImageView image) {
    this.rootView = rootView;
    this.delAction = delAction;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsBrandImageSelfItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsBrandImageSelfItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root; attaching is handled separately below.
    View root = inflater.inflate(R.layout.wms_brand_image_self_item, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsBrandImageSelfItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // delAction is checked first. If both views are missing, the message names delAction, because
    // image is never looked up.
    missingId: {
      id = R.id.delAction;
      ImageView delAction = ViewBindings.findChildViewById(rootView, id);
      if (delAction == null) {
        break missingId;
      }

      id = R.id.image;
      RCImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a FrameLayout here; any other type fails this cast with a
      // ClassCastException.
      return new WmsBrandImageSelfItemBinding((FrameLayout) rootView, delAction, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
