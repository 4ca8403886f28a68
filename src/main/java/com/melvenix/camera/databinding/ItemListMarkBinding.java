/*
 * Binds the item_list_mark layout: a LinearLayout root with nine required children of mixed types,
 * including a plain View for view_cover. inflate builds the tree and passes it to bind. bind looks
 * up each child by ID, keeps the typed references in final fields and throws naming the first ID
 * it cannot find. Snake_case IDs become camelCase fields, while IDs already in camelCase, such as
 * iconArea and wmDate, keep the same name.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class ItemListMarkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout editLl;

  @NonNull
  public final ConstraintLayout iconArea;

  @NonNull
  public final TextView itemTagNum;

  @NonNull
  public final ImageView ivMark;

  /**
   * Declared only as View, so any widget carrying the view_cover ID satisfies bind.
   */
  @NonNull
  public final View viewCover;

  @NonNull
  public final TextView wmDate;

  @NonNull
  public final TextView wmName;

  @NonNull
  public final ImageView wmUserAvatar;

  @NonNull
  public final TextView wmUserName;

  /**
   * The argument order must match the call in bind. Several parameters share a type (three
   * TextViews and two ImageViews), so a swap would still compile.
   */
  public ItemListMarkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout editLl,
      @NonNull ConstraintLayout iconArea, @NonNull TextView itemTagNum, @NonNull ImageView ivMark,
      @NonNull View viewCover, @NonNull TextView wmDate, @NonNull TextView wmName,
      @NonNull ImageView wmUserAvatar, @NonNull TextView wmUserName) {
    this.rootView = rootView;
    this.editLl = editLl;
    this.iconArea = iconArea;
    this.itemTagNum = itemTagNum;
    this.ivMark = ivMark;
    this.viewCover = viewCover;
    this.wmDate = wmDate;
    this.wmName = wmName;
    this.wmUserAvatar = wmUserAvatar;
    this.wmUserName = wmUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_list_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListMarkBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in declaration order, from edit_ll to wmUserName. For example, if iv_mark
    // and wmName are both missing, the walk breaks at iv_mark with id set to R.id.iv_mark, and
    // wmName is never checked.
    missingId: {
      id = R.id.edit_ll;
      // Each result is cast to its local's type. A view of another class under this ID throws
      // ClassCastException instead of a missing-ID error.
      LinearLayout editLl = ViewBindings.findChildViewById(rootView, id);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.iconArea;
      ConstraintLayout iconArea = ViewBindings.findChildViewById(rootView, id);
      if (iconArea == null) {
        break missingId;
      }

      id = R.id.item_tag_num;
      TextView itemTagNum = ViewBindings.findChildViewById(rootView, id);
      if (itemTagNum == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.view_cover;
      // The View type here accepts whatever widget the layout places under view_cover.
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // From here the layout IDs are already camelCase, so the resource names equal the field
      // names.
      id = R.id.wmDate;
      TextView wmDate = ViewBindings.findChildViewById(rootView, id);
      if (wmDate == null) {
        break missingId;
      }

      id = R.id.wmName;
      TextView wmName = ViewBindings.findChildViewById(rootView, id);
      if (wmName == null) {
        break missingId;
      }

      id = R.id.wmUserAvatar;
      ImageView wmUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (wmUserAvatar == null) {
        break missingId;
      }

      id = R.id.wmUserName;
      TextView wmUserName = ViewBindings.findChildViewById(rootView, id);
      if (wmUserName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bound view is a LinearLayout.
      return new ItemListMarkBinding((LinearLayout) rootView, editLl, iconArea, itemTagNum, ivMark,
          viewCover, wmDate, wmName, wmUserAvatar, wmUserName);
    }
    // The message carries the full resource name, and getResourceName throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
