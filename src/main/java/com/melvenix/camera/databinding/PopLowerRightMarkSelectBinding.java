/*
 * Holds typed references to the views of the pop_lower_right_mark_select layout, so callers reach
 * them through fields instead of repeated lookups. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind finds each required child by ID, in a fixed order,
 * and either returns a fully filled instance or throws for the first view it cannot find. bind can
 * also be called directly on a tree that was inflated elsewhere. Every field is final and non-null
 * once construction succeeds, and rootView and clRoot hold the same ConstraintLayout.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.ClickDarkTextView;

public final class PopLowerRightMarkSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clKeyboard;

  /**
   * Same object as rootView: bind takes it from the root itself, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGaoshi;

  @NonNull
  public final TextView ivMyMark;

  @NonNull
  public final RecyclerView rvMyMark;

  @NonNull
  public final RecyclerView rvNetMark;

  @NonNull
  public final TextView tvEditName;

  @NonNull
  public final TextView tvNetMark;

  @NonNull
  public final ClickDarkTextView tvSave;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given, without checking them; only the path through bind makes sure each
   * one was actually found.
   */
  public PopLowerRightMarkSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clKeyboard, @NonNull ConstraintLayout clRoot,
      @NonNull EditText etName, @NonNull ImageView ivClose, @NonNull ImageView ivGaoshi,
      @NonNull TextView ivMyMark, @NonNull RecyclerView rvMyMark, @NonNull RecyclerView rvNetMark,
      @NonNull TextView tvEditName, @NonNull TextView tvNetMark, @NonNull ClickDarkTextView tvSave,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clKeyboard = clKeyboard;
    this.clRoot = clRoot;
    this.etName = etName;
    this.ivClose = ivClose;
    this.ivGaoshi = ivGaoshi;
    this.ivMyMark = ivMyMark;
    this.rvMyMark = rvMyMark;
    this.rvNetMark = rvNetMark;
    this.tvEditName = tvEditName;
    this.tvNetMark = tvNetMark;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLowerRightMarkSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLowerRightMarkSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built from it. Attaching is left false
    // here and done by addView below, so this call returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.pop_lower_right_mark_select, parent, false);
    // On this path parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned object refers to the same views that now sit
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static PopLowerRightMarkSelectBinding bind(@NonNull View rootView) {
    // Each step sets id before it searches. When a lookup fails and the block is left, id still
    // holds the ID of the view that was missing.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the exception
    // below. Lookups run in a fixed order, so if both et_name and tv_save are absent, the error
    // names et_name.
    missingId: {
      id = R.id.cl_keyboard;
      // The result type comes from the variable. A view with this ID but of another class
      // therefore fails here with a ClassCastException; it does not come back as null.
      ConstraintLayout clKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (clKeyboard == null) {
        break missingId;
      }

      // The root itself serves as clRoot, so this cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_gaoshi;
      ImageView ivGaoshi = ViewBindings.findChildViewById(rootView, id);
      if (ivGaoshi == null) {
        break missingId;
      }

      id = R.id.iv_my_mark;
      TextView ivMyMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMyMark == null) {
        break missingId;
      }

      id = R.id.rv_my_mark;
      RecyclerView rvMyMark = ViewBindings.findChildViewById(rootView, id);
      if (rvMyMark == null) {
        break missingId;
      }

      id = R.id.rv_net_mark;
      RecyclerView rvNetMark = ViewBindings.findChildViewById(rootView, id);
      if (rvNetMark == null) {
        break missingId;
      }

      id = R.id.tv_edit_name;
      TextView tvEditName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditName == null) {
        break missingId;
      }

      id = R.id.tv_net_mark;
      TextView tvNetMark = ViewBindings.findChildViewById(rootView, id);
      if (tvNetMark == null) {
        break missingId;
      }

      id = R.id.tv_save;
      ClickDarkTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopLowerRightMarkSelectBinding((ConstraintLayout) rootView, clKeyboard, clRoot,
          etName, ivClose, ivGaoshi, ivMyMark, rvMyMark, rvNetMark, tvEditName, tvNetMark, tvSave,
          tvTip, tvTitle);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
