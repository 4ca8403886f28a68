/*
 * Binds the four required children of the activity_photo_main_date_select_item layout and its
 * LinearLayout root to final fields. The inflate overloads inflate that layout and delegate to
 * bind. bind checks first_time_item_group, item_name, item_top and item_value in that order and
 * throws on the first one missing.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.gcssloop.widget.RCFrameLayout;

public final class ActivityPhotoMainDateSelectItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RCFrameLayout firstTimeItemGroup;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTop;

  @NonNull
  public final TextView itemValue;

  /**
   * Holds references only; the views are not copied or validated, so the object is tied to the one
   * inflated tree it was built from.
   */
  public ActivityPhotoMainDateSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull RCFrameLayout firstTimeItemGroup, @NonNull TextView itemName,
      @NonNull TextView itemTop, @NonNull TextView itemValue) {
    this.rootView = rootView;
    this.firstTimeItemGroup = firstTimeItemGroup;
    this.itemName = itemName;
    this.itemTop = itemTop;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoMainDateSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoMainDateSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters without attaching; attaching, when requested,
    // is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_main_date_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoMainDateSelectItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.first_time_item_group;
      RCFrameLayout firstTimeItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeItemGroup == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_top;
      TextView itemTop = ViewBindings.findChildViewById(rootView, id);
      if (itemTop == null) {
        break missingId;
      }

      id = R.id.item_value;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root must be a LinearLayout for the
      // cast to succeed.
      return new ActivityPhotoMainDateSelectItemBinding((LinearLayout) rootView, firstTimeItemGroup,
          itemName, itemTop, itemValue);
    }
    // The name comes from the id of the lookup that broke out; with item_top absent, for instance,
    // the message names item_top even if item_value is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
