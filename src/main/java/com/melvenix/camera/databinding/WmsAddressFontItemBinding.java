/*
 * Binds the wms_address_font_item layout: inflate inflates it and passes the root to bind, which
 * finds an ImageView at select and a FontTextView at title under a FrameLayout root and stores
 * them through the constructor. A missing child ends bind with a NullPointerException naming its
 * id.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class WmsAddressFontItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView select;

  @NonNull
  public final FontTextView title;

  /**
   * Stores the three views as given, with no lookup or check.
   */
  public WmsAddressFontItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView select,
      @NonNull FontTextView title) {
    this.rootView = rootView;
    this.select = select;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsAddressFontItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsAddressFontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here; the root joins parent through addView and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.wms_address_font_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsAddressFontItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      // select is looked up before title, so if both are missing the message names select.
      id = R.id.select;
      ImageView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.title;
      // title must be the app's FontTextView; another TextView class at this id fails the cast in
      // bind.
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new WmsAddressFontItemBinding((FrameLayout) rootView, select, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
