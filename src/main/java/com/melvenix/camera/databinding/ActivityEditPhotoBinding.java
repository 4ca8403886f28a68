/*
 * Binds the activity_edit_photo layout to typed fields for its thirteen required child views,
 * several of them project widgets such as the drag layout, the status bar layout, the share text
 * view and the watermark background. inflate creates the tree and defers to bind, which checks
 * each ID in a fixed order and returns a binding only when every view is present. A missing view
 * stops binding with an exception that names its resource. getRoot exposes the ConstraintLayout
 * root, and all fields are final.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.ClickTransparentTextView;
import com.melvenix.camera.widget.StatusBarLayout;
import com.melvenix.camera.widget.WaterMarkBgView;
import com.melvenix.wms.views.VDHLayout;

public final class ActivityEditPhotoBinding implements ViewBinding {

  /**
   * The root handed to bind, which must be a ConstraintLayout for the cast in bind to succeed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds whatever bind found under R.id.drag_view. findChildViewById is generic, so if that view
   * is not a VDHLayout, the assignment in bind throws ClassCastException rather than returning
   * null.
   */
  @NonNull
  public final VDHLayout dragView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivPreviewBitmap;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final StatusBarLayout statusbar;

  @NonNull
  public final TextView tvBottomRight;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ClickTransparentTextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWaterMark;

  @NonNull
  public final WaterMarkBgView waterBg;

  /**
   * Trusts its arguments as given; bind is the route that ensures each one is a view actually
   * found in the tree.
   */
  public ActivityEditPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull VDHLayout dragView,
      @NonNull ImageView ivBack, @NonNull ImageView ivPhoto, @NonNull ImageView ivPreviewBitmap,
      @NonNull ImageView ivVip, @NonNull StatusBarLayout statusbar, @NonNull TextView tvBottomRight,
      @NonNull TextView tvLocation, @NonNull TextView tvSave,
      @NonNull ClickTransparentTextView tvShare, @NonNull TextView tvTitle,
      @NonNull TextView tvWaterMark, @NonNull WaterMarkBgView waterBg) {
    this.rootView = rootView;
    this.dragView = dragView;
    this.ivBack = ivBack;
    this.ivPhoto = ivPhoto;
    this.ivPreviewBitmap = ivPreviewBitmap;
    this.ivVip = ivVip;
    this.statusbar = statusbar;
    this.tvBottomRight = tvBottomRight;
    this.tvLocation = tvLocation;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvWaterMark = tvWaterMark;
    this.waterBg = waterBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: with no parent the root's layout params are not resolved against a
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so the returned root is the layout's top
    // view rather than parent. parent must be non-null when attachToParent is true, since addView
    // below is then called on it.
    View root = inflater.inflate(R.layout.activity_edit_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhotoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup keeps the most recently tried ID available after the
      // labelled block is left, which is how the error message knows what failed.
      id = R.id.drag_view;
      VDHLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_preview_bitmap;
      ImageView ivPreviewBitmap = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewBitmap == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.statusbar;
      StatusBarLayout statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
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

      id = R.id.tv_share;
      // The declared type of each local fixes the type findChildViewById returns. Here a view with
      // this ID that is not a ClickTransparentTextView fails with ClassCastException, not with the
      // missing-view message.
      ClickTransparentTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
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

      id = R.id.water_bg;
      WaterMarkBgView waterBg = ViewBindings.findChildViewById(rootView, id);
      if (waterBg == null) {
        break missingId;
      }

      // Only reached once all thirteen required views were found.
      return new ActivityEditPhotoBinding((ConstraintLayout) rootView, dragView, ivBack, ivPhoto,
          ivPreviewBitmap, ivVip, statusbar, tvBottomRight, tvLocation, tvSave, tvShare, tvTitle,
          tvWaterMark, waterBg);
    }
    // Lookups stop at the first failure, so the message reports one ID even when several are
    // missing. If tv_title and water_bg were both absent, id would hold R.id.tv_title, and the
    // text would end with id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
