/*
 * Binds the wms_address_search_item layout: a LinearLayout root holding an ImageView at select and
 * FontTextViews at summary and title. inflate inflates the layout and passes the root to bind,
 * which looks up select, summary and title in that order and stores them through the constructor;
 * the first one missing ends bind with a NullPointerException.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class WmsAddressSearchItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView select;

  @NonNull
  public final FontTextView summary;

  @NonNull
  public final FontTextView title;

  /**
   * Takes the views as they are; unlike bind it neither searches nor checks them.
   */
  public WmsAddressSearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView select,
      @NonNull FontTextView summary, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.select = select;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsAddressSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsAddressSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams for the root but the inflater never attaches it; addView does
    // so for attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.wms_address_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsAddressSearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      // Example: if select is found but summary and title are both missing, the break here leaves
      // id at summary, so the message names summary and title is never searched.
      id = R.id.summary;
      FontTextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WmsAddressSearchItemBinding((LinearLayout) rootView, select, summary, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
