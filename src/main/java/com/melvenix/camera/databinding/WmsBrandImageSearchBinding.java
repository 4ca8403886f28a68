/*
 * Wraps the inflated search layout, whose root is a LinearLayout, and exposes thirteen of its
 * child views as final fields. These include an EditText, two RecyclerViews, several
 * LinearLayouts, a FrameLayout and three ImageViews. Both inflate overloads inflate the layout and
 * pass its root to bind. bind resolves every child by id in a fixed order and returns a binding
 * only when all thirteen are present; otherwise it throws a NullPointerException naming the first
 * id it did not find.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;
import com.gcssloop.widget.RCFontTextView;
import com.gcssloop.widget.RCRelativeLayout;

public final class WmsBrandImageSearchBinding implements ViewBinding {
  /**
   * Unlike the other layouts wrapped in this package, this root is a LinearLayout, so getRoot
   * returns that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatusBarLayout appbar;

  @NonNull
  public final ImageView btComplete;

  @NonNull
  public final LinearLayout callService2;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView marketBrandRv;

  @NonNull
  public final LinearLayout recommendLayer;

  @NonNull
  public final RCRelativeLayout rlSearchClick;

  @NonNull
  public final RCFontTextView searchBtn;

  @NonNull
  public final LinearLayout searchLayer;

  @NonNull
  public final RecyclerView selfBrandRv;

  public WmsBrandImageSearchBinding(@NonNull LinearLayout rootView,
      @NonNull StatusBarLayout appbar, @NonNull ImageView btComplete,
      @NonNull LinearLayout callService2, @NonNull FrameLayout emptyLayout,
      @NonNull EditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull RecyclerView marketBrandRv, @NonNull LinearLayout recommendLayer,
      @NonNull RCRelativeLayout rlSearchClick, @NonNull RCFontTextView searchBtn,
      @NonNull LinearLayout searchLayer, @NonNull RecyclerView selfBrandRv) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btComplete = btComplete;
    this.callService2 = callService2;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.marketBrandRv = marketBrandRv;
    this.recommendLayer = recommendLayer;
    this.rlSearchClick = rlSearchClick;
    this.searchBtn = searchBtn;
    this.searchLayer = searchLayer;
    this.selfBrandRv = selfBrandRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsBrandImageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsBrandImageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is always the layout
    // root that bind expects; the attachment is done by hand below.
    View root = inflater.inflate(R.layout.wms_brand_image_search, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsBrandImageSearchBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each miss breaks out of this block with id holding the id that failed, and later lookups are
    // skipped. For example, if searchBtn is absent, the first ten lookups succeed, the eleventh
    // breaks, and searchLayer and selfBrandRv are never searched. The message then names
    // searchBtn.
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

      id = R.id.callService2;
      LinearLayout callService2 = ViewBindings.findChildViewById(rootView, id);
      if (callService2 == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      FrameLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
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

      id = R.id.recommendLayer;
      LinearLayout recommendLayer = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayer == null) {
        break missingId;
      }

      id = R.id.rl_search_click;
      RCRelativeLayout rlSearchClick = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchClick == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      RCFontTextView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.searchLayer;
      LinearLayout searchLayer = ViewBindings.findChildViewById(rootView, id);
      if (searchLayer == null) {
        break missingId;
      }

      id = R.id.selfBrandRv;
      RecyclerView selfBrandRv = ViewBindings.findChildViewById(rootView, id);
      if (selfBrandRv == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; a root that is not a LinearLayout fails
      // this cast with a ClassCastException.
      return new WmsBrandImageSearchBinding((LinearLayout) rootView, appbar, btComplete,
          callService2, emptyLayout, etSearch, ivBack, ivSearch, marketBrandRv, recommendLayer,
          rlSearchClick, searchBtn, searchLayer, selfBrandRv);
    }
    // Gives a readable name such as com.melvenix.camera:id/et_search instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
