/*
 * Binds the views declared in the activity_main layout to typed final fields, so callers can reach
 * each one without looking it up again. inflate builds the layout and can attach it to a parent,
 * then hands the layout root to bind. bind looks up each required child by id in a fixed order and
 * builds the binding only when every lookup succeeds. If a lookup fails, it stops at that view and
 * throws a NullPointerException naming its resource. The constructor only stores the references,
 * and getRoot returns the layout root, so an instance holds no state beyond these fields.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.page.map.PhotoLineView;
import com.melvenix.camera.widget.CameraLayoutHelper;
import com.melvenix.camera.widget.ClickTransparentImage;
import com.melvenix.camera.widget.ClickTransparentTextView;
import com.melvenix.camera.widget.CountDownTimeView;
import com.melvenix.camera.widget.OptionView;
import com.melvenix.camera.widget.StateTextView;
import com.melvenix.camera.widget.StatusBarLayout;
import com.melvenix.camera.widget.WaterMarkBgView;
import com.melvenix.wms.views.CameraScaleView;
import com.melvenix.wms.views.VDHLayout;
import com.melvenix.wms.views.XRTHView;
import com.gcssloop.widget.RCFontTextView;
import com.gcssloop.widget.RCLinearLayout;
import com.gd.glrecord.egl.texture.EglRenderView;

/**
 * Holds one reference per view that has an id in the layout, plus the root. All fields are final
 * and set once in the constructor, so a binding always reflects the single view tree it was built
 * from.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout root. bind obtains it by casting the view it is given, so the layout's top-level
   * element must stay a ConstraintLayout or binding fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView adView;

  /**
   * Held as a plain SurfaceView, so callers that need its surface go through its SurfaceHolder
   * rather than through this binding.
   */
  @NonNull
  public final SurfaceView cameraOnTextureSurfaceView;

  @NonNull
  public final CameraScaleView cameraScale;

  @NonNull
  public final ConstraintLayout clBitmapPreview;

  @NonNull
  public final ConstraintLayout clCameraMore;

  @NonNull
  public final FrameLayout clCameraOptions;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final VDHLayout dragView;

  @NonNull
  public final EglRenderView glRenderView;

  @NonNull
  public final CameraLayoutHelper helper;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final ClickTransparentImage ivLight;

  @NonNull
  public final WaterMarkBgView ivMarkBg;

  @NonNull
  public final ClickTransparentImage ivOption;

  @NonNull
  public final ImageView ivPhotoImage;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final TextView ivRecordTime;

  @NonNull
  public final ClickTransparentImage ivSure;

  @NonNull
  public final ClickTransparentImage ivSwitch;

  @NonNull
  public final AppCompatImageView ivTakeCamera;

  @NonNull
  public final ImageView ivVipSign;

  @NonNull
  public final ImageView locationButton;

  @NonNull
  public final LinearLayout locationItem;

  @NonNull
  public final RCLinearLayout locationViewGroup;

  @NonNull
  public final ImageView mainInviteMoney;

  @NonNull
  public final FrameLayout noPermission;

  @NonNull
  public final OptionView optionView;

  @NonNull
  public final LinearLayout photo;

  @NonNull
  public final PhotoLineView photoView;

  @NonNull
  public final FrameLayout previewContainer;

  /**
   * Group is a ConstraintLayout helper that sets visibility and elevation on the views it
   * references together, so changing this one view can show or hide several siblings at once.
   */
  @NonNull
  public final Group recordGroup;

  @NonNull
  public final LinearLayout recordLl;

  @NonNull
  public final LinearLayout refreshItem;

  @NonNull
  public final StatusBarLayout statusBar;

  @NonNull
  public final LinearLayout takeContainerRl;

  @NonNull
  public final FrameLayout takeEffect;

  /**
   * Another ConstraintLayout Group. Like recordGroup, it fans visibility changes out to its
   * referenced views instead of drawing anything itself.
   */
  @NonNull
  public final Group takeGroup;

  @NonNull
  public final RCFontTextView tvHowto;

  @NonNull
  public final ClickTransparentTextView tvLocation;

  @NonNull
  public final ClickTransparentTextView tvMy;

  @NonNull
  public final ClickTransparentTextView tvPhoto;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final ClickTransparentTextView tvRephotograph;

  @NonNull
  public final ClickTransparentTextView tvShare;

  @NonNull
  public final StateTextView tvTakePhoto;

  @NonNull
  public final StateTextView tvTakeVideo;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ClickTransparentTextView tvWaterMark;

  @NonNull
  public final CountDownTimeView viewCountdown;

  /**
   * CameraX PreviewView. A camera Preview use case shows frames here once the preview is given
   * this view's surface provider.
   */
  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final XRTHView xrthView;

  /**
   * Stores each argument as given, without checking it. The NonNull annotations only inform
   * tooling. In normal use the arguments come from bind, which passes a view only after confirming
   * its lookup was not null.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adView,
      @NonNull SurfaceView cameraOnTextureSurfaceView, @NonNull CameraScaleView cameraScale,
      @NonNull ConstraintLayout clBitmapPreview, @NonNull ConstraintLayout clCameraMore,
      @NonNull FrameLayout clCameraOptions, @NonNull ConstraintLayout clPreview,
      @NonNull VDHLayout dragView, @NonNull EglRenderView glRenderView,
      @NonNull CameraLayoutHelper helper, @NonNull ImageView ivFocus,
      @NonNull ClickTransparentImage ivLight, @NonNull WaterMarkBgView ivMarkBg,
      @NonNull ClickTransparentImage ivOption, @NonNull ImageView ivPhotoImage,
      @NonNull ImageView ivPreview, @NonNull ImageView ivRecord, @NonNull TextView ivRecordTime,
      @NonNull ClickTransparentImage ivSure, @NonNull ClickTransparentImage ivSwitch,
      @NonNull AppCompatImageView ivTakeCamera, @NonNull ImageView ivVipSign,
      @NonNull ImageView locationButton, @NonNull LinearLayout locationItem,
      @NonNull RCLinearLayout locationViewGroup, @NonNull ImageView mainInviteMoney,
      @NonNull FrameLayout noPermission, @NonNull OptionView optionView,
      @NonNull LinearLayout photo, @NonNull PhotoLineView photoView,
      @NonNull FrameLayout previewContainer, @NonNull Group recordGroup,
      @NonNull LinearLayout recordLl, @NonNull LinearLayout refreshItem,
      @NonNull StatusBarLayout statusBar, @NonNull LinearLayout takeContainerRl,
      @NonNull FrameLayout takeEffect, @NonNull Group takeGroup, @NonNull RCFontTextView tvHowto,
      @NonNull ClickTransparentTextView tvLocation, @NonNull ClickTransparentTextView tvMy,
      @NonNull ClickTransparentTextView tvPhoto, @NonNull TextView tvRecord,
      @NonNull ClickTransparentTextView tvRephotograph, @NonNull ClickTransparentTextView tvShare,
      @NonNull StateTextView tvTakePhoto, @NonNull StateTextView tvTakeVideo,
      @NonNull TextView tvTips, @NonNull ClickTransparentTextView tvWaterMark,
      @NonNull CountDownTimeView viewCountdown, @NonNull PreviewView viewFinder,
      @NonNull XRTHView xrthView) {
    // Each assignment is independent, so their order carries no meaning. What must match is the
    // parameter order used by the call in bind.
    this.rootView = rootView;
    this.adView = adView;
    this.cameraOnTextureSurfaceView = cameraOnTextureSurfaceView;
    this.cameraScale = cameraScale;
    this.clBitmapPreview = clBitmapPreview;
    this.clCameraMore = clCameraMore;
    this.clCameraOptions = clCameraOptions;
    this.clPreview = clPreview;
    this.dragView = dragView;
    this.glRenderView = glRenderView;
    this.helper = helper;
    this.ivFocus = ivFocus;
    this.ivLight = ivLight;
    this.ivMarkBg = ivMarkBg;
    this.ivOption = ivOption;
    this.ivPhotoImage = ivPhotoImage;
    this.ivPreview = ivPreview;
    this.ivRecord = ivRecord;
    this.ivRecordTime = ivRecordTime;
    this.ivSure = ivSure;
    this.ivSwitch = ivSwitch;
    this.ivTakeCamera = ivTakeCamera;
    this.ivVipSign = ivVipSign;
    this.locationButton = locationButton;
    this.locationItem = locationItem;
    this.locationViewGroup = locationViewGroup;
    this.mainInviteMoney = mainInviteMoney;
    this.noPermission = noPermission;
    this.optionView = optionView;
    this.photo = photo;
    this.photoView = photoView;
    this.previewContainer = previewContainer;
    this.recordGroup = recordGroup;
    this.recordLl = recordLl;
    this.refreshItem = refreshItem;
    this.statusBar = statusBar;
    this.takeContainerRl = takeContainerRl;
    this.takeEffect = takeEffect;
    this.takeGroup = takeGroup;
    this.tvHowto = tvHowto;
    this.tvLocation = tvLocation;
    this.tvMy = tvMy;
    this.tvPhoto = tvPhoto;
    this.tvRecord = tvRecord;
    this.tvRephotograph = tvRephotograph;
    this.tvShare = tvShare;
    this.tvTakePhoto = tvTakePhoto;
    this.tvTakeVideo = tvTakeVideo;
    this.tvTips = tvTips;
    this.tvWaterMark = tvWaterMark;
    this.viewCountdown = viewCountdown;
    this.viewFinder = viewFinder;
    this.xrthView = xrthView;
  }

  /**
   * Implements the single ViewBinding method. It is declared with the narrower ConstraintLayout
   * return type, so callers get layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout is inflated detached. With no parent,
   * LayoutInflater does not turn the root's layout_ attributes into LayoutParams. This form
   * therefore suits a root later passed to an activity's setContentView.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build the root's LayoutParams even if
   * attachToParent is false. When attachToParent is true, parent must not be null, or the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching, so the inflater returns the layout root
    // itself. With true it would return the parent, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaching by hand after inflation gives the same result as letting the inflater attach,
    // while keeping hold of the root that bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same root view is bound whether or not it was attached, so the binding's fields never
    // depend on the parent.
    return bind(root);
  }

  /**
   * Works on a view tree that already exists, such as one inflated elsewhere or included in
   * another layout. It performs no inflation, and every view is looked up beneath the given root.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the code
    // that throws. For example, if iv_focus is absent, the lookups before it succeed, the break
    // fires with id equal to R.id.iv_focus, and the exception names that view.
    missingId: {
      id = R.id.ad_view;
      // findChildViewById returns null when no view with the id is found, which is what triggers
      // the break. The generic result is cast to the declared variable type at assignment. A view
      // that exists but has a different class therefore throws ClassCastException here, not the
      // missing-view exception.
      ImageView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // Binding names drop underscores and camel-case the id, so cameraOnTexture_surfaceView
      // becomes cameraOnTextureSurfaceView. Search by the resource id, not the field name, when
      // tracing a view back to the layout.
      id = R.id.cameraOnTexture_surfaceView;
      SurfaceView cameraOnTextureSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (cameraOnTextureSurfaceView == null) {
        break missingId;
      }

      id = R.id.camera_scale;
      CameraScaleView cameraScale = ViewBindings.findChildViewById(rootView, id);
      if (cameraScale == null) {
        break missingId;
      }

      id = R.id.cl_bitmap_preview;
      ConstraintLayout clBitmapPreview = ViewBindings.findChildViewById(rootView, id);
      if (clBitmapPreview == null) {
        break missingId;
      }

      id = R.id.cl_camera_more;
      ConstraintLayout clCameraMore = ViewBindings.findChildViewById(rootView, id);
      if (clCameraMore == null) {
        break missingId;
      }

      id = R.id.cl_camera_options;
      FrameLayout clCameraOptions = ViewBindings.findChildViewById(rootView, id);
      if (clCameraOptions == null) {
        break missingId;
      }

      id = R.id.cl_preview;
      ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
      if (clPreview == null) {
        break missingId;
      }

      id = R.id.dragView;
      VDHLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.glRenderView;
      EglRenderView glRenderView = ViewBindings.findChildViewById(rootView, id);
      if (glRenderView == null) {
        break missingId;
      }

      // The helper id resolves to a CameraLayoutHelper. Because it is looked up like any other
      // view, it must exist in the tree, or binding fails.
      id = R.id.helper;
      CameraLayoutHelper helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      ImageView ivFocus = ViewBindings.findChildViewById(rootView, id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ClickTransparentImage ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.iv_mark_bg;
      WaterMarkBgView ivMarkBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkBg == null) {
        break missingId;
      }

      id = R.id.iv_option;
      ClickTransparentImage ivOption = ViewBindings.findChildViewById(rootView, id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.iv_photo_image;
      ImageView ivPhotoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoImage == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_record_time;
      TextView ivRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordTime == null) {
        break missingId;
      }

      id = R.id.iv_sure;
      ClickTransparentImage ivSure = ViewBindings.findChildViewById(rootView, id);
      if (ivSure == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      ClickTransparentImage ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.iv_take_camera;
      AppCompatImageView ivTakeCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivTakeCamera == null) {
        break missingId;
      }

      id = R.id.iv_vip_sign;
      ImageView ivVipSign = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSign == null) {
        break missingId;
      }

      id = R.id.location_button;
      ImageView locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.location_item;
      LinearLayout locationItem = ViewBindings.findChildViewById(rootView, id);
      if (locationItem == null) {
        break missingId;
      }

      id = R.id.location_view_group;
      RCLinearLayout locationViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationViewGroup == null) {
        break missingId;
      }

      id = R.id.main_invite_money;
      ImageView mainInviteMoney = ViewBindings.findChildViewById(rootView, id);
      if (mainInviteMoney == null) {
        break missingId;
      }

      id = R.id.noPermission;
      FrameLayout noPermission = ViewBindings.findChildViewById(rootView, id);
      if (noPermission == null) {
        break missingId;
      }

      id = R.id.optionView;
      OptionView optionView = ViewBindings.findChildViewById(rootView, id);
      if (optionView == null) {
        break missingId;
      }

      id = R.id.photo;
      LinearLayout photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoLineView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.preview_container;
      FrameLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      // A ConstraintLayout Group is a real View in the hierarchy, so it carries an id and can be
      // found the same way as visible widgets.
      id = R.id.record_group;
      Group recordGroup = ViewBindings.findChildViewById(rootView, id);
      if (recordGroup == null) {
        break missingId;
      }

      id = R.id.record_ll;
      LinearLayout recordLl = ViewBindings.findChildViewById(rootView, id);
      if (recordLl == null) {
        break missingId;
      }

      id = R.id.refresh_item;
      LinearLayout refreshItem = ViewBindings.findChildViewById(rootView, id);
      if (refreshItem == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.take_container_rl;
      LinearLayout takeContainerRl = ViewBindings.findChildViewById(rootView, id);
      if (takeContainerRl == null) {
        break missingId;
      }

      // The ids mix naming styles, with takeEffect here and take_group next. Both map to
      // camel-case fields, so a renamed id in the layout changes the field name callers use.
      id = R.id.takeEffect;
      FrameLayout takeEffect = ViewBindings.findChildViewById(rootView, id);
      if (takeEffect == null) {
        break missingId;
      }

      id = R.id.take_group;
      Group takeGroup = ViewBindings.findChildViewById(rootView, id);
      if (takeGroup == null) {
        break missingId;
      }

      id = R.id.tv_howto;
      RCFontTextView tvHowto = ViewBindings.findChildViewById(rootView, id);
      if (tvHowto == null) {
        break missingId;
      }

      id = R.id.tv_location;
      ClickTransparentTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_my;
      ClickTransparentTextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      ClickTransparentTextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_rephotograph;
      ClickTransparentTextView tvRephotograph = ViewBindings.findChildViewById(rootView, id);
      if (tvRephotograph == null) {
        break missingId;
      }

      id = R.id.tv_share;
      ClickTransparentTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      StateTextView tvTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_take_video;
      StateTextView tvTakeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeVideo == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_water_mark;
      ClickTransparentTextView tvWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterMark == null) {
        break missingId;
      }

      id = R.id.view_countdown;
      CountDownTimeView viewCountdown = ViewBindings.findChildViewById(rootView, id);
      if (viewCountdown == null) {
        break missingId;
      }

      // viewFinder must be present for binding to succeed, so a layout variant without the camera
      // preview cannot use this binding class.
      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The resource id is xrth while the field is xrthView. The field name therefore differs from
      // the id, so search for R.id.xrth when locating this view in the layout.
      id = R.id.xrth;
      XRTHView xrthView = ViewBindings.findChildViewById(rootView, id);
      if (xrthView == null) {
        break missingId;
      }

      // Only reached when every lookup found its view. The cast on rootView assumes the layout
      // root is a ConstraintLayout. The arguments follow the constructor's parameter order
      // exactly. Many parameters share a type, such as the ImageView and ClickTransparentTextView
      // ones, so swapping two of them would still compile while binding the wrong views.
      return new ActivityMainBinding((ConstraintLayout) rootView, adView,
          cameraOnTextureSurfaceView, cameraScale, clBitmapPreview, clCameraMore, clCameraOptions,
          clPreview, dragView, glRenderView, helper, ivFocus, ivLight, ivMarkBg, ivOption,
          ivPhotoImage, ivPreview, ivRecord, ivRecordTime, ivSure, ivSwitch, ivTakeCamera,
          ivVipSign, locationButton, locationItem, locationViewGroup, mainInviteMoney, noPermission,
          optionView, photo, photoView, previewContainer, recordGroup, recordLl, refreshItem,
          statusBar, takeContainerRl, takeEffect, takeGroup, tvHowto, tvLocation, tvMy, tvPhoto,
          tvRecord, tvRephotograph, tvShare, tvTakePhoto, tvTakeVideo, tvTips, tvWaterMark,
          viewCountdown, viewFinder, xrthView);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // the numeric id into its package:type/entry name, for example a name ending in id/iv_sure. It
    // throws Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException because the lookup returned null. The message joins a fixed
    // prefix with the resource name so the failing view can be found in the layout without
    // decoding the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
