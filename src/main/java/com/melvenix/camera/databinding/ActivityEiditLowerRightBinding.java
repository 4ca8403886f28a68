/*
 * Wraps the inflated activity_eidit_lower_right layout and keeps typed references to its children,
 * so callers avoid repeated id lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind finds each required child by id in a fixed order, stops at the first one
 * absent, and otherwise passes the found views to the constructor. Callers use getRoot() as the
 * content view and then work through the final fields, which are set once and never reassigned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;
import com.melvenix.wms.views.VDHLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityEiditLowerRightBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatusBarLayout appbar;

  @NonNull
  public final TextView btComplete;

  /**
   * When built by bind, this is the same object as rootView rather than a separate child, so both
   * fields point at one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final VDHLayout vdh;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Stores the given views with no checks; bind tests each child for null before calling this, but
   * a direct caller gets no such test.
   */
  public ActivityEiditLowerRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusBarLayout appbar, @NonNull TextView btComplete,
      @NonNull ConstraintLayout cl, @NonNull ImageView ivBack,
      @NonNull TabLayout tablayout, @NonNull TextView tvTitle, @NonNull VDHLayout vdh,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btComplete = btComplete;
    this.contentLayout = cl;
    this.ivBack = ivBack;
    this.tablayout = tablayout;
    this.tvTitle = tvTitle;
    this.vdh = vdh;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEiditLowerRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEiditLowerRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; any attaching is done below.
    View root = inflater.inflate(R.layout.activity_eidit_lower_right, parent, false);
    if (attachToParent) {
      // When attachToParent is true and parent is null, this throws NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEiditLowerRightBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.appbar;
      StatusBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bt_complete;
      TextView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      // Uses the root itself rather than a lookup. The cast throws ClassCastException if the root
      // is not a ConstraintLayout, and that only happens after appbar and bt_complete are found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vdh;
      VDHLayout vdh = ViewBindings.findChildViewById(rootView, id);
      if (vdh == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast again for the rootView
      // field.
      return new ActivityEiditLowerRightBinding((ConstraintLayout) rootView, appbar, btComplete,
          contentLayout, ivBack, tablayout, tvTitle, vdh, viewpager);
    }
    // getResourceName yields package:type/entry, for example "com.melvenix.camera:id/appbar" when
    // appbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
