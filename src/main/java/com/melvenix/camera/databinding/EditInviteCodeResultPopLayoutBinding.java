/*
 * Holds typed references for the edit_invite_code_result_pop_layout layout: its RCLinearLayout
 * root and seven children, namely two RCFontTextView, an ImageView, three TextView and a
 * LinearLayout. Both inflate methods create the tree and pass its root to bind. bind checks every
 * ID in turn and builds the binding only when all seven are found; otherwise it throws, naming the
 * first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.gcssloop.widget.RCFontTextView;
import com.gcssloop.widget.RCLinearLayout;

public final class EditInviteCodeResultPopLayoutBinding implements ViewBinding {
  @NonNull
  public final RCLinearLayout rootView;

  @NonNull
  public final RCFontTextView cancelButton;

  @NonNull
  public final RCFontTextView commitButton;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView inviteCodeText;

  @NonNull
  public final LinearLayout invitedGroup;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView userText;

  /**
   * The constructor stores the views as given without checking them; bind is the path that
   * guarantees non-null values.
   */
  public EditInviteCodeResultPopLayoutBinding(@NonNull RCLinearLayout rootView,
      @NonNull RCFontTextView cancelButton, @NonNull RCFontTextView commitButton,
      @NonNull ImageView headImage, @NonNull TextView inviteCodeText,
      @NonNull LinearLayout invitedGroup, @NonNull TextView titleText, @NonNull TextView userText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.commitButton = commitButton;
    this.headImage = headImage;
    this.inviteCodeText = inviteCodeText;
    this.invitedGroup = invitedGroup;
    this.titleText = titleText;
    this.userText = userText;
  }

  @Override
  @NonNull
  public RCLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInviteCodeResultPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInviteCodeResultPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view as the layout's root; passing true would make
    // inflate return the parent instead.
    View root = inflater.inflate(R.layout.edit_invite_code_result_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInviteCodeResultPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the seven lookups, so after a break it still holds the one
    // that failed. With cancelBtn, commitBtn and head found but invite_code absent, the message
    // ends with id/invite_code.
    missingId: {
      id = R.id.cancelBtn;
      RCFontTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.commitBtn;
      RCFontTextView commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.invite_code;
      TextView inviteCodeText = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeText == null) {
        break missingId;
      }

      id = R.id.invited_group;
      LinearLayout invitedGroup = ViewBindings.findChildViewById(rootView, id);
      if (invitedGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.user;
      TextView userText = ViewBindings.findChildViewById(rootView, id);
      if (userText == null) {
        break missingId;
      }

      return new EditInviteCodeResultPopLayoutBinding((RCLinearLayout) rootView, cancelButton,
          commitButton, headImage, inviteCodeText, invitedGroup, titleText, userText);
    }
    // Only a break reaches this point, so id is the first missing view's ID, and the
    // NullPointerException carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
