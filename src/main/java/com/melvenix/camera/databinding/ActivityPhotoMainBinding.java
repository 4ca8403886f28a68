/*
 * Binds the activity_photo_main layout: a LinearLayout root holding five TextViews, an ImageView,
 * a StatusBarLayout and a ViewPager. The inflate overloads create the tree and pass its root to
 * bind. bind resolves each child by id in a fixed order and either builds the instance or throws
 * on the first absent id. The binding holds only these final references, and getRoot returns the
 * stored root.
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
import androidx.viewpager.widget.ViewPager;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;

public final class ActivityPhotoMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView addMark;

  @NonNull
  public final TextView addMarkList;

  @NonNull
  public final TextView allPhoto;

  @NonNull
  public final TextView delete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView shareWeixin;

  /**
   * Its id is statusbar in lower case, unlike the statusBar id used by the map layouts, so
   * R.id.statusbar and R.id.statusBar are distinct ids.
   */
  @NonNull
  public final StatusBarLayout statusbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the references without checks; values coming through bind are all non-null.
   */
  public ActivityPhotoMainBinding(@NonNull LinearLayout rootView, @NonNull TextView addMark,
      @NonNull TextView addMarkList, @NonNull TextView allPhoto, @NonNull TextView delete,
      @NonNull ImageView ivBack, @NonNull TextView shareWeixin, @NonNull StatusBarLayout statusbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addMark = addMark;
    this.addMarkList = addMarkList;
    this.allPhoto = allPhoto;
    this.delete = delete;
    this.ivBack = ivBack;
    this.shareWeixin = shareWeixin;
    this.statusbar = statusbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root, not parent, is returned; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_photo_main, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoMainBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the missing view's id here.
    int id;
    // Checks stop at the first null. For example, with share_weixin absent, id is
    // R.id.share_weixin on exit, and statusbar and view_pager are never searched.
    missingId: {
      id = R.id.add_mark;
      TextView addMark = ViewBindings.findChildViewById(rootView, id);
      if (addMark == null) {
        break missingId;
      }

      id = R.id.add_mark_list;
      TextView addMarkList = ViewBindings.findChildViewById(rootView, id);
      if (addMarkList == null) {
        break missingId;
      }

      id = R.id.all_photo;
      TextView allPhoto = ViewBindings.findChildViewById(rootView, id);
      if (allPhoto == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      TextView shareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixin == null) {
        break missingId;
      }

      id = R.id.statusbar;
      StatusBarLayout statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the cast needs a LinearLayout root.
      return new ActivityPhotoMainBinding((LinearLayout) rootView, addMark, addMarkList, allPhoto,
          delete, ivBack, shareWeixin, statusbar, viewPager);
    }
    // The numeric id becomes a package:id/name string, so the NullPointerException message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
