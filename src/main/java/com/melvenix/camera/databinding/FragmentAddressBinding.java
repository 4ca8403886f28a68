/*
 * Ties the fragment_address layout to typed fields for its ConstraintLayout root, an ImageView, a
 * LinearLayout and a RecyclerView. Either inflate builds the view tree and defers to bind. bind
 * finds the three children in order and throws, naming the first it cannot find. bind can also
 * wrap a view that was inflated elsewhere.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class FragmentAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final LinearLayout noPermissionsLayout;

  @NonNull
  public final RecyclerView recyclerList;

  public FragmentAddressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView searchImage,
      @NonNull LinearLayout noPermissionsLayout, @NonNull RecyclerView recyclerList) {
    this.rootView = rootView;
    this.searchImage = searchImage;
    this.noPermissionsLayout = noPermissionsLayout;
    this.recyclerList = recyclerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater creates no layout parameters for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_address, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup; if iv_search is found but ll_no_permissions is absent,
    // id holds ll_no_permissions when the block is left.
    missingId: {
      id = R.id.iv_search;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.ll_no_permissions;
      LinearLayout noPermissionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionsLayout == null) {
        break missingId;
      }

      id = R.id.rll;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      // Every view passed here is non-null because each lookup was checked; only the root cast can
      // still fail.
      return new FragmentAddressBinding((ConstraintLayout) rootView, searchImage,
          noPermissionsLayout, recyclerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
