/*
 * Holds the views of layout third_login_layout: a LinearLayout root with two ImageViews, a nested
 * LinearLayout, a LinearLayoutCompat, a QMUISpanTouchFixTextView and a TextView. inflate creates
 * the tree and forwards the root to bind. bind finds the six children by ID in field order and
 * builds the binding only when all of them exist; otherwise it throws, naming the first missing
 * ID. The fields are public and final, so callers set text, listeners and visibility on them
 * directly.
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

public final class ThirdLoginLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout loginXgn;

  @NonNull
  public final LinearLayoutCompat privacy;

  /**
   * Typed as QMUISpanTouchFixTextView, so the layout must declare that class or a subclass under
   * tv_agreement, or bind throws ClassCastException.
   */
  @NonNull
  public final QMUISpanTouchFixTextView tvAgreement;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views without null checks; bind is the path that verifies them.
   */
  public ThirdLoginLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ImageView ivClose, @NonNull LinearLayout loginXgn,
      @NonNull LinearLayoutCompat privacy, @NonNull QMUISpanTouchFixTextView tvAgreement,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.loginXgn = loginXgn;
    this.privacy = privacy;
    this.tvAgreement = tvAgreement;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because parent.addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.third_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdLoginLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each search covers only views beneath rootView. A view with one of these IDs elsewhere in
    // the window is not found, and the root itself is not matched.
    missingId: {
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

      id = R.id.login_xgn;
      LinearLayout loginXgn = ViewBindings.findChildViewById(rootView, id);
      if (loginXgn == null) {
        break missingId;
      }

      id = R.id.privacy;
      LinearLayoutCompat privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      QMUISpanTouchFixTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new ThirdLoginLayoutBinding((LinearLayout) rootView, ivCheck, ivClose, loginXgn,
          privacy, tvAgreement, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
