/*
 * Binds layout item_mark_1, a ConstraintLayout root holding two LinearLayout containers, two
 * ImageViews and two FontTextViews, all exposed as typed fields. The inflate overloads create the
 * tree and pass it to bind. bind resolves the six children and builds the binding only when every
 * one is present. It also accepts a tree inflated elsewhere.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class ItemMark1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout imgMask;

  @NonNull
  public final ImageView mark;

  @NonNull
  public final FontTextView markPlus;

  @NonNull
  public final ImageView quoteMark;

  @NonNull
  public final FontTextView value;

  @NonNull
  public final LinearLayout txtMask;

  /**
   * Arguments follow bind's lookup order. Several fields are renamed from their ids: iv_mark is
   * stored as mark, iv_yinhao as quoteMark, tv_mark_zheng as markPlus and tv_value as value. Three
   * pairs share a type (imgMask and txtMask, ivMark and ivYinhao, tvMarkZheng and tvValue), so
   * swapping either member of a pair compiles but binds the wrong views.
   */
  public ItemMark1Binding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout imgMask,
      @NonNull ImageView ivMark, @NonNull ImageView ivYinhao, @NonNull FontTextView tvMarkZheng,
      @NonNull FontTextView tvValue, @NonNull LinearLayout txtMask) {
    this.rootView = rootView;
    this.imgMask = imgMask;
    this.mark = ivMark;
    this.quoteMark = ivYinhao;
    this.markPlus = tvMarkZheng;
    this.value = tvValue;
    this.txtMask = txtMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMark1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the inflated root and still applies a non-null parent's layout
    // params; the manual addView below then needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.item_mark_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imgMask;
      LinearLayout imgMask = ViewBindings.findChildViewById(rootView, id);
      if (imgMask == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.iv_yinhao;
      ImageView ivYinhao = ViewBindings.findChildViewById(rootView, id);
      if (ivYinhao == null) {
        break missingId;
      }

      id = R.id.tv_mark_zheng;
      FontTextView tvMarkZheng = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkZheng == null) {
        break missingId;
      }

      id = R.id.tv_value;
      FontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.txtMask;
      LinearLayout txtMask = ViewBindings.findChildViewById(rootView, id);
      if (txtMask == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, else the cast throws ClassCastException.
      return new ItemMark1Binding((ConstraintLayout) rootView, imgMask, ivMark, ivYinhao,
          tvMarkZheng, tvValue, txtMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
