/*
 * Binds layout item_mark_15, a RelativeLayout root with one FontTextView, atvAddItem, exposed as
 * addItem. inflate builds the tree, and bind checks for that single child before constructing the
 * binding.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class ItemMark15Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FontTextView addItem;

  public ItemMark15Binding(@NonNull RelativeLayout rootView, @NonNull FontTextView atvAddItem) {
    this.rootView = rootView;
    this.addItem = atvAddItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMark15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the root rather than the parent. A non-null parent still supplies
    // layout params, and attaching happens only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_mark_15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark15Binding bind(@NonNull View rootView) {
    // A missing required child is reported by its id.
    int id;
    missingId: {
      id = R.id.atvAddItem;
      FontTextView atvAddItem = ViewBindings.findChildViewById(rootView, id);
      if (atvAddItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; other root types fail this cast.
      return new ItemMark15Binding((RelativeLayout) rootView, atvAddItem);
    }
    // id is still atvAddItem here, the only lookup, so its resource name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
