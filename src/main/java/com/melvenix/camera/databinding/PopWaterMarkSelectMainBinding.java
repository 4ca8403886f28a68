/*
 * Binds the pop_water_mark_select_main layout, whose FrameLayout root contains callService, a
 * TabLayout and a ViewPager2. inflate creates the tree and hands it to bind. bind resolves the
 * three children in order and throws, naming the first that is missing. Callers get one object
 * through which they can pair the tab strip with the pager.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvenix.camera.R;
import com.google.android.material.tabs.TabLayout;

public final class PopWaterMarkSelectMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout callService;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Accepts the views directly without any lookup or check, so objects built here skip the
   * presence checks that bind performs.
   */
  public PopWaterMarkSelectMainBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout callService, @NonNull TabLayout tab, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.callService = callService;
    this.tab = tab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWaterMarkSelectMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWaterMarkSelectMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; attaching is done explicitly below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_water_mark_select_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWaterMarkSelectMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run callService, tab, then vp. If tab and vp were both missing, the message would
      // name tab, because the break happens before id changes again.
      id = R.id.callService;
      LinearLayout callService = ViewBindings.findChildViewById(rootView, id);
      if (callService == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or a ClassCastException is
      // thrown.
      return new PopWaterMarkSelectMainBinding((FrameLayout) rootView, callService, tab, vp);
    }
    // Maps the id that failed into its resource name so the error shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
