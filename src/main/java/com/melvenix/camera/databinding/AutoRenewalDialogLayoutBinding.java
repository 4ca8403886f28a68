/*
 * Gives typed access to the views of the auto-renewal dialog layout. inflate builds the layout
 * unattached, adds it to parent only on request and passes the root to bind. bind finds each
 * required child by id and either builds the holder or throws, naming the first missing view.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

/**
 * Holds the views of R.layout.auto_renewal_dialog_layout: the auto-renewal terms page
 * and its two buttons.
 */
public final class AutoRenewalDialogLayoutBinding implements ViewBinding {
  /**
   * bind casts the inflated root to this type, so a layout whose root is not a LinearLayout fails
   * there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final WebView web;

  public AutoRenewalDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView confirmButton, @NonNull WebView web) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoRenewalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater makes no layout params, so the root's layout_ attributes are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoRenewalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching goes through addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.auto_renewal_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoRenewalDialogLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still naming the view sought, skipping the
    // return; since the lookups run in this order, only the first missing view is reported.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      return new AutoRenewalDialogLayoutBinding((LinearLayout) rootView, cancelButton,
      confirmButton, web);
    }
    // For example, with cancel_button found and confirm_button absent, id is R.id.confirm_button
    // and the message ends in id/confirm_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
