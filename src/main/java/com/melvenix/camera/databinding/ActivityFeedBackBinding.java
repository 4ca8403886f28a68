/*
 * Binds the activity_feed_back layout to typed final fields for its root and eight children. The
 * inflate overloads inflate the layout and call bind. bind looks up the children by id in a fixed
 * order, throws on the first one absent, and then builds the binding with the root cast to
 * ConstraintLayout. Code using it calls inflate or bind once, sets getRoot() as its content, and
 * from then on uses the fields with no further lookups.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * This is the view given to bind, and getRoot returns it; the layout's root element must be a
   * ConstraintLayout for the cast in bind to pass.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btComplete;

  /**
   * Found by R.id.container among the root's descendants; it is a child view, not the root.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final TextView inputCount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StatusBarLayout statusbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Has no null checks of its own; they happen in bind, so a direct call can store nulls despite
   * the annotations.
   */
  public ActivityFeedBackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btComplete,
      @NonNull RelativeLayout container, @NonNull EditText etInput, @NonNull EditText etNum,
      @NonNull TextView inputCount, @NonNull ImageView ivBack, @NonNull StatusBarLayout statusbar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btComplete = btComplete;
    this.container = container;
    this.etInput = etInput;
    this.etNum = etNum;
    this.inputCount = inputCount;
    this.ivBack = ivBack;
    this.statusbar = statusbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the inflater uses parent only
    // for layout params and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // Breaking out of this labelled block skips the constructor call and leaves id holding the
    // lookup that failed.
    missingId: {
      id = R.id.bt_complete;
      TextView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = ViewBindings.findChildViewById(rootView, id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.input_count;
      TextView inputCount = ViewBindings.findChildViewById(rootView, id);
      if (inputCount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.statusbar;
      StatusBarLayout statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after all
      // eight children were found.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, btComplete, container, etInput,
          etNum, inputCount, ivBack, statusbar, tvTitle);
    }
    // For example, an absent input_count gives "Missing required view with ID:
    // com.melvenix.camera:id/input_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
