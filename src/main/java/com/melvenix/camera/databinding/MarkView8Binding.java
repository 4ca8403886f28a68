/*
 * Binds mark_view_8, whose root is a FrameLayout, to thirteen typed child views: image views,
 * layouts, FontTextView labels, a FontTextClockView and a FixedRecyclerView. The inflate overloads
 * create the tree from R.layout.mark_view_8 and pass it to bind. bind finds each child by ID in a
 * fixed order and builds the binding only after all thirteen are found. Callers keep the returned
 * instance and read its final fields instead of repeating findViewById.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FixedRecyclerView;
import com.melvenix.camera.widget.FontTextClockView;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView8Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView blockImg;

  @NonNull
  public final LinearLayout customMark;

  @NonNull
  public final ImageView imprintLlIv;

  @NonNull
  public final FontTextView imprintLlTv;

  @NonNull
  public final ImageView ivImprint;

  @NonNull
  public final LinearLayout ivImprintLl;

  @NonNull
  public final ImageView ivPingpai;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FixedRecyclerView rl;

  @NonNull
  public final AppCompatImageView tagImg;

  @NonNull
  public final FontTextView tagTv;

  @NonNull
  public final RelativeLayout tagView;

  @NonNull
  public final FontTextClockView tvTime;

  public MarkView8Binding(@NonNull FrameLayout rootView, @NonNull ImageView blockImg,
      @NonNull LinearLayout customMark, @NonNull ImageView imprintLlIv,
      @NonNull FontTextView imprintLlTv, @NonNull ImageView ivImprint,
      @NonNull LinearLayout ivImprintLl, @NonNull ImageView ivPingpai, @NonNull ImageView ivVip,
      @NonNull FixedRecyclerView rl, @NonNull AppCompatImageView tagImg,
      @NonNull FontTextView tagTv, @NonNull RelativeLayout tagView,
      @NonNull FontTextClockView tvTime) {
    this.rootView = rootView;
    this.blockImg = blockImg;
    this.customMark = customMark;
    this.imprintLlIv = imprintLlIv;
    this.imprintLlTv = imprintLlTv;
    this.ivImprint = ivImprint;
    this.ivImprintLl = ivImprintLl;
    this.ivPingpai = ivPingpai;
    this.ivVip = ivVip;
    this.rl = rl;
    this.tagImg = tagImg;
    this.tagTv = tagTv;
    this.tagView = tagView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView8Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent, so no container layout params are generated
    // for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView8Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent; the root is attached afterwards only on request.
    View root = inflater.inflate(R.layout.mark_view_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView8Binding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on any null the break leaves it set to the ID that was
    // not found; a missing tagTv, for example, exits after ten successful lookups with id equal to
    // R.id.tagTv.
    missingId: {
      id = R.id.blockImg;
      ImageView blockImg = ViewBindings.findChildViewById(rootView, id);
      if (blockImg == null) {
        break missingId;
      }

      id = R.id.customMark;
      LinearLayout customMark = ViewBindings.findChildViewById(rootView, id);
      if (customMark == null) {
        break missingId;
      }

      id = R.id.imprint_ll_iv;
      ImageView imprintLlIv = ViewBindings.findChildViewById(rootView, id);
      if (imprintLlIv == null) {
        break missingId;
      }

      id = R.id.imprint_ll_tv;
      FontTextView imprintLlTv = ViewBindings.findChildViewById(rootView, id);
      if (imprintLlTv == null) {
        break missingId;
      }

      id = R.id.iv_imprint;
      ImageView ivImprint = ViewBindings.findChildViewById(rootView, id);
      if (ivImprint == null) {
        break missingId;
      }

      id = R.id.iv_imprint_ll;
      LinearLayout ivImprintLl = ViewBindings.findChildViewById(rootView, id);
      if (ivImprintLl == null) {
        break missingId;
      }

      id = R.id.iv_pingpai;
      ImageView ivPingpai = ViewBindings.findChildViewById(rootView, id);
      if (ivPingpai == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rl;
      FixedRecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tagImg;
      AppCompatImageView tagImg = ViewBindings.findChildViewById(rootView, id);
      if (tagImg == null) {
        break missingId;
      }

      id = R.id.tagTv;
      FontTextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.tagView;
      RelativeLayout tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tvTime;
      // This is the last lookup; reaching the return below means every required child was found,
      // so no field of the binding is null.
      FontTextClockView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new MarkView8Binding((FrameLayout) rootView, blockImg, customMark, imprintLlIv,
          imprintLlTv, ivImprint, ivImprintLl, ivPingpai, ivVip, rl, tagImg, tagTv, tagView,
          tvTime);
    }
    // Reached only through a break; turns the failed ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
