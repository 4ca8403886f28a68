/*
 * Binds the item_lower_right_edit layout: a ConstraintLayout root with a LinearLayout, four
 * ImageViews, one TextView and one FontTextView from the app's widget package. inflate creates the
 * tree and calls bind. bind resolves the seven children by ID in a fixed order and builds the
 * binding only when all are present. Otherwise it throws with the resource name of the first
 * missing ID.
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
import com.melvenix.camera.widget.FontTextView;

public final class ItemLowerRightEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout editLl;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMarkImg;

  /**
   * Typed TextView despite the iv prefix, so the view under iv_name must be a TextView or a
   * subclass.
   */
  @NonNull
  public final TextView ivName;

  @NonNull
  public final ImageView ivSelect;

  /**
   * Holds a FontTextView, so the layout must declare that class under tv_mark_name for the cast in
   * bind to succeed.
   */
  @NonNull
  public final FontTextView tvMarkName;

  /**
   * Five parameters are ImageViews, so their order must match the call in bind exactly. A swap
   * would compile and bind the wrong images.
   */
  public ItemLowerRightEditBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout editLl,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBg, @NonNull ImageView ivMarkImg,
      @NonNull TextView ivName, @NonNull ImageView ivSelect, @NonNull FontTextView tvMarkName) {
    this.rootView = rootView;
    this.editLl = editLl;
    this.ivAvatar = ivAvatar;
    this.ivBg = ivBg;
    this.ivMarkImg = ivMarkImg;
    this.ivName = ivName;
    this.ivSelect = ivSelect;
    this.tvMarkName = tvMarkName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLowerRightEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLowerRightEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only shapes layout params. Attaching below requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_lower_right_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLowerRightEditBinding bind(@NonNull View rootView) {
    int id;
    // Order is edit_ll, iv_avatar, iv_bg, iv_mark_img, iv_name, iv_select, tv_mark_name. For
    // example, if iv_bg and iv_select are both absent, the break at iv_bg leaves id equal to
    // R.id.iv_bg, so the message names iv_bg alone.
    missingId: {
      id = R.id.edit_ll;
      LinearLayout editLl = ViewBindings.findChildViewById(rootView, id);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_mark_img;
      ImageView ivMarkImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkImg == null) {
        break missingId;
      }

      id = R.id.iv_name;
      TextView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_mark_name;
      // A view under this ID that is not a FontTextView throws ClassCastException here rather than
      // taking the missing-ID path.
      FontTextView tvMarkName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkName == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemLowerRightEditBinding((ConstraintLayout) rootView, editLl, ivAvatar, ivBg,
          ivMarkImg, ivName, ivSelect, tvMarkName);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown, so the exception
    // raised here is then not the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
