/*
 * Binds layout pop_edit_lower_right_text, a ConstraintLayout root with two EditText fields and six
 * TextViews, into one object of final, non-null fields. inflate builds the tree and passes its
 * root to bind; bind can also wrap a tree built elsewhere. bind checks the children one at a time
 * in a fixed order and throws a NullPointerException naming the first one not found, so a returned
 * object is fully populated.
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

public final class PopEditLowerRightTextBinding implements ViewBinding {
  /**
   * Same object given to bind, returned unchanged by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvNoTips;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitleNum;

  @NonNull
  public final TextView tvUserNameNum;

  /**
   * Takes the views as given without checking them; bind supplies views it has already found
   * non-null.
   */
  public PopEditLowerRightTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etTitle, @NonNull EditText etUserName, @NonNull TextView tvCancel,
      @NonNull TextView tvComplete, @NonNull TextView tvNoTips, @NonNull TextView tvNote,
      @NonNull TextView tvTitleNum, @NonNull TextView tvUserNameNum) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.etUserName = etUserName;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvNoTips = tvNoTips;
    this.tvNote = tvNote;
    this.tvTitleNum = tvTitleNum;
    this.tvUserNameNum = tvUserNameNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static PopEditLowerRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditLowerRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root rather than parent.
    View root = inflater.inflate(R.layout.pop_edit_lower_right_text, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditLowerRightTextBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the message after a break can name the failing view.
    int id;
    // A break from inside this block skips the constructor and lands on the throw.
    missingId: {
      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.et_userName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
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

      id = R.id.tv_no_tips;
      TextView tvNoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoTips == null) {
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

      id = R.id.tv_userName_num;
      TextView tvUserNameNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new PopEditLowerRightTextBinding((ConstraintLayout) rootView, etTitle, etUserName,
          tvCancel, tvComplete, tvNoTips, tvNote, tvTitleNum, tvUserNameNum);
    }
    // getResourceName gives the package:id/name form, for example
    // com.melvenix.camera:id/et_userName, rather than the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
