/*
 * Holds typed references to the views of the wms_activity_person_center layout: a FrameLayout root
 * and thirty-one required children, so screen code can reach each one without its own lookup. Both
 * inflate overloads inflate the layout and hand the root to bind. bind finds every child id in a
 * fixed order and passes the results to the constructor, which only stores them. bind returns a
 * binding only when every child was found; the first missing id ends it with a
 * NullPointerException naming that id. All fields are final, so a binding keeps the same views for
 * its whole life.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.gcssloop.widget.RCConstraintLayout;
import com.gcssloop.widget.RCFrameLayout;
import com.gcssloop.widget.RCImageView;

/**
 * Implementing ViewBinding lets code that only knows that interface still reach the root through
 * getRoot.
 */
public final class WmsActivityPersonCenterBinding implements ViewBinding {
  /**
   * The layout's root, cast to FrameLayout by bind; it is the view a caller places on screen,
   * while the other fields point to views inside it.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the view with id actionGrup1, and actionGroup2 from actionGrup2; the ids and field
   * names are spelled differently, so a search for one will not find the other.
   */
  @NonNull
  public final LinearLayout actionGroup1;

  @NonNull
  public final LinearLayout actionGroup2;

  @NonNull
  public final Barrier ba;

  @NonNull
  public final ImageView bottomBackground;

  /**
   * Filled from id code_copy; layout ids here use underscores while fields use camel case, as with
   * go_invite and goInvite.
   */
  @NonNull
  public final ImageView codeCopy;

  @NonNull
  public final TextView feVip;

  @NonNull
  public final ImageView goInvite;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final LinearLayout inviteCodeTextGroup;

  @NonNull
  public final TextView inviteMoney;

  @NonNull
  public final LinearLayout inviteTips;

  @NonNull
  public final TextView inviteUser;

  /**
   * Declared as RCImageView, so bind requires that class or a subclass at ivAvatar; a plain
   * ImageView there fails the cast inside bind with a ClassCastException.
   */
  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ktText;

  @NonNull
  public final RCFrameLayout ktView;

  /**
   * Declared only as View, so bind accepts any view class at loginClickLayer and callers get just
   * the View API from this field.
   */
  @NonNull
  public final View loginClickLayer;

  /**
   * Both this and noLoginInvite are required; a layout that lacks either one makes bind throw,
   * regardless of which one callers later use.
   */
  @NonNull
  public final LinearLayout loginInvite;

  @NonNull
  public final LinearLayout noLoginInvite;

  @NonNull
  public final LinearLayout sryqm;

  @NonNull
  public final TextView sryqmText;

  @NonNull
  public final LinearLayout syjcGroup;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout userInviteGroup;

  @NonNull
  public final TextView vipEndText;

  @NonNull
  public final ImageView vipImage;

  /**
   * Declared as RCConstraintLayout, and ktView as RCFrameLayout, both from the com.gcssloop widget
   * library, so the layout must use those classes at vipLl and ktView.
   */
  @NonNull
  public final RCConstraintLayout vipLl;

  @NonNull
  public final TextView vipPromotionText;

  @NonNull
  public final ImageView vipStatus;

  @NonNull
  public final ImageView vipTqTag;

