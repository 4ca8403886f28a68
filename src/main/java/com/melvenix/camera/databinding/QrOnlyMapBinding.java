/*
 * Binds the qr_only_map layout. inflate builds the tree and passes it to bind, which finds the
 * single mapImage child below the root and returns a binding holding it and the root cast to
 * LinearLayout. If mapImage is absent, bind throws a NullPointerException naming the missing id. A
 * root of another type fails the cast with ClassCastException.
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

public final class QrOnlyMapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView mapImage;

  public QrOnlyMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView mapImage) {
    this.rootView = rootView;
    this.mapImage = mapImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrOnlyMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrOnlyMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred, since parent is only used for layout params here; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.qr_only_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QrOnlyMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapImage;
      ImageView mapImage = ViewBindings.findChildViewById(rootView, id);
      if (mapImage == null) {
        break missingId;
      }

      return new QrOnlyMapBinding((LinearLayout) rootView, mapImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
