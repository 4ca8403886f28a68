/*
 * Binds a row layout, activity_photo_line_select_address_map_item, which has a ConstraintLayout
 * root, two TextViews and two ImageViews. A row can be inflated directly or bound from an existing
 * view. bind checks all four children and throws, naming the first missing id.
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

public final class ActivityPhotoLineSelectAddressMapItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAddress;

  @NonNull
  public final ImageView itemCollect;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final TextView itemTitle;

  public ActivityPhotoLineSelectAddressMapItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAddress, @NonNull ImageView itemCollect, @NonNull ImageView itemDelete,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemAddress = itemAddress;
    this.itemCollect = itemCollect;
    this.itemDelete = itemDelete;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoLineSelectAddressMapItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Creates an unattached row without parent layout params. Passing the list container as parent
    // through the three-argument overload lets the row get layout params for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoLineSelectAddressMapItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate, so the row root is what reaches bind. parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_line_select_address_map_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoLineSelectAddressMapItemBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. The four ids are checked in the order item_address,
    // item_collect, item_delete, item_title, and the first null one is the one reported.
    int id;
    missingId: {
      id = R.id.item_address;
      TextView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_collect;
      ImageView itemCollect = ViewBindings.findChildViewById(rootView, id);
      if (itemCollect == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type raises ClassCastException here.
      return new ActivityPhotoLineSelectAddressMapItemBinding((ConstraintLayout) rootView,
          itemAddress, itemCollect, itemDelete, itemTitle);
    }
    // Resolves the failing id to its package:id/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