  /**
   * Only stores the views; it looks nothing up and checks nothing, so a direct caller must supply
   * views of one inflated layout in parameter order, which is also the order bind searches them.
   */
  public WmsActivityPersonCenterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout actionGrup1, @NonNull LinearLayout actionGrup2, @NonNull Barrier ba,
      @NonNull ImageView bottomBackground, @NonNull ImageView codeCopy, @NonNull TextView feVip,
      @NonNull ImageView goInvite, @NonNull TextView inviteCode,
      @NonNull LinearLayout inviteCodeTextGroup, @NonNull TextView inviteMoney,
      @NonNull LinearLayout inviteTips, @NonNull TextView inviteUser,
      @NonNull RCImageView ivAvatar, @NonNull ImageView ivBack, @NonNull TextView ktText,
      @NonNull RCFrameLayout ktView, @NonNull View loginClickLayer,
      @NonNull LinearLayout loginInvite, @NonNull LinearLayout noLoginInvite,
      @NonNull LinearLayout sryqm, @NonNull TextView sryqmText, @NonNull LinearLayout syjcGroup,
      @NonNull TextView tvSummary, @NonNull TextView tvTitle,
      @NonNull FrameLayout userInviteGroup, @NonNull TextView vipEndText,
      @NonNull ImageView vipImage, @NonNull RCConstraintLayout vipLl,
      @NonNull TextView vipPromotionText, @NonNull ImageView vipStatus,
      @NonNull ImageView vipTqTag) {
    this.rootView = rootView;
    this.actionGroup1 = actionGrup1;
    this.actionGroup2 = actionGrup2;
    this.ba = ba;
    this.bottomBackground = bottomBackground;
    this.codeCopy = codeCopy;
    this.feVip = feVip;
    this.goInvite = goInvite;
    this.inviteCode = inviteCode;
    this.inviteCodeTextGroup = inviteCodeTextGroup;
    this.inviteMoney = inviteMoney;
    this.inviteTips = inviteTips;
    this.inviteUser = inviteUser;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ktText = ktText;
    this.ktView = ktView;
    this.loginClickLayer = loginClickLayer;
    this.loginInvite = loginInvite;
    this.noLoginInvite = noLoginInvite;
    this.sryqm = sryqm;
    this.sryqmText = sryqmText;
    this.syjcGroup = syjcGroup;
    this.tvSummary = tvSummary;
    this.tvTitle = tvTitle;
    this.userInviteGroup = userInviteGroup;
    this.vipEndText = vipEndText;
    this.vipImage = vipImage;
    this.vipLl = vipLl;
    this.vipPromotionText = vipPromotionText;
    this.vipStatus = vipStatus;
    this.vipTqTag = vipTqTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root instance on every call, typed as FrameLayout so callers need no cast.
    return rootView;
  }

  @NonNull
  public static WmsActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build LayoutParams from, so the root's
    // layout attributes are not applied and the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create LayoutParams for the root that suit the
    // parent's type; attachToRoot stays false so attaching is decided by the flag below.
    View root = inflater.inflate(R.layout.wms_activity_person_center, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if bind throws the root stays inside parent.
    return bind(root);
  }

  /**
   * Also serves callers that inflated the layout themselves; rootView must be a FrameLayout
   * containing every id below.
   */
  @NonNull
  public static WmsActivityPersonCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.actionGrup1;
      // findChildViewById gives null when no view under rootView carries the id, and its result is
      // cast to the declared type, so a view of the wrong class at an id throws ClassCastException
      // here instead of breaking out.
      LinearLayout actionGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup1 == null) {
        break missingId;
      }

      // Example: if actionGrup1 is found but actionGrup2 is not, the break below leaves id at
      // R.id.actionGrup2 and every later lookup is skipped.
      id = R.id.actionGrup2;
      LinearLayout actionGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup2 == null) {
        break missingId;
      }

      id = R.id.ba;
      Barrier ba = ViewBindings.findChildViewById(rootView, id);
      if (ba == null) {
        break missingId;
      }

      id = R.id.bottomBackground;
      ImageView bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.code_copy;
      ImageView codeCopy = ViewBindings.findChildViewById(rootView, id);
      if (codeCopy == null) {
        break missingId;
      }

      id = R.id.feVip;
      TextView feVip = ViewBindings.findChildViewById(rootView, id);
      if (feVip == null) {
        break missingId;
      }

      id = R.id.go_invite;
      ImageView goInvite = ViewBindings.findChildViewById(rootView, id);
      if (goInvite == null) {
        break missingId;
      }

      id = R.id.invite_code;
      TextView inviteCode = ViewBindings.findChildViewById(rootView, id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.invite_code_text_group;
      LinearLayout inviteCodeTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTextGroup == null) {
        break missingId;
      }

      id = R.id.invite_money;
      TextView inviteMoney = ViewBindings.findChildViewById(rootView, id);
      if (inviteMoney == null) {
        break missingId;
      }

      id = R.id.invite_tips;
      LinearLayout inviteTips = ViewBindings.findChildViewById(rootView, id);
      if (inviteTips == null) {
        break missingId;
      }

      id = R.id.invite_user;
      TextView inviteUser = ViewBindings.findChildViewById(rootView, id);
      if (inviteUser == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RCImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ktText;
      TextView ktText = ViewBindings.findChildViewById(rootView, id);
      if (ktText == null) {
        break missingId;
      }

      id = R.id.ktView;
      RCFrameLayout ktView = ViewBindings.findChildViewById(rootView, id);
      if (ktView == null) {
        break missingId;
      }

      id = R.id.loginClickLayer;
      View loginClickLayer = ViewBindings.findChildViewById(rootView, id);
      if (loginClickLayer == null) {
        break missingId;
      }

      id = R.id.login_invite;
      LinearLayout loginInvite = ViewBindings.findChildViewById(rootView, id);
      if (loginInvite == null) {
        break missingId;
      }

      id = R.id.no_login_invite;
      LinearLayout noLoginInvite = ViewBindings.findChildViewById(rootView, id);
      if (noLoginInvite == null) {
        break missingId;
      }

      id = R.id.sryqm;
      LinearLayout sryqm = ViewBindings.findChildViewById(rootView, id);
      if (sryqm == null) {
        break missingId;
      }

      id = R.id.sryqm_text;
      TextView sryqmText = ViewBindings.findChildViewById(rootView, id);
      if (sryqmText == null) {
        break missingId;
      }

      id = R.id.syjc_group;
      LinearLayout syjcGroup = ViewBindings.findChildViewById(rootView, id);
      if (syjcGroup == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_invite_group;
      FrameLayout userInviteGroup = ViewBindings.findChildViewById(rootView, id);
      if (userInviteGroup == null) {
        break missingId;
      }

      id = R.id.vipEndText;
      TextView vipEndText = ViewBindings.findChildViewById(rootView, id);
      if (vipEndText == null) {
        break missingId;
      }

      id = R.id.vipImage;
      ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      id = R.id.vipLl;
      RCConstraintLayout vipLl = ViewBindings.findChildViewById(rootView, id);
      if (vipLl == null) {
        break missingId;
      }

      id = R.id.vipPromotionText;
      TextView vipPromotionText = ViewBindings.findChildViewById(rootView, id);
      if (vipPromotionText == null) {
        break missingId;
      }

      id = R.id.vipStatus;
      ImageView vipStatus = ViewBindings.findChildViewById(rootView, id);
      if (vipStatus == null) {
        break missingId;
      }

      id = R.id.vipTqTag;
      ImageView vipTqTag = ViewBindings.findChildViewById(rootView, id);
      if (vipTqTag == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeed; the FrameLayout cast runs last, so a
      // root of another class throws ClassCastException only once every child was found.
      return new WmsActivityPersonCenterBinding((FrameLayout) rootView, actionGroup1, actionGroup2,
          ba, bottomBackground, codeCopy, feVip, goInvite, inviteCode, inviteCodeTextGroup,
          inviteMoney, inviteTips, inviteUser, ivAvatar, ivBack, ktText, ktView, loginClickLayer,
          loginInvite, noLoginInvite, sryqm, sryqmText, syjcGroup, tvSummary, tvTitle,
          userInviteGroup, vipEndText, vipImage, vipLl, vipPromotionText, vipStatus, vipTqTag);
    }
    // getResourceName gives a package-qualified name such as com.melvenix.camera:id/actionGrup2,
    // and runs only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning null or a partial binding; a caller that catches it
    // has no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
