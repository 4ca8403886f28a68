/*
 * Wraps the item_pre_text layout, a ConstraintLayout root holding one TextView; callers inflate it
 * or bind an existing view, and both paths return a binding only when tv_pre is present.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

/**
 * A view binding for views associated with the layout file {@code res/layout/item_pre_text.xml}.
 */
@SuppressWarnings("unused")
public final class ItemPreTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Resolved once in bind and kept final, so later reads cost no view lookup.
   */
  @NonNull
  public final TextView tvPre;

  public ItemPreTextBinding(@NonNull ConstraintLayout root, @NonNull TextView tvPre) {
    this.root = root;
    this.tvPre = tvPre;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPreTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching because with attachToRoot true the inflater returns parent
    // instead of the new view, and bind needs the new view; attaching is done by addView instead.
    View root = inflater.inflate(R.layout.item_pre_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      return new ItemPreTextBinding((ConstraintLayout) rootView, tvPre);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
