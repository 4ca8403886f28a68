/*
 * Binds the wms_select_date_pop layout, whose FrameLayout root holds a DatePickerView, a
 * TimePickerView, a confirm button, a title, a close icon and a LinearLayout named dateStep. The
 * inflate overloads pass the tree to bind. bind finds the six children by id in a set order before
 * building the object. A missing child stops binding with an exception that names its resource id.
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
import com.melvenix.wms.views.DatePickerView;
import com.melvenix.wms.views.TimePickerView;

public final class WmsSelectDatePopBinding implements ViewBinding {
  /**
   * Kept as a FrameLayout because bind casts the received root to that type, and getRoot returns
   * it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView dTitle;

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final LinearLayout dateStep;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TimePickerView timePicker;

  public WmsSelectDatePopBinding(@NonNull FrameLayout rootView, @NonNull TextView confirmBtn,
      @NonNull TextView dTitle, @NonNull DatePickerView datePicker,
      @NonNull LinearLayout dateStep, @NonNull ImageView ivClose,
      @NonNull TimePickerView timePicker) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.dTitle = dTitle;
    this.datePicker = datePicker;
    this.dateStep = dateStep;
    this.ivClose = ivClose;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsSelectDatePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsSelectDatePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater set layout params while false keeps the root detached.
    // Attaching is done manually, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.wms_select_date_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsSelectDatePopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so after any break id points at the missing view. If
    // timePicker is absent, the first five lookups succeed and the message names timePicker.
    missingId: {
      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.dTitle;
      TextView dTitle = ViewBindings.findChildViewById(rootView, id);
      if (dTitle == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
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

      id = R.id.timePicker;
      TimePickerView timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout for this cast to succeed, or a ClassCastException is
      // thrown.
      return new WmsSelectDatePopBinding((FrameLayout) rootView, confirmBtn, dTitle, datePicker,
          dateStep, ivClose, timePicker);
    }
    // getResourceName expands the numeric id to package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
