/*
 * Binds the mark_view_35 layout: a ConstraintLayout root with two ImageViews and three
 * FontTextView children. inflate produces the tree from the layout resource and passes it to bind,
 * optionally adding it to a parent first. bind checks the five children one after another and
 * returns a fully populated binding, or throws a NullPointerException naming the first id it could
 * not find.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView35Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDocument;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FontTextView tvData;

  @NonNull
  public final FontTextView tvLocation;

  @NonNull
  public final FontTextView tvTitle;

  /**
   * Assigns the views as given. The non-null guarantee comes from bind, not from this constructor.
   */
  public MarkView35Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDocument,
      @NonNull ImageView ivVip, @NonNull FontTextView tvData, @NonNull FontTextView tvLocation,
      @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.ivDocument = ivDocument;
    this.ivVip = ivVip;
    this.tvData = tvData;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView35Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is returned detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView35Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the layout root. If the caller asked for attaching,
    // addView does it below.
    View root = inflater.inflate(R.layout.mark_view_35, parent, false);
    // This branch needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView35Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_document;
      ImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
      if (ivDocument == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.tv_data;
      // The lookup's generic result is cast to FontTextView on assignment. A plain TextView with
      // this id would throw ClassCastException here.
      FontTextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_location;
      FontTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only once all five children are found, and needs the root to be a ConstraintLayout.
      return new MarkView35Binding((ConstraintLayout) rootView, ivDocument, ivVip, tvData,
          tvLocation, tvTitle);
    }
    // Gives e.g. "com.melvenix.camera:id/iv_document" when that image is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
