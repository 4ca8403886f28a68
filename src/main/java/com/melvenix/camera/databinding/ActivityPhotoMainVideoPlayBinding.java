/*
 * Binds the views of the activity_photo_main_video_play layout, including the app's own
 * StatusBarLayout and PlayVideoCustom views, to typed final fields. Both inflate overloads end in
 * bind, which resolves iv_back, statusbar and video_viewer under the root. It throws on the first
 * absent one, so a returned binding always has all three.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.page.video.edit.PlayVideoCustom;
import com.melvenix.camera.widget.StatusBarLayout;

public final class ActivityPhotoMainVideoPlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final StatusBarLayout statusBar;

  @NonNull
  public final PlayVideoCustom videoViewer;

  /**
   * bind passes the root cast to LinearLayout; a root of another type fails there with
   * ClassCastException before this runs.
   */
  public ActivityPhotoMainVideoPlayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull StatusBarLayout statusBar,
      @NonNull PlayVideoCustom videoViewer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.statusBar = statusBar;
    this.videoViewer = videoViewer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoMainVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoMainVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching: parent only shapes layout params, and the
    // addView that follows needs it non-null.
    View root = inflater.inflate(R.layout.activity_photo_main_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoMainVideoPlayBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.statusbar;
      // The lookup is typed by assignment, so a view with this id but of another class would raise
      // ClassCastException here.
      StatusBarLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.video_viewer;
      PlayVideoCustom videoViewer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewer == null) {
        break missingId;
      }

      return new ActivityPhotoMainVideoPlayBinding((LinearLayout) rootView, backButton, statusBar,
          videoViewer);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; for a
    // missing video_viewer the text ends in id/video_viewer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
