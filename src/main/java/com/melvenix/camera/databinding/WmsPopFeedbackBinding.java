/*
 * Gives typed access to the views of the wms_pop_feedback layout, so callers reach its two
 * buttons, counters, two EditText fields and RecyclerView without their own id lookups. Both
 * inflate overloads build the view tree and pass it to bind. bind finds nine child views by id and
 * hands them to the constructor. Callers can also call bind directly on a tree inflated elsewhere.
 * The object holds only final view references and keeps no other state.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.gcssloop.widget.RCFrameLayout;

public final class WmsPopFeedbackBinding implements ViewBinding {
  /**
   * Holds the same view that bind received, cast to RCFrameLayout, and getRoot returns this
   * reference.
   */
  @NonNull
  public final RCFrameLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView commitBtn;

  @NonNull
  public final TextView nameCount;

  @NonNull
  public final EditText reason;

  @NonNull
  public final TextView reasonCount;

  @NonNull
  public final LinearLayout reasonLayout;

  @NonNull
  public final RecyclerView reasonList;

  @NonNull
  public final EditText wmName;

  @NonNull
  public final TextView wmNameLabel;

  /**
   * Stores the views exactly as given and checks nothing, including whether they come from one
   * tree.
   */
  public WmsPopFeedbackBinding(@NonNull RCFrameLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView commitBtn, @NonNull TextView nameCount, @NonNull EditText reason,
      @NonNull TextView reasonCount, @NonNull LinearLayout reasonLayout,
      @NonNull RecyclerView reasonList, @NonNull EditText wmName, @NonNull TextView wmNameLabel) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.commitBtn = commitBtn;
    this.nameCount = nameCount;
    this.reason = reason;
    this.reasonCount = reasonCount;
    this.reasonLayout = reasonLayout;
    this.reasonList = reasonList;
    this.wmName = wmName;
    this.wmNameLabel = wmNameLabel;
  }

  @Override
  @NonNull
  public RCFrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is left detached.
   */
  @NonNull
  public static WmsPopFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsPopFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build the root's layout params, and false keeps the root
    // detached. Attaching happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wms_pop_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsPopFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break id names the first view that is
    // absent. For example, if reasonLayout is missing, the five lookups before it succeed and the
    // error names reasonLayout.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.commitBtn;
      TextView commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.nameCount;
      TextView nameCount = ViewBindings.findChildViewById(rootView, id);
      if (nameCount == null) {
        break missingId;
      }

      id = R.id.reason;
      EditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reasonCount;
      TextView reasonCount = ViewBindings.findChildViewById(rootView, id);
      if (reasonCount == null) {
        break missingId;
      }

      id = R.id.reasonLayout;
      LinearLayout reasonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLayout == null) {
        break missingId;
      }

      id = R.id.reasonList;
      RecyclerView reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      id = R.id.wmName;
      EditText wmName = ViewBindings.findChildViewById(rootView, id);
      if (wmName == null) {
        break missingId;
      }

      id = R.id.wmNameLabel;
      TextView wmNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (wmNameLabel == null) {
        break missingId;
      }

      // This cast expects the layout root to be an RCFrameLayout. Any other root type fails here
      // with ClassCastException, not the missing-id error.
      return new WmsPopFeedbackBinding((RCFrameLayout) rootView, cancelBtn, commitBtn, nameCount,
          reason, reasonCount, reasonLayout, reasonList, wmName, wmNameLabel);
    }
    // Only a break reaches this line, and getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
