/*
 * Wraps the item_photo_header layout: a ConstraintLayout root with two ImageViews and a TextView.
 * The inflate overloads create the view tree and pass it to bind, which resolves the three
 * children by ID in order and throws on the first absent one; each bind call repeats the lookups
 * and returns a new binding.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

/**
 * A view binding for views associated with the layout file {@code res/layout/item_photo_header.xml}.
 */
@SuppressWarnings("unused")
public final class ItemPhotoHeaderBinding implements ViewBinding {
  /**
   * Same object that was passed to bind; getRoot returns it so the binding can be handed to code
   * that works with any ViewBinding.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvTitle;

  public ItemPhotoHeaderBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivImg,
      @NonNull ImageView ivSelect, @NonNull TextView tvTitle) {
    this.root = root;
    this.ivImg = ivImg;
    this.ivSelect = ivSelect;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root receives layout params from it; attaching is done by the
    // following addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups found a view, so none of the fields is null.
      return new ItemPhotoHeaderBinding((ConstraintLayout) rootView, ivImg, ivSelect, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
