/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent rather than into
 * a root of their own. inflate adds the layout's children to the parent and then runs bind on that
 * parent, so rootView is the parent and every container and view is found beneath it. bind checks
 * ten ids in a fixed order and either returns a fully filled binding or throws naming the first
 * missing one. With no root of its own, this class offers only the two-argument inflate and takes
 * no attach flag.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.lowerright.LRView;
import com.melvenix.wms.fields.brand.views.BrandView;
import com.melvenix.wms.views.RotateLayout;

public final class ViewsVdhBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent was passed to inflate or bind, not a layout
   * from this file.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final RotateLayout brandContainer;

  @NonNull
  public final BrandView brandView;

  @NonNull
  public final RotateLayout lowerRightContainer;

  @NonNull
  public final LRView lrView;

  @NonNull
  public final RotateLayout markerContainer;

  @NonNull
  public final RotateLayout plateContainer;

  @NonNull
  public final RotateLayout qrMapContainer;

  @NonNull
  public final RotateLayout signContainer;

  @NonNull
  public final RotateLayout takeNumContainer;

  @NonNull
  public final RotateLayout userCenterContainer;

  public ViewsVdhBinding(@NonNull View rootView, @NonNull RotateLayout brandContainer,
      @NonNull BrandView brandView, @NonNull RotateLayout lowerRightContainer,
      @NonNull LRView lrView, @NonNull RotateLayout markerContainer,
      @NonNull RotateLayout plateContainer, @NonNull RotateLayout qrMapContainer,
      @NonNull RotateLayout signContainer, @NonNull RotateLayout takeNumContainer,
      @NonNull RotateLayout userCenterContainer) {
    this.rootView = rootView;
    this.brandContainer = brandContainer;
    this.brandView = brandView;
    this.lowerRightContainer = lowerRightContainer;
    this.lrView = lrView;
    this.markerContainer = markerContainer;
    this.plateContainer = plateContainer;
    this.qrMapContainer = qrMapContainer;
    this.signContainer = signContainer;
    this.takeNumContainer = takeNumContainer;
    this.userCenterContainer = userCenterContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewsVdhBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is required: the children have nowhere else to go, and bind needs it as the
    // search root. A null fails early with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root by default, so the layout's views
    // become children of parent, and the returned view, the parent itself, is not needed.
    inflater.inflate(R.layout.views_vdh, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewsVdhBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brandContainer;
      RotateLayout brandContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandContainer == null) {
        break missingId;
      }

      id = R.id.brand_view;
      BrandView brandView = ViewBindings.findChildViewById(rootView, id);
      if (brandView == null) {
        break missingId;
      }

      id = R.id.lower_right_container;
      RotateLayout lowerRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (lowerRightContainer == null) {
        break missingId;
      }

      id = R.id.lrView;
      LRView lrView = ViewBindings.findChildViewById(rootView, id);
      if (lrView == null) {
        break missingId;
      }

      id = R.id.marker_container;
      RotateLayout markerContainer = ViewBindings.findChildViewById(rootView, id);
      if (markerContainer == null) {
        break missingId;
      }

      id = R.id.plate_container;
      RotateLayout plateContainer = ViewBindings.findChildViewById(rootView, id);
      if (plateContainer == null) {
        break missingId;
      }

      id = R.id.qr_map_container;
      RotateLayout qrMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrMapContainer == null) {
        break missingId;
      }

      id = R.id.signContainer;
      RotateLayout signContainer = ViewBindings.findChildViewById(rootView, id);
      if (signContainer == null) {
        break missingId;
      }

      id = R.id.take_num_container;
      RotateLayout takeNumContainer = ViewBindings.findChildViewById(rootView, id);
      if (takeNumContainer == null) {
        break missingId;
      }

      id = R.id.user_center_container;
      RotateLayout userCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (userCenterContainer == null) {
        break missingId;
      }

      // No cast is applied to rootView, so any View can serve as root as long as all ten children
      // are found under it.
      return new ViewsVdhBinding(rootView, brandContainer, brandView, lowerRightContainer, lrView,
          markerContainer, plateContainer, qrMapContainer, signContainer, takeNumContainer,
          userCenterContainer);
    }
    // For example, a parent holding every container but no lrView leaves id at R.id.lrView after
    // four lookups, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
