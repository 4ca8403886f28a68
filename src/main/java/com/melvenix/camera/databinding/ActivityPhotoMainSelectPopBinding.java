/*
 * Binds the views of the activity_photo_main_select_pop layout to typed final fields. inflate
 * feeds bind, which looks up folder_group and folder_list and throws on the first one missing.
 * folderRoot is not looked up but is the root itself, so rootView and folderRoot always refer to
 * the same LinearLayout.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class ActivityPhotoMainSelectPopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout folderGroup;

  @NonNull
  public final RecyclerView folderList;

  @NonNull
  public final LinearLayout folderRoot;

  public ActivityPhotoMainSelectPopBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout folderGroup, @NonNull RecyclerView folderList,
      @NonNull LinearLayout folderRoot) {
    this.rootView = rootView;
    this.folderGroup = folderGroup;
    this.folderList = folderList;
    this.folderRoot = folderRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoMainSelectPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoMainSelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView below is called on it.
    View root = inflater.inflate(R.layout.activity_photo_main_select_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoMainSelectPopBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.folder_group;
      FrameLayout folderGroup = ViewBindings.findChildViewById(rootView, id);
      if (folderGroup == null) {
        break missingId;
      }

      id = R.id.folder_list;
      RecyclerView folderList = ViewBindings.findChildViewById(rootView, id);
      if (folderList == null) {
        break missingId;
      }

      // The root doubles as folderRoot, so no lookup is needed and it cannot be missing.
      LinearLayout folderRoot = (LinearLayout) rootView;

      return new ActivityPhotoMainSelectPopBinding((LinearLayout) rootView, folderGroup, folderList,
          folderRoot);
    }
    // Only folder_group or folder_list can reach here. folder_group is checked first, so when both
    // are absent its name is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
