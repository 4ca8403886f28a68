/*
 * Binds the views of the pop_water_mark_select layout, whose root is an RCFrameLayout, to final
 * fields: two image views, a TabLayout and a ViewPager2. inflate builds the tree and calls bind.
 * bind finds each child by ID in order and throws for the first one that is absent.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvenix.camera.R;
import com.gcssloop.widget.RCFrameLayout;
import com.google.android.material.tabs.TabLayout;

public final class PopWaterMarkSelectBinding implements ViewBinding {
  @NonNull
  public final RCFrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView jbBtn;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 vp;

  public PopWaterMarkSelectBinding(@NonNull RCFrameLayout rootView, @NonNull ImageView close,
      @NonNull ImageView jbBtn, @NonNull TabLayout tab, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.close = close;
    this.jbBtn = jbBtn;
    this.tab = tab;
    this.vp = vp;
  }

  @Override
  @NonNull
  public RCFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWaterMarkSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWaterMarkSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the real attach waits for attachToParent below.
    View root = inflater.inflate(R.layout.pop_water_mark_select, parent, false);
    // parent must be non-null on this branch, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWaterMarkSelectBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the missing view, with close
    // checked first.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.jbBtn;
      ImageView jbBtn = ViewBindings.findChildViewById(rootView, id);
      if (jbBtn == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // tab and vp are bound as separate fields and nothing here links them, so any sync between
      // tabs and pages is left to the caller.
      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // getRoot returns RCFrameLayout, so a root of another class fails this cast with
      // ClassCastException.
      return new PopWaterMarkSelectBinding((RCFrameLayout) rootView, close, jbBtn, tab, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
