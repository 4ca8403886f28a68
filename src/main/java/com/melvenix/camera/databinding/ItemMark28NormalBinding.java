/*
 * Binds the item_mark_28_normal layout to typed fields for its root ConstraintLayout and eight
 * children: two LinearLayouts and six text views. inflate creates the view tree and hands its root
 * to bind, and bind can also be called on a view already inflated from that layout. bind resolves
 * all eight children before the constructor runs, so a returned binding holds no null field.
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
import com.melvenix.camera.widget.AlignmentTextView;
import com.melvenix.camera.widget.FontTextView;

public final class ItemMark28NormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clNormal;

  @NonNull
  public final LinearLayout clTaker;

  @NonNull
  public final AlignmentTextView tvKey;

  @NonNull
  public final FontTextView tvMm;

  @NonNull
  public final FontTextView tvMm1;

  @NonNull
  public final AlignmentTextView tvTaker;

  @NonNull
  public final FontTextView tvTakerValue;

  @NonNull
  public final FontTextView tvValue;

  public ItemMark28NormalBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clNormal,
      @NonNull LinearLayout clTaker, @NonNull AlignmentTextView tvKey, @NonNull FontTextView tvMm,
      @NonNull FontTextView tvMm1, @NonNull AlignmentTextView tvTaker,
      @NonNull FontTextView tvTakerValue, @NonNull FontTextView tvValue) {
    this.rootView = rootView;
    this.clNormal = clNormal;
    this.clTaker = clTaker;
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
  public static ItemMark28NormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and stays detached
    // from any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark28NormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed for attaching, so the inflater returns the layout's own root, which
    // bind needs, and a given parent only supplies layout params. The manual addView then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_mark_28_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark28NormalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Setting id before each lookup leaves it holding the failed view's ID on a break. For
      // example, if cl_normal and cl_taker exist but tv_key does not, the message below names
      // tv_key.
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

      id = R.id.tv_key;
      AlignmentTextView tvKey = ViewBindings.findChildViewById(rootView, id);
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
      AlignmentTextView tvTaker = ViewBindings.findChildViewById(rootView, id);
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

      // The cast runs only once every child is found, and it throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemMark28NormalBinding((ConstraintLayout) rootView, clNormal, clTaker, tvKey,
          tvMm, tvMm1, tvTaker, tvTakerValue, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
