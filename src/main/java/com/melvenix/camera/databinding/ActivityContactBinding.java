/*
 * Binds the activity_contact layout: a LinearLayout root containing two image views, a
 * StatusBarLayout and four text views. inflate creates the tree and passes its root to bind. bind
 * searches for the seven children by id, in field order, stopping at the first that is absent. On
 * success it builds a binding whose final fields point into that one tree, and getRoot exposes the
 * root for display.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;

public final class ActivityContactBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEr;

  @NonNull
  public final TextView jumpWx;

  @NonNull
  public final StatusBarLayout statusbar;

  @NonNull
  public final TextView tvClickSave;

  @NonNull
  public final TextView tvSaveImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Accepts views without checking them, so constructing directly skips the existence checks that
   * bind performs.
   */
  public ActivityContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEr, @NonNull TextView jumpWx, @NonNull StatusBarLayout statusbar,
      @NonNull TextView tvClickSave, @NonNull TextView tvSaveImage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEr = ivEr;
    this.jumpWx = jumpWx;
    this.statusbar = statusbar;
    this.tvClickSave = tvClickSave;
    this.tvSaveImage = tvSaveImage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root is returned rather than the parent; attaching
    // is done by addView only when asked.
    View root = inflater.inflate(R.layout.activity_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If several views are missing, only the earliest in lookup order is reported; for example,
    // with iv_er and tv_title both absent, the message names iv_er.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_er;
      ImageView ivEr = ViewBindings.findChildViewById(rootView, id);
      if (ivEr == null) {
        break missingId;
      }

      id = R.id.jumpWx;
      TextView jumpWx = ViewBindings.findChildViewById(rootView, id);
      if (jumpWx == null) {
        break missingId;
      }

      id = R.id.statusbar;
      // StatusBarLayout comes from the app's own widget package; the generic lookup casts to it
      // and throws ClassCastException if the view under statusbar is another class.
      StatusBarLayout statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.tv_click_save;
      TextView tvClickSave = ViewBindings.findChildViewById(rootView, id);
      if (tvClickSave == null) {
        break missingId;
      }

      id = R.id.tv_save_image;
      TextView tvSaveImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups passed; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new ActivityContactBinding((LinearLayout) rootView, ivBack, ivEr, jumpWx, statusbar,
          tvClickSave, tvSaveImage, tvTitle);
    }
    // id is whatever value the last assignment before the break left, which names the missing view
    // in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
