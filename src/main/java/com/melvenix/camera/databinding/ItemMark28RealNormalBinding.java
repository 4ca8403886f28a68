/*
 * Binds the item_mark_28_real_normal layout to its outer ConstraintLayout and nine children. These
 * include a second ConstraintLayout with ID root_view and two Alignment2 text views. inflate
 * creates the tree and passes its root to bind, which checks the nine children in a fixed order
 * and builds the binding only when all are present. The outer layout is exposed through rootView
 * and getRoot, while the nested one is the separate field root.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.Alignment2;
import com.melvenix.camera.widget.FontTextView;

public final class ItemMark28RealNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clNormal;

  @NonNull
  public final LinearLayout clTaker;

  /**
   * This is the descendant with ID root_view, so it is a different view from rootView; getRoot
   * returns rootView, not this.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Alignment2 tvKey;

  @NonNull
  public final FontTextView tvMm;

  @NonNull
  public final FontTextView tvMm1;

  @NonNull
  public final Alignment2 tvTaker;

  @NonNull
  public final FontTextView tvTakerValue;

  @NonNull
  public final FontTextView tvValue;

  public ItemMark28RealNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clNormal, @NonNull LinearLayout clTaker, @NonNull ConstraintLayout root,
      @NonNull Alignment2 tvKey, @NonNull FontTextView tvMm, @NonNull FontTextView tvMm1,
      @NonNull Alignment2 tvTaker, @NonNull FontTextView tvTakerValue,
      @NonNull FontTextView tvValue) {
    this.rootView = rootView;
    this.clNormal = clNormal;
    this.clTaker = clTaker;
    this.root = root;
    this.tvKey = tvKey;
    this.tvMm = tvMm;
    this.tvMm1 = tvMm1;
    this.tvTaker = tvTaker;
    this.tvTakerValue = tvTakerValue;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMark28RealNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark28RealNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that bind gets this layout's root, not the parent. A
    // parent given with attachToParent false only supplies layout params, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mark_28_real_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark28RealNormalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cl_normal;
      LinearLayout clNormal = ViewBindings.findChildViewById(rootView, id);
      if (clNormal == null) {
        break missingId;
      }

      id = R.id.cl_taker;
      LinearLayout clTaker = ViewBindings.findChildViewById(rootView, id);
      if (clTaker == null) {
        break missingId;
      }

      // The lookup searches only below rootView, so root_view must sit on a nested layout. If
      // cl_normal and cl_taker are found but root_view is not, id still holds root_view and the
      // exception names it.
      id = R.id.root_view;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.tv_key;
      Alignment2 tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_mm;
      FontTextView tvMm = ViewBindings.findChildViewById(rootView, id);
      if (tvMm == null) {
        break missingId;
      }

      id = R.id.tv_mm1;
      FontTextView tvMm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMm1 == null) {
        break missingId;
      }

      id = R.id.tv_taker;
      Alignment2 tvTaker = ViewBindings.findChildViewById(rootView, id);
      if (tvTaker == null) {
        break missingId;
      }

      id = R.id.tv_taker_value;
      FontTextView tvTakerValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTakerValue == null) {
        break missingId;
      }

      id = R.id.tv_value;
      FontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The outer cast runs only after all nine lookups succeed, and it throws ClassCastException
      // if the inflated root is not a ConstraintLayout.
      return new ItemMark28RealNormalBinding((ConstraintLayout) rootView, clNormal, clTaker, root,
          tvKey, tvMm, tvMm1, tvTaker, tvTakerValue, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
