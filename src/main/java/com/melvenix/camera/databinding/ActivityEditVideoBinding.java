/*
 * Inflates or wraps the activity_edit_video resource and keeps final references to its ten
 * required child views, including the EditVideoCustom viewer. Either inflate overload hands the
 * new root to bind, which looks the children up in a fixed order and throws on the first one
 * missing.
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
import com.melvenix.camera.page.video.edit.EditVideoCustom;
import com.melvenix.camera.widget.StatusBarLayout;

public final class ActivityEditVideoBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, so getRoot and the cast in bind use that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final StatusBarLayout topContainer;

  @NonNull
  public final TextView tvBottomRight;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaterMark;

  @NonNull
  public final EditVideoCustom videoViewer;

  /**
   * Keeps the views as passed; the non-null fields rely on bind having found each one before
   * calling this.
   */
  public ActivityEditVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomGroup, @NonNull ImageView ivBack, @NonNull ImageView ivVip,
      @NonNull StatusBarLayout topContainer, @NonNull TextView tvBottomRight,
      @NonNull TextView tvLocation, @NonNull TextView tvSave, @NonNull TextView tvTitle,
      @NonNull TextView tvWaterMark, @NonNull EditVideoCustom videoViewer) {
    this.rootView = rootView;
    this.bottomGroup = bottomGroup;
    this.ivBack = ivBack;
    this.ivVip = ivVip;
    this.topContainer = topContainer;
    this.tvBottomRight = tvBottomRight;
    this.tvLocation = tvLocation;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvWaterMark = tvWaterMark;
    this.videoViewer = videoViewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is returned detached and the XML root's layout params are not applied
   * yet.
   */
  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static ActivityEditVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout root rather than the parent;
    // attaching, when asked, is done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_edit_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root whose descendants carry all ten IDs below.
   */
  @NonNull
  public static ActivityEditVideoBinding bind(@NonNull View rootView) {
    // Assigned before each search so that, once a lookup breaks out, it still names the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.bottom_group;
      LinearLayout bottomGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomGroup == null) {
        break missingId;
      }

      // iv_back and tv_save are the same IDs the edit-card binding uses; each binding looks only
      // under its own root, so they do not clash.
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

      id = R.id.top_container;
      StatusBarLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_bottom_right;
      TextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRight == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      TextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      id = R.id.video_viewer;
      // If video_viewer is declared as another view class in the XML, the implicit cast to
      // EditVideoCustom throws ClassCastException rather than taking the missing-ID path.
      EditVideoCustom videoViewer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ActivityEditVideoBinding((ConstraintLayout) rootView, bottomGroup, ivBack, ivVip,
          topContainer, tvBottomRight, tvLocation, tvSave, tvTitle, tvWaterMark, videoViewer);
    }
    // Converts the ID to its full resource name for the message, ending in id/video_viewer when
    // only the viewer is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
