/*
 * Exposes the twelve required child views of activity_edit_photo_list_layout, rooted at a
 * FrameLayout, as final typed fields. inflate builds the tree and passes it on to bind. bind walks
 * the required IDs in a fixed order and constructs the binding only when every one resolves to a
 * view, and throws naming the first ID that does not. The root itself is never looked up by ID,
 * only cast, so it needs no ID of its own.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;

public final class ActivityEditPhotoListLayoutBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to FrameLayout; a root of any other class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView complete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout photoEdit;

  @NonNull
  public final LinearLayout photoMark;

  @NonNull
  public final LinearLayout photoRightBottom;

  @NonNull
  public final LinearLayout photoRotation;

  @NonNull
  public final LinearLayout photoTimeEdit;

  @NonNull
  public final StatusBarLayout statusbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout ucropIc;

  /**
   * Resolved by ID like the others; a view under R.id.view_pager that is not a ViewPager fails
   * with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Performs no checks; only bind guarantees that every argument was found in the tree.
   */
  public ActivityEditPhotoListLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView complete, @NonNull ImageView ivBack, @NonNull ImageView ivVip,
      @NonNull LinearLayout photoEdit, @NonNull LinearLayout photoMark,
      @NonNull LinearLayout photoRightBottom, @NonNull LinearLayout photoRotation,
      @NonNull LinearLayout photoTimeEdit, @NonNull StatusBarLayout statusbar,
      @NonNull TextView title, @NonNull LinearLayout ucropIc, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.complete = complete;
    this.ivBack = ivBack;
    this.ivVip = ivVip;
    this.photoEdit = photoEdit;
    this.photoMark = photoMark;
    this.photoRightBottom = photoRightBottom;
    this.photoRotation = photoRotation;
    this.photoTimeEdit = photoTimeEdit;
    this.statusbar = statusbar;
    this.title = title;
    this.ucropIc = ucropIc;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhotoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller is responsible for placing
    // getRoot() in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhotoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the returned root is always the layout's top
    // view. When attachToParent is true, the addView call below needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_edit_photo_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhotoListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each ID goes into id before its lookup; when a lookup returns null, the break leaves that
      // ID in id for the exception.
      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.photo_edit;
      LinearLayout photoEdit = ViewBindings.findChildViewById(rootView, id);
      if (photoEdit == null) {
        break missingId;
      }

      id = R.id.photo_mark;
      LinearLayout photoMark = ViewBindings.findChildViewById(rootView, id);
      if (photoMark == null) {
        break missingId;
      }

      id = R.id.photo_right_bottom;
      LinearLayout photoRightBottom = ViewBindings.findChildViewById(rootView, id);
      if (photoRightBottom == null) {
        break missingId;
      }

      id = R.id.photo_rotation;
      LinearLayout photoRotation = ViewBindings.findChildViewById(rootView, id);
      if (photoRotation == null) {
        break missingId;
      }

      id = R.id.photo_time_edit;
      LinearLayout photoTimeEdit = ViewBindings.findChildViewById(rootView, id);
      if (photoTimeEdit == null) {
        break missingId;
      }

      id = R.id.statusbar;
      StatusBarLayout statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The lookup is keyed by R.id.ucrop_ic alone, so this field is whatever LinearLayout carries
      // that ID beneath the root.
      id = R.id.ucrop_ic;
      LinearLayout ucropIc = ViewBindings.findChildViewById(rootView, id);
      if (ucropIc == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all twelve lookups found their views.
      return new ActivityEditPhotoListLayoutBinding((FrameLayout) rootView, complete, ivBack, ivVip,
          photoEdit, photoMark, photoRightBottom, photoRotation, photoTimeEdit, statusbar, title,
          ucropIc, viewPager);
    }
    // Just the first missing ID in lookup order is reported. If photo_mark and view_pager were
    // both absent, binding stops at photo_mark, so the message ends in id/photo_mark, taken from
    // the type and entry part of the name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
