/*
 * Holds the required child views of the bind_account_dialog layout: one LinearLayout, two
 * TextViews and three ImageViews under a root ConstraintLayout. inflate builds the tree and passes
 * its root to bind, which looks up each child by id and passes them to the constructor; bind may
 * also be called on a tree inflated elsewhere. A missing child makes bind throw, so a holder from
 * bind has no null field.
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

public final class BindAccountDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView qqImage;

  @NonNull
  public final ImageView wechatImage;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the views in the order bind finds them; closeImage, qqImage and wechatImage share a
   * type, so swapping two of them compiles but wires the wrong view.
   */
  public BindAccountDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ImageView closeImage,
      @NonNull TextView contentText, @NonNull ImageView qqImage,
      @NonNull ImageView wechatImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.closeImage = closeImage;
    this.contentText = contentText;
    this.qqImage = qqImage;
    this.wechatImage = wechatImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and has no parent to build its layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent still sets the root's layout params, and
    // attaching is done by addView, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bind_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindAccountDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before every search, so a break leaves it on the view that was not found; if
    // iv_close and tv_title were both missing, the message would name iv_close.
    missingId: {
      id = R.id.content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_content;
      // R.id.iv_content must resolve to a TextView; the search looks below rootView and casts its
      // result, so a view of another class throws ClassCastException here.
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.iv_QQ;
      ImageView qqImage = ViewBindings.findChildViewById(rootView, id);
      if (qqImage == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView wechatImage = ViewBindings.findChildViewById(rootView, id);
      if (wechatImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new BindAccountDialogBinding((ConstraintLayout) rootView, contentLayout, closeImage,
          contentText, qqImage, wechatImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
