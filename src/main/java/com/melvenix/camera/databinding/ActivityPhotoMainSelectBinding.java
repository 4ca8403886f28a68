/*
 * Binds the activity_photo_main_select layout to final fields: a FrameLayout root with nine
 * required children, including a RecyclerView, a PhotoFolderView and a StatusBarLayout. Either
 * inflate overload inflates the layout and passes it to bind. bind searches the ids in a fixed
 * order and returns a new binding when all are present; otherwise it throws, naming the first
 * absent id. The binding performs no work after construction, so its fields stay bound to the one
 * tree given to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.photo.PhotoFolderView;
import com.melvenix.camera.widget.StatusBarLayout;

public final class ActivityPhotoMainSelectBinding implements ViewBinding {
  /**
   * Top-level view of the layout, typed FrameLayout because bind casts it to that class; getRoot
   * returns it unchanged.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView complete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackDetail;

  @NonNull
  public final ImageView photoDetail;

  @NonNull
  public final LinearLayout photoDetailGroup;

  @NonNull
  public final PhotoFolderView photoFolderView;

  @NonNull
  public final RecyclerView photoRecyclerView;

  @NonNull
  public final StatusBarLayout statusBar;

  @NonNull
  public final TextView title;

  /**
   * Keeps the given references as they are. Argument order must match the call in bind, since
   * several parameters share the ImageView type and a swap would still compile.
   */
  public ActivityPhotoMainSelectBinding(@NonNull FrameLayout rootView, @NonNull TextView complete,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackDetail, @NonNull ImageView photoDetail,
      @NonNull LinearLayout photoDetailGroup, @NonNull PhotoFolderView photoFolderView,
      @NonNull RecyclerView photoRecyclerView, @NonNull StatusBarLayout statusBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.complete = complete;
    this.ivBack = ivBack;
    this.ivBackDetail = ivBackDetail;
    this.photoDetail = photoDetail;
    this.photoDetailGroup = photoDetailGroup;
    this.photoFolderView = photoFolderView;
    this.photoRecyclerView = photoRecyclerView;
    this.statusBar = statusBar;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoMainSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false: the root is returned
    // detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoMainSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to shape layout parameters. The root is added by hand below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_main_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoMainSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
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

      id = R.id.iv_back_detail;
      ImageView ivBackDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivBackDetail == null) {
        break missingId;
      }

      id = R.id.photo_detail;
      ImageView photoDetail = ViewBindings.findChildViewById(rootView, id);
      if (photoDetail == null) {
        break missingId;
      }

      id = R.id.photo_detail_group;
      LinearLayout photoDetailGroup = ViewBindings.findChildViewById(rootView, id);
      if (photoDetailGroup == null) {
        break missingId;
      }

      id = R.id.photo_folder_view;
      PhotoFolderView photoFolderView = ViewBindings.findChildViewById(rootView, id);
      if (photoFolderView == null) {
        break missingId;
      }

      // photo_recycler_view is only located here; nothing in this class sets its adapter or layout
      // manager.
      id = R.id.photo_recycler_view;
      RecyclerView photoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (photoRecyclerView == null) {
        break missingId;
      }

      id = R.id.statusbar;
      StatusBarLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new ActivityPhotoMainSelectBinding((FrameLayout) rootView, complete, ivBack,
          ivBackDetail, photoDetail, photoDetailGroup, photoFolderView, photoRecyclerView,
          statusBar, title);
    }
    // The message uses the full resource name of the id that missed, for example naming
    // photo_detail when complete, iv_back and iv_back_detail were found before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
