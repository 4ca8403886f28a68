/*
 * Binds the item_address layout: a ConstraintLayout root with two TextViews, ivPlace and
 * ivPlaceDetail, and an ImageView, ivSelect. bind resolves the three children in the order place,
 * detail, select, and either returns a binding holding all of them or throws a
 * NullPointerException naming the first one not found.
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

import com.melvenix.camera.R;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Typed as TextView, like ivPlaceDetail, so text setters apply to both, while ivSelect is the
   * only image view in this binding.
   */
  @NonNull
  public final TextView ivPlace;

  @NonNull
  public final TextView ivPlaceDetail;

  @NonNull
  public final ImageView ivSelect;

  public ItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivPlace,
      @NonNull TextView ivPlaceDetail, @NonNull ImageView ivSelect) {
    this.root = rootView;
    this.ivPlace = ivPlace;
    this.ivPlaceDetail = ivPlaceDetail;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout params from parent but does not attach; attachToParent true adds
    // the view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_place;
      TextView ivPlace = ViewBindings.findChildViewById(rootView, id);
      if (ivPlace == null) {
        break missingId;
      }

      id = R.id.iv_place_detail;
      TextView ivPlaceDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceDetail == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // All three children are checked before construction, so a binding returned from here never
      // holds a null field.
      return new ItemAddressBinding((ConstraintLayout) rootView, ivPlace, ivPlaceDetail, ivSelect);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
