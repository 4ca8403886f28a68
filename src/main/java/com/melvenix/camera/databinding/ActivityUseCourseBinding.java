/*
 * Binds the views of the activity_use_course layout to typed final fields. Both inflate overloads
 * route into bind, which looks up nine children by id, from container through tv_update_time, then
 * casts the root to ConstraintLayout and constructs the binding. The first missing child ends the
 * lookups and raises a NullPointerException naming its id, so a returned binding has every field
 * set. Instances keep no other state; getRoot hands back the same root each call.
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
import com.melvenix.camera.widget.StatusBarLayout;

public final class ActivityUseCourseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final StatusBarLayout statusBar;

  @NonNull
  public final TextView addLocationPhotoText;

  @NonNull
  public final TextView addLowerRightText;

  @NonNull
  public final TextView recordVideoText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView updateAddressText;

  @NonNull
  public final TextView updateTimeText;

  /**
   * Stores ten references as given; callers bypassing bind take on the job of passing the right
   * non-null views.
   */
  public ActivityUseCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView backButton,
      @NonNull StatusBarLayout statusBar, @NonNull TextView addLocationPhotoText,
      @NonNull TextView addLowerRightText, @NonNull TextView recordVideoText,
      @NonNull TextView titleText, @NonNull TextView updateAddressText,
      @NonNull TextView updateTimeText) {
    this.rootView = rootView;
    this.container = container;
    this.backButton = backButton;
    this.statusBar = statusBar;
    this.addLocationPhotoText = addLocationPhotoText;
    this.addLowerRightText = addLowerRightText;
    this.recordVideoText = recordVideoText;
    this.titleText = titleText;
    this.updateAddressText = updateAddressText;
    this.updateTimeText = updateTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUseCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling inflate with a null parent and false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUseCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater attaching: parent only supplies layout params, and the
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_use_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUseCourseBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The root is a ConstraintLayout while container is a LinearLayout found beneath it, so the
      // two are different views.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // This layout uses the lowercase statusbar id, as the video play layout does.
      id = R.id.statusbar;
      StatusBarLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_add_location_photo;
      TextView addLocationPhotoText = ViewBindings.findChildViewById(rootView, id);
      if (addLocationPhotoText == null) {
        break missingId;
      }

      id = R.id.tv_add_lower_right;
      TextView addLowerRightText = ViewBindings.findChildViewById(rootView, id);
      if (addLowerRightText == null) {
        break missingId;
      }

      id = R.id.tv_record_video;
      TextView recordVideoText = ViewBindings.findChildViewById(rootView, id);
      if (recordVideoText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_update_address;
      TextView updateAddressText = ViewBindings.findChildViewById(rootView, id);
      if (updateAddressText == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView updateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeText == null) {
        break missingId;
      }

      // All nine lookups have passed at this point; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityUseCourseBinding((ConstraintLayout) rootView, container, backButton,
          statusBar, addLocationPhotoText, addLowerRightText, recordVideoText, titleText,
          updateAddressText, updateTimeText);
    }
    // id is whichever lookup failed first. With tv_title and tv_update_time both absent, the six
    // lookups before tv_title succeed and only tv_title is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
