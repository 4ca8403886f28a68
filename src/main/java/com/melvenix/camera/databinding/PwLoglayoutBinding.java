/*
 * Holds typed references to the LinearLayout root and thirteen children of the pw_loglayout
 * layout. These include text, image and container views plus a LinearLayoutCompat and a
 * QMUISpanTouchFixTextView. inflate builds the tree and passes it to bind. bind looks up each
 * child by id in a fixed order and creates the binding only when all thirteen are present;
 * otherwise it throws, naming the first id that failed. Each lookup result is assigned to its
 * declared type, so the layout must use matching view classes.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.wms.views.QMUISpanTouchFixTextView;

public final class PwLoglayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accountLogin;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQQ;

  @NonNull
  public final ImageView ivYouke;

  @NonNull
  public final LinearLayoutCompat privacy;

  @NonNull
  public final QMUISpanTouchFixTextView tvAgreement;

  @NonNull
  public final TextView tvQQ;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYouke;

  @NonNull
  public final LinearLayout viewQq;

  @NonNull
  public final LinearLayout viewTourists;

  @NonNull
  public final LinearLayout viewWechat;

  /**
   * Assigns all fourteen views without checking them. Only bind ensures they were found under one
   * root with matching types.
   */
  public PwLoglayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView accountLogin,
      @NonNull ImageView ivCheck, @NonNull ImageView ivClose, @NonNull ImageView ivQQ,
      @NonNull ImageView ivYouke, @NonNull LinearLayoutCompat privacy,
      @NonNull QMUISpanTouchFixTextView tvAgreement, @NonNull TextView tvQQ,
      @NonNull TextView tvTitle, @NonNull TextView tvYouke, @NonNull LinearLayout viewQq,
      @NonNull LinearLayout viewTourists, @NonNull LinearLayout viewWechat) {
    this.rootView = rootView;
    this.accountLogin = accountLogin;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.ivQQ = ivQQ;
    this.ivYouke = ivYouke;
    this.privacy = privacy;
    this.tvAgreement = tvAgreement;
    this.tvQQ = tvQQ;
    this.tvTitle = tvTitle;
    this.tvYouke = tvYouke;
    this.viewQq = viewQq;
    this.viewTourists = viewTourists;
    this.viewWechat = viewWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PwLoglayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PwLoglayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is always the layout's
    // root. It is added to parent separately, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.pw_loglayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PwLoglayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs, so at any break id is the first missing view.
      // For example, if iv_QQ and view_wechat were both absent, the error would name iv_QQ and the
      // later lookups would never run.
      id = R.id.accountLogin;
      TextView accountLogin = ViewBindings.findChildViewById(rootView, id);
      if (accountLogin == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_QQ;
      ImageView ivQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.iv_youke;
      ImageView ivYouke = ViewBindings.findChildViewById(rootView, id);
      if (ivYouke == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayoutCompat privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      // The layout must declare this view as a QMUISpanTouchFixTextView, because the result is
      // assigned to that type.
      QMUISpanTouchFixTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_QQ;
      TextView tvQQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQQ == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_youke;
      TextView tvYouke = ViewBindings.findChildViewById(rootView, id);
      if (tvYouke == null) {
        break missingId;
      }

      id = R.id.view_qq;
      LinearLayout viewQq = ViewBindings.findChildViewById(rootView, id);
      if (viewQq == null) {
        break missingId;
      }

      id = R.id.view_tourists;
      LinearLayout viewTourists = ViewBindings.findChildViewById(rootView, id);
      if (viewTourists == null) {
        break missingId;
      }

      id = R.id.view_wechat;
      LinearLayout viewWechat = ViewBindings.findChildViewById(rootView, id);
      if (viewWechat == null) {
        break missingId;
      }

      // Reached only once all thirteen lookups have succeeded. The cast requires the layout's root
      // to be a LinearLayout.
      return new PwLoglayoutBinding((LinearLayout) rootView, accountLogin, ivCheck, ivClose, ivQQ,
          ivYouke, privacy, tvAgreement, tvQQ, tvTitle, tvYouke, viewQq, viewTourists, viewWechat);
    }
    // Maps the failed id to its resource name, for example package:id/iv_close, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
