/*
 * Binds the photo-choosing layout, which mixes plain images, two recycler views and two
 * project-specific views under a ConstraintLayout root. inflate produces the tree and delegates to
 * bind, which searches for the six children in a fixed order and builds the binding only when all
 * are found. A missing child stops the search there and raises an exception naming it, so a
 * binding is never partly filled.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.media.MediaHeaderChooseView;
import com.melvenix.camera.widget.ClickTransparentTextView;

public final class ViewPhotoChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTransparentBg;

  @NonNull
  public final RecyclerView rvHead;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final ClickTransparentTextView tvNext;

  @NonNull
  public final MediaHeaderChooseView viewMediaHeader;

  public ViewPhotoChooseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivTransparentBg, @NonNull RecyclerView rvHead,
      @NonNull RecyclerView rvMedia, @NonNull ClickTransparentTextView tvNext,
      @NonNull MediaHeaderChooseView viewMediaHeader) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivTransparentBg = ivTransparentBg;
    this.rvHead = rvHead;
    this.rvMedia = rvMedia;
    this.tvNext = tvNext;
    this.viewMediaHeader = viewMediaHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPhotoChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPhotoChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root rather than the parent;
    // the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.view_photo_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPhotoChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns a generic type inferred from the variable, so a view with this
      // id but another class fails with ClassCastException at this assignment rather than being
      // skipped.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_transparent_bg;
      ImageView ivTransparentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTransparentBg == null) {
        break missingId;
      }

      id = R.id.rv_head;
      RecyclerView rvHead = ViewBindings.findChildViewById(rootView, id);
      if (rvHead == null) {
        break missingId;
      }

      id = R.id.rv_media;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.tv_next;
      // The same id lookup serves project widgets: the found view must be a
      // ClickTransparentTextView, or the assignment throws.
      ClickTransparentTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.view_media_header;
      MediaHeaderChooseView viewMediaHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewMediaHeader == null) {
        break missingId;
      }

      return new ViewPhotoChooseBinding((ConstraintLayout) rootView, ivClose, ivTransparentBg,
          rvHead, rvMedia, tvNext, viewMediaHeader);
    }
    // For example, if rv_media is absent, the three earlier checks pass, id is left as
    // R.id.rv_media, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
