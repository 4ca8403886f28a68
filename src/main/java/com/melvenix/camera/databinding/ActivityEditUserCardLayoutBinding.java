/*
 * Inflates or wraps the activity_edit_user_card_layout resource and keeps final references to its
 * views so callers need no repeated lookups. Both inflate overloads end in bind, which searches
 * the root for each required child in a fixed order and only then calls the constructor. A binding
 * is either complete or never made: the first child not found stops bind with a
 * NullPointerException naming that ID, and a root that is not a LinearLayout fails the cast.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;
import com.gcssloop.widget.RCFrameLayout;

public final class ActivityEditUserCardLayoutBinding implements ViewBinding {
  /**
   * The layout's own root, typed as LinearLayout so getRoot needs no cast; bind casts the passed
   * view to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RCFrameLayout cardView;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView headAdd;

  @NonNull
  public final ImageView headClose;

  @NonNull
  public final LinearLayout headGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText name;

  @NonNull
  public final LinearLayout nameGroup;

  @NonNull
  public final EditText phone;

  @NonNull
  public final LinearLayout phoneGroup;

  @NonNull
  public final EditText phoneModel;

  @NonNull
  public final LinearLayout phoneModelGroup;

  @NonNull
  public final StatusBarLayout statusbar;

  @NonNull
  public final SwitchCompat switchHead;

  @NonNull
  public final SwitchCompat switchName;

  @NonNull
  public final SwitchCompat switchPhone;

  @NonNull
  public final SwitchCompat switchPhoneModel;

  @NonNull
  public final SwitchCompat switchTeam;

  @NonNull
  public final EditText team;

  @NonNull
  public final LinearLayout teamGroup;

  @NonNull
  public final TextView tvSave;

  public ActivityEditUserCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RCFrameLayout cardView, @NonNull ImageView head, @NonNull ImageView headAdd,
      @NonNull ImageView headClose, @NonNull LinearLayout headGroup, @NonNull ImageView ivBack,
      @NonNull EditText name, @NonNull LinearLayout nameGroup, @NonNull EditText phone,
      @NonNull LinearLayout phoneGroup, @NonNull EditText phoneModel,
      @NonNull LinearLayout phoneModelGroup, @NonNull StatusBarLayout statusbar,
      @NonNull SwitchCompat switchHead, @NonNull SwitchCompat switchName,
      @NonNull SwitchCompat switchPhone, @NonNull SwitchCompat switchPhoneModel,
      @NonNull SwitchCompat switchTeam, @NonNull EditText team, @NonNull LinearLayout teamGroup,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.head = head;
    this.headAdd = headAdd;
    this.headClose = headClose;
    this.headGroup = headGroup;
    this.ivBack = ivBack;
    this.name = name;
    this.nameGroup = nameGroup;
    this.phone = phone;
    this.phoneGroup = phoneGroup;
    this.phoneModel = phoneModel;
    this.phoneModelGroup = phoneModelGroup;
    this.statusbar = statusbar;
    this.switchHead = switchHead;
    this.switchName = switchName;
    this.switchPhone = switchPhone;
    this.switchPhoneModel = switchPhoneModel;
    this.switchTeam = switchTeam;
    this.team = team;
    this.teamGroup = teamGroup;
    this.tvSave = tvSave;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout and hands back the same object the
   * binding was built from.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root comes back detached, and the layout params on the XML root element
   * are not applied until a caller adds it somewhere.
   */
  @NonNull
  public static ActivityEditUserCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityEditUserCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: with true, LayoutInflater returns the parent
    // rather than the inflated root, and bind needs the root. The parent is still passed so it
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_edit_user_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditUserCardLayoutBinding bind(@NonNull View rootView) {
    // Set before every search, so after a break it holds exactly the ID that was not found.
    int id;
    // The labelled block is the one failure exit: each null result breaks past the return, and
    // only then is the throw reached.
    missingId: {
      // Lookups run in this order and the first failure wins: if card_view and head are both
      // absent, only card_view is reported. findChildViewById searches rootView's descendants, not
      // rootView itself.
      id = R.id.card_view;
      RCFrameLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_add;
      ImageView headAdd = ViewBindings.findChildViewById(rootView, id);
      if (headAdd == null) {
        break missingId;
      }

      id = R.id.head_close;
      ImageView headClose = ViewBindings.findChildViewById(rootView, id);
      if (headClose == null) {
        break missingId;
      }

      id = R.id.head_group;
      LinearLayout headGroup = ViewBindings.findChildViewById(rootView, id);
      if (headGroup == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_group;
      LinearLayout nameGroup = ViewBindings.findChildViewById(rootView, id);
      if (nameGroup == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phone_group;
      LinearLayout phoneGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneGroup == null) {
        break missingId;
      }

      id = R.id.phone_model;
      EditText phoneModel = ViewBindings.findChildViewById(rootView, id);
      if (phoneModel == null) {
        break missingId;
      }

      id = R.id.phone_model_group;
      LinearLayout phoneModelGroup = ViewBindings.findChildViewById(rootView, id);
      if (phoneModelGroup == null) {
        break missingId;
      }

      id = R.id.statusbar;
      StatusBarLayout statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.switch_head;
      SwitchCompat switchHead = ViewBindings.findChildViewById(rootView, id);
      if (switchHead == null) {
        break missingId;
      }

      id = R.id.switch_name;
      SwitchCompat switchName = ViewBindings.findChildViewById(rootView, id);
      if (switchName == null) {
        break missingId;
      }

      id = R.id.switch_phone;
      SwitchCompat switchPhone = ViewBindings.findChildViewById(rootView, id);
      if (switchPhone == null) {
        break missingId;
      }

      id = R.id.switch_phone_model;
      SwitchCompat switchPhoneModel = ViewBindings.findChildViewById(rootView, id);
      if (switchPhoneModel == null) {
        break missingId;
      }

      id = R.id.switch_team;
      SwitchCompat switchTeam = ViewBindings.findChildViewById(rootView, id);
      if (switchTeam == null) {
        break missingId;
      }

      id = R.id.team;
      EditText team = ViewBindings.findChildViewById(rootView, id);
      if (team == null) {
        break missingId;
      }

      id = R.id.team_group;
      LinearLayout teamGroup = ViewBindings.findChildViewById(rootView, id);
      if (teamGroup == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though every
      // child was found.
      return new ActivityEditUserCardLayoutBinding((LinearLayout) rootView, cardView, head, headAdd,
          headClose, headGroup, ivBack, name, nameGroup, phone, phoneGroup, phoneModel,
          phoneModelGroup, statusbar, switchHead, switchName, switchPhone, switchPhoneModel,
          switchTeam, team, teamGroup, tvSave);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, ending in id/head
    // when head was the first child missing, which points to the XML element lacking that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
