/*
 * Binds the photo-choose layout to its ConstraintLayout root, a StatusBarLayout and a
 * MediaChooseView. inflate creates the view from R.layout.activity_photo_choose and delegates to
 * bind. bind requires both children and throws a NullPointerException naming the first absent ID.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.media.MediaChooseView;
import com.melvenix.camera.widget.StatusBarLayout;

public final class ActivityPhotoChooseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatusBarLayout statusBar;

  @NonNull
  public final MediaChooseView viewMedia;

  public ActivityPhotoChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusBarLayout statusBar, @NonNull MediaChooseView viewMedia) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.viewMedia = viewMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here because attachToRoot is false. Attaching through
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoChooseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a null result the break leaves the missing ID behind.
    // The statusBar ID is checked first, so if both children are absent it is the one reported.
    missingId: {
      id = R.id.statusBar;
      StatusBarLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.view_media;
      MediaChooseView viewMedia = ViewBindings.findChildViewById(rootView, id);
      if (viewMedia == null) {
        break missingId;
      }

      // The cast means a layout root that is not a ConstraintLayout throws ClassCastException
      // here.
      return new ActivityPhotoChooseBinding((ConstraintLayout) rootView, statusBar, viewMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
