/*
 * Wraps the item_search_top layout: a ConstraintLayout root with one ImageView, iv_search. The
 * inflate overloads build the view tree and hand it to bind, which finds the ImageView by ID or
 * throws.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

/**
 * A view binding for views associated with the layout file {@code res/layout/item_search_top.xml}.
 */
@SuppressWarnings("unused")
public final class ItemSearchTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivSearch;

  public ItemSearchTopBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivSearch) {
    this.root = root;
    this.ivSearch = ivSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container; the result is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_search;
      // Null here means the layout has no iv_search below rootView, which sends control past the
      // constructor to the throw.
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      return new ItemSearchTopBinding((ConstraintLayout) rootView, ivSearch);
    }
    // The message carries the full resource name of the missing ID rather than its number, so the
    // failing layout entry is readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
