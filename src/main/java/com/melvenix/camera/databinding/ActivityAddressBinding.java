/*
 * Binds the activity_address layout: a ConstraintLayout root holding a card container, a complete
 * button, a close icon, a TabLayout, a top container, two text views and a ViewPager2. inflate
 * creates the tree and delegates to bind. bind finds each child by id in field order, fails fast
 * on the first one that is absent, and otherwise builds one binding with final fields. Callers
 * read the fields directly and pass getRoot() to whatever displays the layout.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melvenix.camera.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView addressContainer;

  @NonNull
  public final TextView btComplete;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMarkName;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Takes views that are already found, so it does not check that they share a tree; bind is the
   * path that guarantees they do.
   */
  public ActivityAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView addressContainer, @NonNull TextView btComplete, @NonNull ImageView ivClose,
      @NonNull TabLayout tab, @NonNull LinearLayout topContainer, @NonNull TextView tvLocation,
      @NonNull TextView tvMarkName, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.btComplete = btComplete;
    this.ivClose = ivClose;
    this.tab = tab;
    this.topContainer = topContainer;
    this.tvLocation = tvLocation;
    this.tvMarkName = tvMarkName;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Callers using this overload must attach getRoot() themselves, because nothing is added to a
    // parent here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; adding happens on the next lines, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so only one missing view is ever reported. For example, if
    // tab is absent, the three earlier lookups succeed, id is left at R.id.tab, and the break
    // skips the return. The message then ends with the resource name in package:id/entry form,
    // ending in id/tab.
    missingId: {
      id = R.id.address_container;
      CardView addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.bt_complete;
      TextView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.top_container;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_mark_name;
      TextView tvMarkName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkName == null) {
        break missingId;
      }

      id = R.id.vp2;
      // findChildViewById is generic, so assigning to ViewPager2 casts the result; a view of
      // another class under this id throws ClassCastException here.
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // instead of the missing-view exception.
      return new ActivityAddressBinding((ConstraintLayout) rootView, addressContainer, btComplete,
          ivClose, tab, topContainer, tvLocation, tvMarkName, vp2);
    }
    // Reached only through a break, so id names the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
