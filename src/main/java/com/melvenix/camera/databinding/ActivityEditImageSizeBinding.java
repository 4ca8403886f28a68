/*
 * Gives typed access to the nine required child views of the activity_edit_image_size layout,
 * under a LinearLayout root. inflate builds the tree and passes it to bind, and bind can also take
 * a tree inflated elsewhere. bind looks up each required ID in turn and builds the binding only if
 * every lookup succeeds, otherwise it throws. The fields never change after construction.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class ActivityEditImageSizeBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout alphLl;

  @NonNull
  public final FrameLayout barLl;

  @NonNull
  public final TextView btComplete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout markFl;

  @NonNull
  public final SeekBar sbW;

  @NonNull
  public final SeekBar sbX;

  @NonNull
  public final LinearLayout sizeLl;

  @NonNull
  public final TextView tvChange;

  /**
   * No null checks happen here; building through bind is what ensures every field refers to a
   * found view.
   */
  public ActivityEditImageSizeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alphLl,
      @NonNull FrameLayout barLl, @NonNull TextView btComplete, @NonNull ImageView ivBack,
      @NonNull RelativeLayout markFl, @NonNull SeekBar sbW, @NonNull SeekBar sbX,
      @NonNull LinearLayout sizeLl, @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.alphLl = alphLl;
    this.barLl = barLl;
    this.btComplete = btComplete;
    this.ivBack = ivBack;
    this.markFl = markFl;
    this.sbW = sbW;
    this.sbX = sbX;
    this.sizeLl = sizeLl;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditImageSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditImageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so root is always the layout's top view. When
    // attachToParent is true, the manual addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_image_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditImageSizeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a null result, it identifies the missing
      // view for the error message after the block.
      id = R.id.alph_ll;
      LinearLayout alphLl = ViewBindings.findChildViewById(rootView, id);
      if (alphLl == null) {
        break missingId;
      }

      id = R.id.bar_ll;
      FrameLayout barLl = ViewBindings.findChildViewById(rootView, id);
      if (barLl == null) {
        break missingId;
      }

      id = R.id.bt_complete;
      TextView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mark_fl;
      RelativeLayout markFl = ViewBindings.findChildViewById(rootView, id);
      if (markFl == null) {
        break missingId;
      }

      id = R.id.sb_w;
      SeekBar sbW = ViewBindings.findChildViewById(rootView, id);
      if (sbW == null) {
        break missingId;
      }

      id = R.id.sb_x;
      SeekBar sbX = ViewBindings.findChildViewById(rootView, id);
      if (sbX == null) {
        break missingId;
      }

      id = R.id.size_ll;
      LinearLayout sizeLl = ViewBindings.findChildViewById(rootView, id);
      if (sizeLl == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      // Only reached once all nine views have been found.
      return new ActivityEditImageSizeBinding((LinearLayout) rootView, alphLl, barLl, btComplete,
          ivBack, markFl, sbW, sbX, sizeLl, tvChange);
    }
    // Only the first absent ID in lookup order is named. With both sb_w and sb_x missing, the
    // search stops at sb_w, so the exception text ends in id/sb_w.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
