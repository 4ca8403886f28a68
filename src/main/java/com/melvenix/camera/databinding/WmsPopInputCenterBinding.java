/*
 * Binds the wms_pop_input_center layout to typed fields: a title, an attention text, an indicator
 * text, one EditText and two RCFontTextView buttons. inflate builds the tree and forwards it to
 * bind. bind looks up the six children in a fixed order, then builds the object. A single missing
 * child aborts binding with a NullPointerException that names it.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.gcssloop.widget.RCFontTextView;
import com.gcssloop.widget.RCLinearLayout;

/**
 * WmsPopInputCenterBinding.java 中心输入框
 */

public final class WmsPopInputCenterBinding implements ViewBinding {
  /**
   * Holds the root passed to bind, cast to RCLinearLayout, and getRoot hands it back.
   */
  @NonNull
  public final RCLinearLayout rootView;

  @NonNull
  public final TextView attentionTv;

  @NonNull
  public final RCFontTextView cancelBtn;

  @NonNull
  public final RCFontTextView commitBtn;

  @NonNull
  public final EditText inputEt;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvIndicator;

  public WmsPopInputCenterBinding(@NonNull RCLinearLayout rootView, @NonNull TextView attentionTv,
      @NonNull RCFontTextView cancelBtn, @NonNull RCFontTextView commitBtn,
      @NonNull EditText inputEt, @NonNull TextView title, @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.attentionTv = attentionTv;
    this.cancelBtn = cancelBtn;
    this.commitBtn = commitBtn;
    this.inputEt = inputEt;
    this.title = title;
    this.tvIndicator = tvIndicator;
  }

  @Override
  @NonNull
  public RCLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsPopInputCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false, so parent only supplies layout params. The root is
   * attached by hand afterwards, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static WmsPopInputCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wms_pop_input_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsPopInputCenterBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is reassigned before every lookup, so a break carries the id that failed. If
    // only tvIndicator is missing, the first five lookups pass and the message names tvIndicator.
    missingId: {
      id = R.id.attentionTv;
      TextView attentionTv = ViewBindings.findChildViewById(rootView, id);
      if (attentionTv == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      RCFontTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.commitBtn;
      RCFontTextView commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.inputEt;
      EditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      // The cast expects an RCLinearLayout as the layout root. Any other root type throws
      // ClassCastException.
      return new WmsPopInputCenterBinding((RCLinearLayout) rootView, attentionTv, cancelBtn,
          commitBtn, inputEt, title, tvIndicator);
    }
    // The id is turned into its resource name so the exception reports which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
