/*
 * Wraps the item_mark_9 layout in typed fields: a LinearLayout root, two FontTextView children and
 * one UnderlineTextView. Both inflate overloads end in bind, which looks up each child by ID and
 * either builds the binding or throws naming the first ID it could not find.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;
import com.melvenix.camera.widget.UnderlineTextView;

/**
 * A view binding for views associated with the layout file {@code res/layout/item_mark_9.xml}.
 */
@SuppressWarnings("unused")
public final class ItemMark9Binding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FontTextView itemCenterText;

  @NonNull
  public final FontTextView tvTitle;

  @NonNull
  public final UnderlineTextView tvValue;

  public ItemMark9Binding(@NonNull LinearLayout root, @NonNull FontTextView itemCenterText,
      @NonNull FontTextView tvTitle, @NonNull UnderlineTextView tvValue) {
    this.root = root;
    this.itemCenterText = itemCenterText;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMark9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when asked to attach, so parent only supplies layout
    // params and the view is added explicitly next; attachToParent true with a null parent
    // therefore fails at addView.
    View root = inflater.inflate(R.layout.item_mark_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark9Binding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and the first null breaks out of the block with id still holding
    // that ID; for example, a missing tv_title is reported before tv_value is ever looked up.
    missingId: {
      id = R.id.item_center_text;
      FontTextView itemCenterText = ViewBindings.findChildViewById(rootView, id);
      if (itemCenterText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_value;
      UnderlineTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ItemMark9Binding((LinearLayout) rootView, itemCenterText, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
