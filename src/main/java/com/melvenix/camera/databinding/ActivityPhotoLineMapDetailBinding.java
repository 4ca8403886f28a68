/*
 * Binds the activity_photo_line_map_detail layout: a LinearLayout root with three TextViews, a
 * TextureMapView and a LinearLayout title group. The inflate overloads create the tree and hand
 * its root to bind. bind resolves each child by id and either returns a fully populated instance
 * or throws, naming the first id it could not find.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.melvenix.camera.R;

public final class ActivityPhotoLineMapDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView itemDistance;

  @NonNull
  public final TextView itemPhotcCount;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final LinearLayout titleGroup;

  /**
   * Assigns the references without checks; bind is the path that guarantees each one is non-null.
   */
  public ActivityPhotoLineMapDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemCount, @NonNull TextView itemDistance, @NonNull TextView itemPhotcCount,
      @NonNull TextureMapView mapView, @NonNull LinearLayout titleGroup) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.itemDistance = itemDistance;
    this.itemPhotcCount = itemPhotcCount;
    this.mapView = mapView;
    this.titleGroup = titleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoLineMapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoLineMapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params and never attached by inflate, so the
    // returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_photo_line_map_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoLineMapDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each missing child breaks out with id still set to it. The order item_count, item_distance,
    // item_photc_count, map_view, title_group decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.item_distance;
      TextView itemDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemDistance == null) {
        break missingId;
      }

      id = R.id.item_photc_count;
      TextView itemPhotcCount = ViewBindings.findChildViewById(rootView, id);
      if (itemPhotcCount == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.title_group;
      LinearLayout titleGroup = ViewBindings.findChildViewById(rootView, id);
      if (titleGroup == null) {
        break missingId;
      }

      // The cast succeeds only when the root handed to bind is a LinearLayout.
      return new ActivityPhotoLineMapDetailBinding((LinearLayout) rootView, itemCount, itemDistance,
          itemPhotcCount, mapView, titleGroup);
    }
    // Turns the numeric id into its package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
