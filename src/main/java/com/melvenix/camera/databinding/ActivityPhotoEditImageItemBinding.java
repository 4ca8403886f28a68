/*
 * Binds the photo-edit item layout, rooted in a FrameLayout, to a VDHLayout, a PhotoEditLayout, an
 * ImageView and a WaterMarkBgView. Either inflate overload builds the view from
 * R.layout.activity_photo_edit_image_item and passes it to bind. bind resolves the four children
 * in order and constructs the binding only when all are found; otherwise it throws a
 * NullPointerException with the resource name of the first one missing.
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
import com.melvenix.camera.photo.PhotoEditLayout;
import com.melvenix.camera.widget.WaterMarkBgView;
import com.melvenix.wms.views.VDHLayout;

public final class ActivityPhotoEditImageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final VDHLayout dragView;

  @NonNull
  public final PhotoEditLayout editLayout;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final WaterMarkBgView waterBg;

  public ActivityPhotoEditImageItemBinding(@NonNull FrameLayout rootView,
      @NonNull VDHLayout dragView, @NonNull PhotoEditLayout editLayout, @NonNull ImageView itemImage,
      @NonNull WaterMarkBgView waterBg) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.editLayout = editLayout;
    this.itemImage = itemImage;
    this.waterBg = waterBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoEditImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoEditImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only supplies LayoutParams at this point. The root is attached afterwards by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_edit_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoEditImageItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID under lookup, so a break on null leaves the failing one for the message.
    // drag_view is checked first, so if drag_view and water_bg are both absent the error names
    // drag_view.
    missingId: {
      id = R.id.drag_view;
      VDHLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      PhotoEditLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.water_bg;
      WaterMarkBgView waterBg = ViewBindings.findChildViewById(rootView, id);
      if (waterBg == null) {
        break missingId;
      }

      // Casting to FrameLayout means a layout root of any other class throws ClassCastException
      // here instead of the missing-ID error.
      return new ActivityPhotoEditImageItemBinding((FrameLayout) rootView, dragView, editLayout,
          itemImage, waterBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
