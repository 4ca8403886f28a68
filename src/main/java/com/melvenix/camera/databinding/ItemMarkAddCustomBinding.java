/*
 * Wraps the item_mark_add_custom layout, a ConstraintLayout root holding one FontTextView, so
 * callers reach that text view without their own lookup; inflation and binding share bind, which
 * throws when the view is absent.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

/**
 * A view binding for views associated with the layout file {@code res/layout/item_mark_add_custom.xml}.
 */
@SuppressWarnings("unused")
public final class ItemMarkAddCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FontTextView tvCustom;

  public ItemMarkAddCustomBinding(@NonNull ConstraintLayout root,
      @NonNull FontTextView tvCustom) {
    this.root = root;
    this.tvCustom = tvCustom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMarkAddCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarkAddCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mark_add_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarkAddCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_custom;
      FontTextView tvCustom = ViewBindings.findChildViewById(rootView, id);
      if (tvCustom == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a view of any other type passed to
      // bind throws ClassCastException here.
      return new ItemMarkAddCustomBinding((ConstraintLayout) rootView, tvCustom);
    }
    // Reached only by break; getResourceName turns the numeric ID into its full resource name for
    // the message, and throws its own exception if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
