/*
 * Wraps the item_pingpaitu layout, a LinearLayout root with one ImageView, im_pingpai; both
 * inflate overloads lead to bind, the single place where that ImageView is looked up and checked.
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

/**
 * A view binding for views associated with the layout file {@code res/layout/item_pingpaitu.xml}.
 */
@SuppressWarnings("unused")
public final class ItemPingpaituBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView imPingpai;

  public ItemPingpaituBinding(@NonNull LinearLayout root, @NonNull ImageView imPingpai) {
    this.root = root;
    this.imPingpai = imPingpai;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPingpaituBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPingpaituBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; when attachToParent is true the view is attached by
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pingpaitu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPingpaituBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view the labeled block has one exit: a missing im_pingpai makes
      // bind throw a NullPointerException carrying its resource name.
      id = R.id.im_pingpai;
      ImageView imPingpai = ViewBindings.findChildViewById(rootView, id);
      if (imPingpai == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a LinearLayout.
      return new ItemPingpaituBinding((LinearLayout) rootView, imPingpai);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
