/*
 * Binds the item_mark_103 layout: a LinearLayout root with three FontTextViews, itemCenterText,
 * tvTitle and tvValue, found by id. Inflation goes through bind, which either returns all three
 * references or throws NullPointerException with the name of the first missing id.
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

public final class ItemMark103Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontTextView itemCenterText;

  @NonNull
  public final FontTextView tvTitle;

  @NonNull
  public final FontTextView tvValue;

  public ItemMark103Binding(@NonNull LinearLayout rootView,
      @NonNull FontTextView itemCenterText, @NonNull FontTextView tvTitle,
      @NonNull FontTextView tvValue) {
    this.rootView = rootView;
    this.itemCenterText = itemCenterText;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMark103Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark103Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added to parent
    // afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_mark_103, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark103Binding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // The lookup order is item_center_text, tv_title, tv_value. A layout lacking both tv_title and
    // tv_value reports tv_title, because the first failed lookup ends the block.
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
      FontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; otherwise it throws ClassCastException.
      return new ItemMark103Binding((LinearLayout) rootView, itemCenterText, tvTitle, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
