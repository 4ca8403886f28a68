/*
 * Binds the activity_camera_settings layout, a LinearLayout root with twenty named child views.
 * These are a StatusBarLayout, three SwitchButton toggles, image and text views, FrameLayout
 * groups, and two image views with their enclosing FrameLayout groups. inflate builds the tree and
 * passes the root to bind, which looks up every view by id, in field order, before constructing
 * anything. The result is all-or-nothing: either every field is set to a non-null view or a
 * NullPointerException names the first missing id. Callers then use the fields and hand getRoot()
 * to the screen that shows it.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;
import com.suke.widget.SwitchButton;

/**
 * All fields are final and public, so callers read views directly; the binding owns no state
 * beyond these references.
 */
public final class ActivityCameraSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatusBarLayout fhView;

  @NonNull
  public final SwitchButton ibAuto;

  @NonNull
  public final SwitchButton ibNoMark;

  @NonNull
  public final SwitchButton ibRevert;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFrame;

  @NonNull
  public final ImageView ivVideoFrame;

  @NonNull
  public final TextView resolutionValue;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView tvFrame;

  @NonNull
  public final AppCompatTextView tvMuja;

  @NonNull
  public final AppCompatTextView tvRevert;

  @NonNull
  public final AppCompatTextView tvVideoFrame;

  @NonNull
  public final TextView videoValue;

  @NonNull
  public final FrameLayout viewResolution;

  @NonNull
  public final FrameLayout viewVideo;

  @NonNull
  public final ImageView weekMode0;

  @NonNull
  public final FrameLayout weekMode0Group;

  @NonNull
  public final ImageView weekMode1;

  @NonNull
  public final FrameLayout weekMode1Group;

  /**
   * Takes the twenty child views in the same order as the fields; bind is the only caller shown,
   * and it passes views found in one tree.
   */
  public ActivityCameraSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull StatusBarLayout fhView, @NonNull SwitchButton ibAuto,
      @NonNull SwitchButton ibNoMark, @NonNull SwitchButton ibRevert, @NonNull ImageView ivBack,
      @NonNull ImageView ivFrame, @NonNull ImageView ivVideoFrame,
      @NonNull TextView resolutionValue, @NonNull TextView titleText,
      @NonNull AppCompatTextView tvFrame, @NonNull AppCompatTextView tvMuja,
      @NonNull AppCompatTextView tvRevert, @NonNull AppCompatTextView tvVideoFrame,
      @NonNull TextView videoValue, @NonNull FrameLayout viewResolution,
      @NonNull FrameLayout viewVideo, @NonNull ImageView weekMode0,
      @NonNull FrameLayout weekMode0Group, @NonNull ImageView weekMode1,
      @NonNull FrameLayout weekMode1Group) {
    this.rootView = rootView;
    this.fhView = fhView;
    this.ibAuto = ibAuto;
    this.ibNoMark = ibNoMark;
    this.ibRevert = ibRevert;
    this.ivBack = ivBack;
    this.ivFrame = ivFrame;
    this.ivVideoFrame = ivVideoFrame;
    this.resolutionValue = resolutionValue;
    this.titleText = titleText;
    this.tvFrame = tvFrame;
    this.tvMuja = tvMuja;
    this.tvRevert = tvRevert;
    this.tvVideoFrame = tvVideoFrame;
    this.videoValue = videoValue;
    this.viewResolution = viewResolution;
    this.viewVideo = viewVideo;
    this.weekMode0 = weekMode0;
    this.weekMode0Group = weekMode0Group;
    this.weekMode1 = weekMode1;
    this.weekMode1Group = weekMode1Group;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The one-argument form passes a null parent, so the root is not attached and gets no
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityCameraSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching; when attachToParent is true, the explicit
    // addView below does the attach, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_camera_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraSettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Twenty lookups run one after another; the first null breaks out with id still holding that
    // lookup's id, so later views are never searched.
    missingId: {
      id = R.id.fh_view;
      StatusBarLayout fhView = ViewBindings.findChildViewById(rootView, id);
      if (fhView == null) {
        break missingId;
      }

      // findChildViewById is generic, so the assignment casts to SwitchButton from the
      // com.suke.widget library; a view of another class under ib_auto throws ClassCastException
      // here, not the missing-view exception.
      id = R.id.ib_auto;
      SwitchButton ibAuto = ViewBindings.findChildViewById(rootView, id);
      if (ibAuto == null) {
        break missingId;
      }

      id = R.id.ib_no_mark;
      SwitchButton ibNoMark = ViewBindings.findChildViewById(rootView, id);
      if (ibNoMark == null) {
        break missingId;
      }

      id = R.id.ib_revert;
      SwitchButton ibRevert = ViewBindings.findChildViewById(rootView, id);
      if (ibRevert == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }

      id = R.id.iv_video_frame;
      ImageView ivVideoFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFrame == null) {
        break missingId;
      }

      id = R.id.resolution_value;
      TextView resolutionValue = ViewBindings.findChildViewById(rootView, id);
      if (resolutionValue == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The four AppCompatTextView fields need views of that class or a subclass under their ids;
      // a plain TextView there fails the implicit cast.
      id = R.id.tv_frame;
      AppCompatTextView tvFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvFrame == null) {
        break missingId;
      }

      id = R.id.tv_muja;
      AppCompatTextView tvMuja = ViewBindings.findChildViewById(rootView, id);
      if (tvMuja == null) {
        break missingId;
      }

      id = R.id.tv_revert;
      AppCompatTextView tvRevert = ViewBindings.findChildViewById(rootView, id);
      if (tvRevert == null) {
        break missingId;
      }

      id = R.id.tv_video_frame;
      AppCompatTextView tvVideoFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFrame == null) {
        break missingId;
      }

      id = R.id.video_value;
      TextView videoValue = ViewBindings.findChildViewById(rootView, id);
      if (videoValue == null) {
        break missingId;
      }

      id = R.id.view_resolution;
      FrameLayout viewResolution = ViewBindings.findChildViewById(rootView, id);
      if (viewResolution == null) {
        break missingId;
      }

      id = R.id.view_video;
      FrameLayout viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // Each image view and its FrameLayout group are looked up independently by id. For example,
      // if week_mode_0 exists but week_mode_0_group does not, the first check passes, and the
      // break happens at the second with id at R.id.week_mode_0_group.
      id = R.id.week_mode_0;
      ImageView weekMode0 = ViewBindings.findChildViewById(rootView, id);
      if (weekMode0 == null) {
        break missingId;
      }

      id = R.id.week_mode_0_group;
      FrameLayout weekMode0Group = ViewBindings.findChildViewById(rootView, id);
      if (weekMode0Group == null) {
        break missingId;
      }

      id = R.id.week_mode_1;
      ImageView weekMode1 = ViewBindings.findChildViewById(rootView, id);
      if (weekMode1 == null) {
        break missingId;
      }

      // Last lookup; passing it means all twenty children were found, and the code falls through
      // to the return.
      id = R.id.week_mode_1_group;
      FrameLayout weekMode1Group = ViewBindings.findChildViewById(rootView, id);
      if (weekMode1Group == null) {
        break missingId;
      }

      // Casting to LinearLayout ties bind to views whose root matches this layout's root type; a
      // different root throws ClassCastException.
      return new ActivityCameraSettingsBinding((LinearLayout) rootView, fhView, ibAuto, ibNoMark,
          ibRevert, ivBack, ivFrame, ivVideoFrame, resolutionValue, titleText, tvFrame, tvMuja,
          tvRevert, tvVideoFrame, videoValue, viewResolution, viewVideo, weekMode0, weekMode0Group,
          weekMode1, weekMode1Group);
    }
    // Only breaks reach this line, so id is always the first missing view, and getResourceName
    // turns it into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
