/*
 * Binds the item_map_search layout: a ConstraintLayout root with two TextViews found by id as
 * tvPlace and tvPlaceDetail. Both inflate overloads end in bind, which returns a binding only when
 * both views are present and otherwise throws NullPointerException naming the missing id.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class ItemMapSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvPlaceDetail;

  public ItemMapSearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvPlace,
      @NonNull TextView tvPlaceDetail) {
    this.rootView = rootView;
    this.tvPlace = tvPlace;
    this.tvPlaceDetail = tvPlaceDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent, when given, supplies layout params only; the attach
    // happens in the next step.
    View root = inflater.inflate(R.layout.item_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapSearchBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // Lookups run in order, tv_place then tv_place_detail. If both are missing, only tv_place is
    // reported, because the first break ends the search.
    missingId: {
      id = R.id.tv_place;
      TextView tvPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_place_detail;
      TextView tvPlaceDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceDetail == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemMapSearchBinding((ConstraintLayout) rootView, tvPlace, tvPlaceDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
