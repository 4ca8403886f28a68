/*
 * Binds the item_mark_105_normal layout, a ConstraintLayout root whose one required child is the
 * FontTextView tv_value. bind is the single point where both inflate paths meet; it either returns
 * the binding or throws naming tv_value.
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

public final class ItemMark105NormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Uses the same id as ItemMark105TitleBinding.tvValue but is typed FontTextView rather than
   * TextView, so the type here follows this layout alone.
   */
  @NonNull
  public final FontTextView tvValue;

  public ItemMark105NormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMark105NormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark105NormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params during inflation. Attaching is the separate
    // addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mark_105_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark105NormalBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // With a single lookup, the id reported on failure can only be R.id.tv_value.
    missingId: {
      id = R.id.tv_value;
      FontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemMark105NormalBinding((ConstraintLayout) rootView, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
