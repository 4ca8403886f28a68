/*
 * Inflates or binds the activity_head layout and exposes a LinearLayout root plus twelve named
 * children as final fields. inflate builds the view tree and defers to bind. bind searches the
 * tree for each id in a set order, with bar first and view_bind last; on the first null it jumps
 * past the constructor and throws, naming that id. Once built, the binding only holds references
 * and does no further lookups.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;
import com.suke.widget.SwitchButton;

public final class ActivityHeadBinding implements ViewBinding {
  /**
   * Unlike the ConstraintLayout roots in the other bindings here, this root is a LinearLayout, and
   * bind casts the given view to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatusBarLayout bar;

  @NonNull
  public final FrameLayout btnLogout;

  @NonNull
  public final FrameLayout btnQuit;

  /**
   * A SwitchButton from com.suke.widget, found by R.id.ib_auto.
   */
  @NonNull
  public final SwitchButton ibAuto;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final FrameLayout one;

  @NonNull
  public final FrameLayout personalizationGroup;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTipBind;

  /**
   * Found by R.id.two and typed as ConstraintLayout, while one is a FrameLayout. The lookup's
   * generic result is cast to the declared type on assignment, so a layout element of another type
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout two;

  @NonNull
  public final FrameLayout viewBind;

  /**
   * Assigns all thirteen references without checks; the path through bind is what ensures none of
   * them is null.
   */
  public ActivityHeadBinding(@NonNull LinearLayout rootView, @NonNull StatusBarLayout bar,
      @NonNull FrameLayout btnLogout, @NonNull FrameLayout btnQuit, @NonNull SwitchButton ibAuto,
      @NonNull ImageView ivBack, @NonNull ImageView ivHead, @NonNull FrameLayout one,
      @NonNull FrameLayout personalizationGroup, @NonNull TextView tvNickname,
      @NonNull TextView tvTipBind, @NonNull ConstraintLayout two, @NonNull FrameLayout viewBind) {
    this.rootView = rootView;
    this.bar = bar;
    this.btnLogout = btnLogout;
    this.btnQuit = btnQuit;
    this.ibAuto = ibAuto;
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.one = one;
    this.personalizationGroup = personalizationGroup;
    this.tvNickname = tvNickname;
    this.tvTipBind = tvTipBind;
    this.two = two;
    this.viewBind = viewBind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build layout params because attachToRoot is false; attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_head, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // The lookup order decides which id gets reported: if both bar and view_bind are absent, the
    // message names bar, because the block exits at the first null.
    missingId: {
      id = R.id.bar;
      StatusBarLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      FrameLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_quit;
      FrameLayout btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.ib_auto;
      SwitchButton ibAuto = ViewBindings.findChildViewById(rootView, id);
      if (ibAuto == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.one;
      FrameLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.personalization_group;
      FrameLayout personalizationGroup = ViewBindings.findChildViewById(rootView, id);
      if (personalizationGroup == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_tip_bind;
      TextView tvTipBind = ViewBindings.findChildViewById(rootView, id);
      if (tvTipBind == null) {
        break missingId;
      }

      id = R.id.two;
      ConstraintLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.view_bind;
      FrameLayout viewBind = ViewBindings.findChildViewById(rootView, id);
      if (viewBind == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException here,
      // after all twelve lookups have passed.
      return new ActivityHeadBinding((LinearLayout) rootView, bar, btnLogout, btnQuit, ibAuto,
          ivBack, ivHead, one, personalizationGroup, tvNickname, tvTipBind, two, viewBind);
    }
    // For example, an absent tv_tip_bind gives "Missing required view with ID:
    // com.melvenix.camera:id/tv_tip_bind".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
