/*
 * Binds the wms_address_list_item layout, a FrameLayout root with a single FontTextView found at
 * id tv_text. inflate inflates it and calls bind, which returns the binding when that view exists
 * and otherwise throws a NullPointerException naming tv_text.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class WmsAddressListItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Named text, while the constructor takes it as tvText and bind finds it at tv_text.
   */
  @NonNull
  public final FontTextView text;

  public WmsAddressListItemBinding(@NonNull FrameLayout rootView, @NonNull FontTextView tvText) {
    this.rootView = rootView;
    this.text = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsAddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsAddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets LayoutParams suited to parent but is attached only by addView below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.wms_address_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsAddressListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.tv_text;
      FontTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new WmsAddressListItemBinding((FrameLayout) rootView, text);
    }
    // With a single lookup, the only id this message can name is tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
