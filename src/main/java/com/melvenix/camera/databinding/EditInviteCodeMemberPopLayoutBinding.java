/*
 * Gives typed access to the edit_invite_code_member_pop_layout layout: its RCLinearLayout root and
 * two RCFontTextView children. Either inflate method builds the view tree and passes its root to
 * bind, which looks up both children by ID and throws on the first one absent. bind can also be
 * called on its own for a view that is already inflated.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.gcssloop.widget.RCFontTextView;
import com.gcssloop.widget.RCLinearLayout;

public final class EditInviteCodeMemberPopLayoutBinding implements ViewBinding {
  @NonNull
  public final RCLinearLayout rootView;

  @NonNull
  public final RCFontTextView cancelButton;

  @NonNull
  public final RCFontTextView commitButton;

  public EditInviteCodeMemberPopLayoutBinding(@NonNull RCLinearLayout rootView,
      @NonNull RCFontTextView cancelButton, @NonNull RCFontTextView commitButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.commitButton = commitButton;
  }

  @Override
  @NonNull
  public RCLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInviteCodeMemberPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInviteCodeMemberPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout parameters, while the layout's
    // root, rather than the parent, is still returned.
    View root = inflater.inflate(R.layout.edit_invite_code_member_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInviteCodeMemberPopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, cancelBtn then commitBtn, so when both are absent only
    // cancelBtn is reported.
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

      return new EditInviteCodeMemberPopLayoutBinding((RCLinearLayout) rootView, cancelButton,
          commitButton);
    }
    // getResourceName returns a package:type/entry string, such as
    // com.melvenix.camera:id/commitBtn when only commitBtn is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
