/*
 * Holds the required child views of the dialog_tourist_vip_logout layout, with the same fields and
 * lookup order as DialogTouristLogoutBinding: a background ImageView and four TextViews under a
 * root ConstraintLayout. inflate builds the tree and passes its root to bind, which finds each
 * child by id and hands them to the constructor. bind can also wrap a tree inflated elsewhere. If
 * a child is missing, bind throws instead of returning a holder.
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

public final class DialogTouristVipLogoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView titleText;

  /**
   * Four parameters are TextViews, so swapped arguments still compile; callers building one
   * directly must match the field order.
   */
  public DialogTouristVipLogoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull TextView contentText, @NonNull TextView cancelText,
      @NonNull TextView sureText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.contentText = contentText;
    this.cancelText = cancelText;
    this.sureText = sureText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTouristVipLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTouristVipLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a non-null parent still sets the root's
    // layout params; addView attaches, so attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_tourist_vip_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTouristVipLogoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Before each search id takes the sought view's id, so after a break it names the first one
    // missing; with iv_bg and tv_sure both absent, the message reports iv_bg.
    missingId: {
      id = R.id.iv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_content;
      // Searches below rootView and casts the match to TextView, so a view with id iv_content of
      // another class throws ClassCastException.
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout.
      return new DialogTouristVipLogoutBinding((ConstraintLayout) rootView, bgImage, contentText,
          cancelText, sureText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
