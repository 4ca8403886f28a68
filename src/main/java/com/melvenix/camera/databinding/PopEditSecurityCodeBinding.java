/*
 * Binds layout pop_edit_security_code, a ConstraintLayout root, to one EditText and four TextView
 * fields. inflate builds the tree and passes its root to bind; bind looks the five children up in
 * a fixed order and either constructs the object or throws on the first absent one, so no returned
 * field is null.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class PopEditSecurityCodeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitleNum;

  /**
   * Stores the arguments with no checks; only bind guarantees they were found.
   */
  public PopEditSecurityCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvComplete, @NonNull TextView tvNote,
      @NonNull TextView tvTitleNum) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvNote = tvNote;
    this.tvTitleNum = tvTitleNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attach.
   */
  @NonNull
  public static PopEditSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root, which is then added to parent
    // only when attachToParent is true; a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.pop_edit_security_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditSecurityCodeBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the lookup in progress so that, after a break, the message names that view.
    missingId: {
      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_title_num;
      TextView tvTitleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNum == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new PopEditSecurityCodeBinding((ConstraintLayout) rootView, etTitle, tvCancel,
          tvComplete, tvNote, tvTitleNum);
    }
    // Reports the missing view by resource name, such as com.melvenix.camera:id/tv_note, and names
    // only the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
