/*
 * Binds one pop_edit_background_item layout, a FrameLayout root holding the item_default text view
 * and the item_image and item_select image views. Both inflate overloads inflate the layout and
 * then call bind. bind checks the three ids in order and returns a holder of final references only
 * when all of them exist.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class PopEditBackgroundItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView itemDefault;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemSelect;

  public PopEditBackgroundItemBinding(@NonNull FrameLayout rootView, @NonNull TextView itemDefault,
      @NonNull ImageView itemImage, @NonNull ImageView itemSelect) {
    this.rootView = rootView;
    this.itemDefault = itemDefault;
    this.itemImage = itemImage;
    this.itemSelect = itemSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout parameters; the root is added to parent
    // only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.pop_edit_background_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditBackgroundItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // When more than one id is missing, the first in this order (item_default, item_image,
      // item_select) is the one reported.
      id = R.id.item_default;
      TextView itemDefault = ViewBindings.findChildViewById(rootView, id);
      if (itemDefault == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_select;
      ImageView itemSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemSelect == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here instead of
      // the missing-id exception.
      return new PopEditBackgroundItemBinding((FrameLayout) rootView, itemDefault, itemImage,
          itemSelect);
    }
    // id holds the lookup that failed, and getResourceName turns it into the readable resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
