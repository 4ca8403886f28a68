/*
 * Wraps one inflated layout whose root is a ConstraintLayout and exposes eight of its child views
 * as final fields. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up every child by id in a fixed order and builds the instance only when all eight are
 * found. Otherwise it throws a NullPointerException naming the first id it could not find, so any
 * instance callers get has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;
import com.gcssloop.widget.RCRelativeLayout;

public final class WmsBrandImageChooserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatusBarLayout appbar;

  @NonNull
  public final ImageView btComplete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView marketBrandRv;

  @NonNull
  public final RCRelativeLayout rlSearchClick;

  @NonNull
  public final RecyclerView selfBrandRv;

  @NonNull
  public final TextView tvMapSearch;

  public WmsBrandImageChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusBarLayout appbar, @NonNull ImageView btComplete, @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch, @NonNull RecyclerView marketBrandRv,
      @NonNull RCRelativeLayout rlSearchClick, @NonNull RecyclerView selfBrandRv,
      @NonNull TextView tvMapSearch) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btComplete = btComplete;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.marketBrandRv = marketBrandRv;
    this.rlSearchClick = rlSearchClick;
    this.selfBrandRv = selfBrandRv;
    this.tvMapSearch = tvMapSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsBrandImageChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without a parent to resolve its
    // layout params against and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsBrandImageChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is fixed at false here so the call returns the layout's own root rather than
    // the parent, which is the view bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.wms_brand_image_chooser, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsBrandImageChooserBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the failed id.
    // For example, if iv_back is absent, appbar and bt_complete are found, the third check breaks,
    // and later ids are never looked up.
    missingId: {
      id = R.id.appbar;
      StatusBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bt_complete;
      ImageView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.marketBrandRv;
      RecyclerView marketBrandRv = ViewBindings.findChildViewById(rootView, id);
      if (marketBrandRv == null) {
        break missingId;
      }

      id = R.id.rl_search_click;
      RCRelativeLayout rlSearchClick = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchClick == null) {
        break missingId;
      }

      id = R.id.selfBrandRv;
      RecyclerView selfBrandRv = ViewBindings.findChildViewById(rootView, id);
      if (selfBrandRv == null) {
        break missingId;
      }

      id = R.id.tv_map_search;
      TextView tvMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvMapSearch == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout and fails with a ClassCastException otherwise.
      return new WmsBrandImageChooserBinding((ConstraintLayout) rootView, appbar, btComplete,
          ivBack, ivSearch, marketBrandRv, rlSearchClick, selfBrandRv, tvMapSearch);
    }
    // getResourceName gives the full name in package:type/entry form, such as
    // com.melvenix.camera:id/appbar, which makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
