/*
 * Binds the wms_select_inerval_pop layout: three NumberPicker wheels plus a title, a close icon, a
 * dateStep LinearLayout, an RCFontTextView cancel button and a TextView okay button. inflate hands
 * the tree to bind. bind resolves the eight children in sequence and only then calls the
 * constructor. Callers read or set picker values through the fields of the binding it returns.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.wms.views.numberpicker.NumberPicker;
import com.gcssloop.widget.RCFontTextView;

public final class WmsSelectInervalPopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RCFontTextView cancel;

  @NonNull
  public final TextView dTitle;

  @NonNull
  public final LinearLayout dateStep;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView okay;

  /**
   * The three picker fields come from the ids select_hou, select_min and select_sec. Each field
   * name is the camel-case form of its id.
   */
  @NonNull
  public final NumberPicker selectHou;

  @NonNull
  public final NumberPicker selectMin;

  @NonNull
  public final NumberPicker selectSec;

  public WmsSelectInervalPopBinding(@NonNull FrameLayout rootView, @NonNull RCFontTextView cancel,
      @NonNull TextView dTitle, @NonNull LinearLayout dateStep, @NonNull ImageView ivClose,
      @NonNull TextView okay, @NonNull NumberPicker selectHou, @NonNull NumberPicker selectMin,
      @NonNull NumberPicker selectSec) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dTitle = dTitle;
    this.dateStep = dateStep;
    this.ivClose = ivClose;
    this.okay = okay;
    this.selectHou = selectHou;
    this.selectMin = selectMin;
    this.selectSec = selectSec;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsSelectInervalPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsSelectInervalPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. A true attachToParent adds the root afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.wms_select_inerval_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsSelectInervalPopBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so it names the first child that is not found. For
    // example, a missing select_min lets the first six lookups pass and puts select_min in the
    // error.
    missingId: {
      id = R.id.cancel;
      RCFontTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dTitle;
      TextView dTitle = ViewBindings.findChildViewById(rootView, id);
      if (dTitle == null) {
        break missingId;
      }

      id = R.id.dateStep;
      LinearLayout dateStep = ViewBindings.findChildViewById(rootView, id);
      if (dateStep == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.okay;
      TextView okay = ViewBindings.findChildViewById(rootView, id);
      if (okay == null) {
        break missingId;
      }

      // The three picker lookups use snake_case ids, unlike the other camelCase ids in this
      // layout.
      id = R.id.select_hou;
      NumberPicker selectHou = ViewBindings.findChildViewById(rootView, id);
      if (selectHou == null) {
        break missingId;
      }

      id = R.id.select_min;
      NumberPicker selectMin = ViewBindings.findChildViewById(rootView, id);
      if (selectMin == null) {
        break missingId;
      }

      id = R.id.select_sec;
      NumberPicker selectSec = ViewBindings.findChildViewById(rootView, id);
      if (selectSec == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A layout whose root is another type throws
      // ClassCastException here.
      return new WmsSelectInervalPopBinding((FrameLayout) rootView, cancel, dTitle, dateStep,
          ivClose, okay, selectHou, selectMin, selectSec);
    }
    // Only a break reaches this line, and the id becomes a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
