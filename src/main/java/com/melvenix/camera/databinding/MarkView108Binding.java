/*
 * Holds typed references to the mark_view_108 layout: a LinearLayout root with two image views and
 * a FixedRecyclerView. inflate inflates the layout and passes the root to bind. bind looks up the
 * children in a fixed order and builds the binding only if all three exist; otherwise it throws
 * with the first absent ID's resource name.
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
import com.melvenix.camera.widget.FixedRecyclerView;

public final class MarkView108Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final ImageView pzTag;

  @NonNull
  public final FixedRecyclerView rv;

  public MarkView108Binding(@NonNull LinearLayout rootView, @NonNull ImageView brandImage,
      @NonNull ImageView pzTag, @NonNull FixedRecyclerView rv) {
    this.rootView = rootView;
    this.brandImage = brandImage;
    this.pzTag = pzTag;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView108Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView108Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root itself; attaching happens below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mark_view_108, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView108Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id on the failed lookup, so with pz_tag and rv both missing, the message
    // names pz_tag, since it is checked first.
    missingId: {
      id = R.id.brand_image;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.pz_tag;
      ImageView pzTag = ViewBindings.findChildViewById(rootView, id);
      if (pzTag == null) {
        break missingId;
      }

      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three lookups, so a root of another class
      // fails here with ClassCastException.
      return new MarkView108Binding((LinearLayout) rootView, brandImage, pzTag, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
