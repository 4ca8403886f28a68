/*
 * Wraps the item_select_level layout: a FrameLayout root holding two TextViews, a plain View and
 * an ImageView. Every inflate call ends in bind, which checks item_desc, item_line, item_name and
 * iv_select in that order and gives up at the first absent one. A binding therefore exists only
 * with all four views resolved.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

/**
 * A view binding for views associated with the layout file {@code res/layout/item_select_level.xml}.
 */
@SuppressWarnings("unused")
public final class ItemSelectLevelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView itemDesc;

  /**
   * Typed only as View, so just base View methods are available without a cast.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView ivSelect;

  public ItemSelectLevelBinding(@NonNull FrameLayout root, @NonNull TextView itemDesc,
      @NonNull View itemLine, @NonNull TextView itemName, @NonNull ImageView ivSelect) {
    this.root = root;
    this.itemDesc = itemDesc;
    this.itemLine = itemLine;
    this.itemName = itemName;
    this.ivSelect = ivSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSelectLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the FrameLayout root but nothing is attached here;
    // attachToParent true adds the view afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectLevelBinding bind(@NonNull View rootView) {
    int id;
    // One id variable serves all four lookups; after a break it holds the ID that failed. For
    // example, if item_desc and item_line resolve but item_name does not, the exception names
    // item_name and iv_select is never checked.
    missingId: {
      id = R.id.item_desc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      return new ItemSelectLevelBinding((FrameLayout) rootView, itemDesc, itemLine, itemName,
          ivSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
