/*
 * Binds the person-center layout to its ConstraintLayout root and 26 required child views held as
 * public final fields. inflate builds the view from R.layout.activity_person_center and passes it
 * to bind. bind resolves the children in a fixed order and passes them positionally to the
 * constructor, stopping at the first one missing with a NullPointerException that carries its
 * resource name. Several fields are named differently from their IDs, and the constructor takes
 * its arguments in lookup order rather than field order, so both must be kept in step when the
 * layout changes.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;

public final class ActivityPersonCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout about;

  /**
   * Filled from the ivAgreement parameter, that is R.id.iv_agreement; the field name drops the
   * prefix the ID carries.
   */
  @NonNull
  public final ImageView agreement;

  @NonNull
  public final StatusBarLayout fhview;

  @NonNull
  public final ImageView ivBack;

  /**
   * Declared as TextView despite its prefix. The lookup in bind assigns to a TextView, so a view
   * of an unrelated class under iv_btn_continue would fail that assignment with ClassCastException
   * rather than produce the missing-ID error.
   */
  @NonNull
  public final TextView ivBtnContinue;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final ImageView ivUseCourse;

  @NonNull
  public final ImageView ivVipState;

  /**
   * Set from the clOpenVip parameter (R.id.cl_open_vip), which is the third constructor argument
   * even though the field is declared here.
   */
  @NonNull
  public final ConstraintLayout openVip;

  /**
   * An ImageView bound from R.id.rl_open_vip, separate from openVip above.
   */
  @NonNull
  public final ImageView rlOpenVip;

  /**
   * Looked up as AppCompatTextView, as is tvUseCourse, so a plain TextView under either ID would
   * fail the cast in bind.
   */
  @NonNull
  public final AppCompatTextView service;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvUseCourse;

  /**
   * Typed as plain View, so any view class under view_privacy is accepted. viewService,
   * viewSuggestion, viewUseCourse and viewUserAgreement are the same, while viewWodeBj is an
   * ImageView.
   */
  @NonNull
  public final View viewPrivacy;

  @NonNull
  public final View viewService;

  @NonNull
  public final View viewSuggestion;

  @NonNull
  public final View viewUseCourse;

  @NonNull
  public final View viewUserAgreement;

  @NonNull
  public final ImageView viewWodeBj;

  @NonNull
  public final ImageView wire;

  @NonNull
  public final ImageView wireTwo1;

  @NonNull
  public final ImageView wireTwo2;

  /**
   * Stores the references without checking them. The parameter order is the lookup order in bind,
   * not the field order. Runs of neighbouring parameters share a type, such as the ImageViews and
   * the Views, so swapping two of them still compiles and silently binds the wrong view.
   */
  public ActivityPersonCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout about, @NonNull ConstraintLayout clOpenVip,
      @NonNull StatusBarLayout fhview,
      @NonNull ImageView ivAgreement, @NonNull ImageView ivBack, @NonNull TextView ivBtnContinue,
      @NonNull ImageView ivHead, @NonNull ImageView ivPrivacy, @NonNull ImageView ivTime,
      @NonNull ImageView ivUseCourse, @NonNull ImageView ivVipState, @NonNull ImageView rlOpenVip,
      @NonNull AppCompatTextView service, @NonNull TextView tvDes, @NonNull TextView tvId,
      @NonNull TextView tvName, @NonNull AppCompatTextView tvUseCourse, @NonNull View viewPrivacy,
      @NonNull View viewService, @NonNull View viewSuggestion, @NonNull View viewUseCourse,
      @NonNull View viewUserAgreement, @NonNull ImageView viewWodeBj, @NonNull ImageView wire,
      @NonNull ImageView wireTwo1, @NonNull ImageView wireTwo2) {
    this.rootView = rootView;
    this.about = about;
    this.agreement = ivAgreement;
    this.fhview = fhview;
    this.ivBack = ivBack;
    this.ivBtnContinue = ivBtnContinue;
    this.ivHead = ivHead;
    this.ivPrivacy = ivPrivacy;
    this.ivTime = ivTime;
    this.ivUseCourse = ivUseCourse;
    this.ivVipState = ivVipState;
    this.openVip = clOpenVip;
    this.rlOpenVip = rlOpenVip;
    this.service = service;
    this.tvDes = tvDes;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvUseCourse = tvUseCourse;
    this.viewPrivacy = viewPrivacy;
    this.viewService = viewService;
    this.viewSuggestion = viewSuggestion;
    this.viewUseCourse = viewUseCourse;
    this.viewUserAgreement = viewUserAgreement;
    this.viewWodeBj = viewWodeBj;
    this.wire = wire;
    this.wireTwo1 = wireTwo1;
    this.wireTwo2 = wireTwo2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent to create fitting LayoutParams.
    // Attaching is left to addView, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_person_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonCenterBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes its ID to id before the lookup, so breaking out of this labeled block on a
    // null result leaves exactly the failed ID for the message. Lookups follow the constructor's
    // parameter order, so if both iv_back and wire are absent, iv_back is the one reported.
    missingId: {
      id = R.id.about;
      RelativeLayout about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }

      id = R.id.cl_open_vip;
      ConstraintLayout clOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (clOpenVip == null) {
        break missingId;
      }

      id = R.id.fhview;
      StatusBarLayout fhview = ViewBindings.findChildViewById(rootView, id);
      if (fhview == null) {
        break missingId;
      }

      id = R.id.iv_agreement;
      ImageView ivAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreement == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_btn_continue;
      TextView ivBtnContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnContinue == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_privacy;
      ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.iv_use_course;
      ImageView ivUseCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivUseCourse == null) {
        break missingId;
      }

      id = R.id.iv_vip_state;
      ImageView ivVipState = ViewBindings.findChildViewById(rootView, id);
      if (ivVipState == null) {
        break missingId;
      }

      id = R.id.rl_open_vip;
      ImageView rlOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (rlOpenVip == null) {
        break missingId;
      }

      id = R.id.service;
      AppCompatTextView service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_use_course;
      AppCompatTextView tvUseCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvUseCourse == null) {
        break missingId;
      }

      id = R.id.view_privacy;
      View viewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacy == null) {
        break missingId;
      }

      id = R.id.view_service;
      View viewService = ViewBindings.findChildViewById(rootView, id);
      if (viewService == null) {
        break missingId;
      }

      id = R.id.view_suggestion;
      View viewSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (viewSuggestion == null) {
        break missingId;
      }

      id = R.id.view_use_course;
      View viewUseCourse = ViewBindings.findChildViewById(rootView, id);
      if (viewUseCourse == null) {
        break missingId;
      }

      id = R.id.view_user_agreement;
      View viewUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (viewUserAgreement == null) {
        break missingId;
      }

      id = R.id.view_wode_bj;
      ImageView viewWodeBj = ViewBindings.findChildViewById(rootView, id);
      if (viewWodeBj == null) {
        break missingId;
      }

      id = R.id.wire;
      ImageView wire = ViewBindings.findChildViewById(rootView, id);
      if (wire == null) {
        break missingId;
      }

      id = R.id.wire_two_1;
      ImageView wireTwo1 = ViewBindings.findChildViewById(rootView, id);
      if (wireTwo1 == null) {
        break missingId;
      }

      id = R.id.wire_two_2;
      ImageView wireTwo2 = ViewBindings.findChildViewById(rootView, id);
      if (wireTwo2 == null) {
        break missingId;
      }

      // Arguments are positional and must follow the constructor's parameter order. The cast makes
      // a root that is not a ConstraintLayout fail here with ClassCastException.
      return new ActivityPersonCenterBinding((ConstraintLayout) rootView, about, clOpenVip,
          fhview, ivAgreement, ivBack, ivBtnContinue, ivHead, ivPrivacy, ivTime, ivUseCourse,
          ivVipState, rlOpenVip, service, tvDes, tvId, tvName, tvUseCourse, viewPrivacy,
          viewService, viewSuggestion, viewUseCourse, viewUserAgreement, viewWodeBj, wire,
          wireTwo1, wireTwo2);
    }
    // getResourceName yields the full package:type/entry name of the failed ID, which is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
