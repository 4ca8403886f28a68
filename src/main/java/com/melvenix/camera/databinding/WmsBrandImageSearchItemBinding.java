/*
 * Binds a small item layout whose ConstraintLayout root holds a single RCImageView. inflate
 * creates the layout and calls bind, which finds the image by id. bind either returns the binding
 * or throws with the id's resource name.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.gcssloop.widget.RCImageView;

public final class WmsBrandImageSearchItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RCImageView image;

  public WmsBrandImageSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsBrandImageSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsBrandImageSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the item root even when a parent is passed.
    View root = inflater.inflate(R.layout.wms_brand_image_search_item, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsBrandImageSearchItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // There is only one lookup, so a break here always means image was not found.
    missingId: {
      id = R.id.image;
      RCImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new WmsBrandImageSearchItemBinding((ConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full resource name of the image id rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
