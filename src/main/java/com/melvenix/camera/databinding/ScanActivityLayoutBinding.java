/*
 * Binds scan_activity_layout, whose FrameLayout root holds a back ImageView, two LinearLayouts, a
 * TextView, a StatusBarLayout and a ZBarView. Callers reach these typed views through the public
 * final fields after inflate or bind. bind checks the six ids in a fixed order and stops at the
 * first absent one, so only that id is reported. A binding is returned only when all six are
 * found.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;

public final class ScanActivityLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout photoSelect;

  @NonNull
  public final LinearLayout photoSplash;

  @NonNull
  public final TextView photoSplashValue;

  @NonNull
  public final StatusBarLayout statusbar;

  @NonNull
  public final ZBarView zbarview;

  public ScanActivityLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout photoSelect, @NonNull LinearLayout photoSplash,
      @NonNull TextView photoSplashValue, @NonNull StatusBarLayout statusbar,
      @NonNull ZBarView zbarview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.photoSelect = photoSelect;
    this.photoSplash = photoSplash;
    this.photoSplashValue = photoSplashValue;
    this.statusbar = statusbar;
    this.zbarview = zbarview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, as in the one-argument overload, the root gets no parent-based layout
    // params. With attachToParent true the root is added through parent.addView, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.scan_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanActivityLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path. id is
    // reassigned before each lookup, so at the break it holds the one that just failed.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.photo_select;
      LinearLayout photoSelect = ViewBindings.findChildViewById(rootView, id);
      if (photoSelect == null) {
        break missingId;
      }

      id = R.id.photo_splash;
      LinearLayout photoSplash = ViewBindings.findChildViewById(rootView, id);
      if (photoSplash == null) {
        break missingId;
      }

      id = R.id.photo_splash_value;
      TextView photoSplashValue = ViewBindings.findChildViewById(rootView, id);
      if (photoSplashValue == null) {
        break missingId;
      }

      id = R.id.statusbar;
      StatusBarLayout statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.zbarview;
      ZBarView zbarview = ViewBindings.findChildViewById(rootView, id);
      if (zbarview == null) {
        break missingId;
      }

      return new ScanActivityLayoutBinding((FrameLayout) rootView, ivBack, photoSelect, photoSplash,
          photoSplashValue, statusbar, zbarview);
    }
    // For example, if photo_select is missing, id holds R.id.photo_select at the break, and
    // getResourceName turns it into a full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
