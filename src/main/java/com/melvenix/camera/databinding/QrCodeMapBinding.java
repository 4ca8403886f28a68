/*
 * Wraps the qr_code_map layout, a LinearLayout root with two ImageViews, mapImage and qrImage. The
 * inflate overloads build the view tree and pass it to bind, which can also be called on a tree
 * inflated elsewhere. bind looks up each child by id and either builds the binding or throws a
 * NullPointerException naming the first id it could not find.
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

public final class QrCodeMapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView mapImage;

  @NonNull
  public final ImageView qrImage;

  public QrCodeMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView mapImage,
      @NonNull ImageView qrImage) {
    this.rootView = rootView;
    this.mapImage = mapImage;
    this.qrImage = qrImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrCodeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrCodeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params for the root, and attaching happens below; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.qr_code_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrCodeMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapImage;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      id = R.id.qrImage;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      return new QrCodeMapBinding((LinearLayout) rootView, mapImage, qrImage);
    }
    // id still holds the lookup that failed, so with mapImage present but qrImage absent the
    // message names qrImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
