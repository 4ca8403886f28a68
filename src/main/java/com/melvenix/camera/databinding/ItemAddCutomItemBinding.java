/*
 * Holds the views of the item_add_cutom_item layout: a text, a callService row, an inner
 * container, a switchLanguage image and two plain views, v1Se and v2Se. The inflate overloads
 * create the tree and defer to bind, which looks up the six children in a fixed order and stops at
 * the first one that is absent. The thrown message carries that child's resource name, so only the
 * first missing id is reported even when several are gone.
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

public final class ItemAddCutomItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final LinearLayout callService;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView switchLanguage;

  @NonNull
  public final View v1Se;

  @NonNull
  public final View v2Se;

  public ItemAddCutomItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addTv,
      @NonNull LinearLayout callService, @NonNull ConstraintLayout container,
      @NonNull ImageView switchLanguage, @NonNull View v1Se, @NonNull View v2Se) {
    this.root = rootView;
    this.addTv = addTv;
    this.callService = callService;
    this.container = container;
    this.switchLanguage = switchLanguage;
    this.v1Se = v1Se;
    this.v2Se = v2Se;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAddCutomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCutomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_add_cutom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCutomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id before its lookup; a break keeps that value, which the throw after the
      // block relies on.
      id = R.id.add_tv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.callService;
      LinearLayout callService = ViewBindings.findChildViewById(rootView, id);
      if (callService == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.switchLanguage;
      ImageView switchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (switchLanguage == null) {
        break missingId;
      }

      id = R.id.v_1_se;
      View v1Se = ViewBindings.findChildViewById(rootView, id);
      if (v1Se == null) {
        break missingId;
      }

      // v1Se and v2Se are typed as plain View, so any widget class with these ids passes, while
      // typed lookups such as addTv fail with ClassCastException if the id sits on a different
      // class.
      id = R.id.v_2_se;
      View v2Se = ViewBindings.findChildViewById(rootView, id);
      if (v2Se == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ItemAddCutomItemBinding((ConstraintLayout) rootView, addTv, callService, container,
          switchLanguage, v1Se, v2Se);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
