/*
 * Binds the item_mark_2 layout to its root ConstraintLayout, an ImageView and key and value text
 * views. inflate builds the tree and hands the root to bind. bind looks up the three children in
 * order and only then builds the binding, so no field is ever null.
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
import com.melvenix.camera.widget.AlignmentTextView;
import com.melvenix.camera.widget.FontTextView;

public final class ItemMark2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final AlignmentTextView tvKey;

  @NonNull
  public final FontTextView tvValue;

  public ItemMark2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLine,
      @NonNull AlignmentTextView tvKey, @NonNull FontTextView tvValue) {
    this.rootView = rootView;
    this.ivLine = ivLine;
    this.tvKey = tvKey;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMark2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching makes the inflater return this layout's root for bind. The later
    // addView runs only for attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mark_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // If iv_line is missing, the block breaks at once with id equal to R.id.iv_line, and the
      // tv_key and tv_value lookups never run.
      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_key;
      AlignmentTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      FontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemMark2Binding((ConstraintLayout) rootView, ivLine, tvKey, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
