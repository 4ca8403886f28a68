/*
 * Binds the children of the pop_edit_haiba_input layout to typed final fields, so callers reach
 * each view without repeated id lookups. Both inflate overloads end in bind, and so does a caller
 * who already holds an inflated root. bind looks up every required child by id, wraps the
 * highLight child in a StubHighlightBinding, and passes everything to the constructor. If any
 * child is absent, binding stops with a NullPointerException naming that id, so a returned
 * instance never holds a null field.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class PopEditHaibaInputBinding implements ViewBinding {
  /**
   * Root of the layout and the object getRoot returns; bind casts the root it receives to
   * ConstraintLayout, so any other root type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final EditText haibaMax;

  @NonNull
  public final EditText haibaMin;

  @NonNull
  public final EditText haibaStep;

  /**
   * Holds a nested binding rather than a View; the stub's own children are reached through its
   * fields.
   */
  @NonNull
  public final StubHighlightBinding highLight;

  @NonNull
  public final LinearLayout inputGroup;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TextView tTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout trendsGroup;

  @NonNull
  public final SwitchCompat trendsSwitch;

  @NonNull
  public final EditText trendsTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  /**
   * Child found under R.id.view inside the root, a separate object from rootView even though both
   * are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout view;

  /**
   * Stores each reference as given with no checks; only bind ensures that every argument was
   * actually found.
   */
  public PopEditHaibaInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText et,
      @NonNull EditText haibaMax, @NonNull EditText haibaMin, @NonNull EditText haibaStep,
      @NonNull StubHighlightBinding highLight, @NonNull LinearLayout inputGroup,
      @NonNull RelativeLayout rlTitleContainer, @NonNull TextView tTitle, @NonNull TextView title,
      @NonNull LinearLayout trendsGroup, @NonNull SwitchCompat trendsSwitch,
      @NonNull EditText trendsTime, @NonNull TextView tvCancel, @NonNull TextView tvComplete,
      @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.et = et;
    this.haibaMax = haibaMax;
    this.haibaMin = haibaMin;
    this.haibaStep = haibaStep;
    this.highLight = highLight;
    this.inputGroup = inputGroup;
    this.rlTitleContainer = rlTitleContainer;
    this.tTitle = tTitle;
    this.title = title;
    this.trendsGroup = trendsGroup;
    this.trendsSwitch = trendsSwitch;
    this.trendsTime = trendsTime;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until someone adds
   * it.
   */
  @NonNull
  public static PopEditHaibaInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditHaibaInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view; the addView below attaches it only when asked, and in that case
    // parent must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.pop_edit_haiba_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditHaibaInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so after a break id still holds the view that
    // failed; checks run in this fixed order, so when several views are missing only the first one
    // in the order is reported.
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.haiba_max;
      EditText haibaMax = ViewBindings.findChildViewById(rootView, id);
      if (haibaMax == null) {
        break missingId;
      }

      id = R.id.haiba_min;
      EditText haibaMin = ViewBindings.findChildViewById(rootView, id);
      if (haibaMin == null) {
        break missingId;
      }

      id = R.id.haiba_step;
      EditText haibaStep = ViewBindings.findChildViewById(rootView, id);
      if (haibaStep == null) {
        break missingId;
      }

      id = R.id.highLight;
      View highLight = ViewBindings.findChildViewById(rootView, id);
      if (highLight == null) {
        break missingId;
      }
      // Built only after the null check; StubHighlightBinding.bind then does its own lookups on
      // that subtree.
      StubHighlightBinding binding_highLight = StubHighlightBinding.bind(highLight);

      id = R.id.input_group;
      LinearLayout inputGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputGroup == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.t_title;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trends_group;
      LinearLayout trendsGroup = ViewBindings.findChildViewById(rootView, id);
      if (trendsGroup == null) {
        break missingId;
      }

      id = R.id.trends_switch;
      SwitchCompat trendsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trendsSwitch == null) {
        break missingId;
      }

      id = R.id.trends_time;
      EditText trendsTime = ViewBindings.findChildViewById(rootView, id);
      if (trendsTime == null) {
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

      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new PopEditHaibaInputBinding((ConstraintLayout) rootView, et, haibaMax, haibaMin,
          haibaStep, binding_highLight, inputGroup, rlTitleContainer, tTitle, title, trendsGroup,
          trendsSwitch, trendsTime, tvCancel, tvComplete, view);
    }
    // getResourceName turns the int id into its package:type/entry name; for example, if et is
    // found but haiba_max is not, id equals R.id.haiba_max and the message ends with the
    // id/haiba_max name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
