/*
 * Binds the activity_log_in layout, with a ConstraintLayout root and eleven required children, to
 * typed final fields. inflate builds the view tree and passes its root to bind. bind runs the id
 * lookups in order, exits the labelled block at the first null, and throws with that id's resource
 * name; if every lookup succeeds, it calls the constructor. The binding has no behaviour beyond
 * holding these references and returning the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class ActivityLogInBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the given view to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btComplete;

  @NonNull
  public final LinearLayout confirmLl;

  @NonNull
  public final EditText etConfirmCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvSendConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class with id view_split satisfies the lookup and no cast to
   * a subclass occurs.
   */
  @NonNull
  public final View viewSplit;

  /**
   * Bound from R.id.view_split_2, a separate id from the one behind viewSplit.
   */
  @NonNull
  public final View viewSplit2;

  /**
   * Copies each argument into its field unchecked; null checks happen only in bind.
   */
  public ActivityLogInBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btComplete,
      @NonNull LinearLayout confirmLl, @NonNull EditText etConfirmCode, @NonNull EditText etPhone,
      @NonNull ImageView ivClose, @NonNull LinearLayout phoneContainer,
      @NonNull TextView tvCountDown, @NonNull TextView tvSendConfirm, @NonNull TextView tvTitle,
      @NonNull View viewSplit, @NonNull View viewSplit2) {
    this.rootView = rootView;
    this.btComplete = btComplete;
    this.confirmLl = confirmLl;
    this.etConfirmCode = etConfirmCode;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.phoneContainer = phoneContainer;
    this.tvCountDown = tvCountDown;
    this.tvSendConfirm = tvSendConfirm;
    this.tvTitle = tvTitle;
    this.viewSplit = viewSplit;
    this.viewSplit2 = viewSplit2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only shapes the root's layout params; the root is not added
    // here.
    View root = inflater.inflate(R.layout.activity_log_in, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogInBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // On the first failed lookup, control leaves this block with id still set to that lookup's id,
    // skipping the return below.
    missingId: {
      id = R.id.bt_complete;
      TextView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.confirm_ll;
      LinearLayout confirmLl = ViewBindings.findChildViewById(rootView, id);
      if (confirmLl == null) {
        break missingId;
      }

      id = R.id.et_confirm_code;
      EditText etConfirmCode = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.phone_container;
      LinearLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      // The id keeps its mixed-case entry name, so a missing view is reported as
      // "com.melvenix.camera:id/tv_countDown".
      id = R.id.tv_countDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_send_confirm;
      TextView tvSendConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvSendConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_split;
      View viewSplit = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit == null) {
        break missingId;
      }

      id = R.id.view_split_2;
      View viewSplit2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit2 == null) {
        break missingId;
      }

      // Runs only when all eleven children were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityLogInBinding((ConstraintLayout) rootView, btComplete, confirmLl,
          etConfirmCode, etPhone, ivClose, phoneContainer, tvCountDown, tvSendConfirm, tvTitle,
          viewSplit, viewSplit2);
    }
    // For example, an absent et_phone gives "Missing required view with ID:
    // com.melvenix.camera:id/et_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
