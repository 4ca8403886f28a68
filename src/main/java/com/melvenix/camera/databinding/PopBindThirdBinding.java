/*
 * Typed holder for the pop_bind_third layout, exposing eleven children plus the root. Some fields
 * are TextView or ImageView, and three are plain View. The inflate overloads build the tree and
 * call bind. bind requires each id to be present, checks them in a fixed order, and throws on the
 * first absent one. Because the fields are final and set once, a holder always reflects the tree
 * it was bound to.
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

public final class PopBindThirdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView avWechat;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDuanxin;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final TextView tvDuanxin;

  @NonNull
  public final TextView tvQQ;

  /**
   * Bound from the id tv_qq, while tvQQ is bound from tv_QQ. The two ids differ only in letter
   * case and resolve to separate views.
   */
  @NonNull
  public final View tvQqView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so no TextView methods are available through this field.
   */
  @NonNull
  public final View tvWechat;

  @NonNull
  public final View viewDuanxin;

  /**
   * Stores each reference directly without validation.
   */
  public PopBindThirdBinding(@NonNull ConstraintLayout rootView, @NonNull TextView avWechat,
      @NonNull ImageView ivClose, @NonNull ImageView ivDuanxin, @NonNull ImageView ivQQ,
      @NonNull ImageView ivWechat, @NonNull TextView tvDuanxin, @NonNull TextView tvQQ,
      @NonNull View tvQqView, @NonNull TextView tvTitle, @NonNull View tvWechat,
      @NonNull View viewDuanxin) {
    this.rootView = rootView;
    this.avWechat = avWechat;
    this.ivClose = ivClose;
    this.ivDuanxin = ivDuanxin;
    this.ivQQ = ivQQ;
    this.ivWechat = ivWechat;
    this.tvDuanxin = tvDuanxin;
    this.tvQQ = tvQQ;
    this.tvQqView = tvQqView;
    this.tvTitle = tvTitle;
    this.tvWechat = tvWechat;
    this.viewDuanxin = viewDuanxin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopBindThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-based layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBindThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is this layout's root and bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.pop_bind_third, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise a
      // NullPointerException is thrown here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBindThirdBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so its last value survives a break and identifies the failed
    // lookup.
    int id;
    missingId: {
      id = R.id.av_wechat;
      TextView avWechat = ViewBindings.findChildViewById(rootView, id);
      if (avWechat == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_duanxin;
      ImageView ivDuanxin = ViewBindings.findChildViewById(rootView, id);
      if (ivDuanxin == null) {
        break missingId;
      }

      id = R.id.iv_QQ;
      // Lookups are case-sensitive by resource id. iv_QQ here and tv_QQ and tv_qq below are each
      // resolved on their own.
      ImageView ivQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.tv_duanxin;
      TextView tvDuanxin = ViewBindings.findChildViewById(rootView, id);
      if (tvDuanxin == null) {
        break missingId;
      }

      id = R.id.tv_QQ;
      TextView tvQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      // A plain View lookup accepts any view class, so this one cannot fail on type; it returns
      // null only if the id is absent.
      View tvQqView = ViewBindings.findChildViewById(rootView, id);
      if (tvQqView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      View tvWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.view_duanxin;
      View viewDuanxin = ViewBindings.findChildViewById(rootView, id);
      if (viewDuanxin == null) {
        break missingId;
      }

      // The cast means the layout root must be a ConstraintLayout.
      return new PopBindThirdBinding((ConstraintLayout) rootView, avWechat, ivClose, ivDuanxin, ivQQ,
          ivWechat, tvDuanxin, tvQQ, tvQqView, tvTitle, tvWechat, viewDuanxin);
    }
    // For example, if both iv_close and view_duanxin are absent, only iv_close is named, because
    // its check breaks out before the rest run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
