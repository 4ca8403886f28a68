/*
 * Holds direct references to the views of the wms_edit_date_pop layout: a FrameLayout root with a
 * date picker, a time picker, a format RecyclerView, a highlight switch and several text buttons,
 * grouped into step containers. Callers either inflate the layout with one of the inflate
 * overloads or pass an already inflated view to bind, and both paths end in bind. bind looks up
 * every child by id in a fixed order and either builds the binding or throws, so an instance made
 * by bind never holds a partly found set of views. Instances share no state.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.wms.views.DatePickerView;
import com.melvenix.wms.views.TimePickerView;

public final class WmsEditDatePopBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind searches under this view and casts it to
   * FrameLayout, so a layout whose root is another class fails with ClassCastException rather than
   * the missing-view exception.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final TextView dTitle;

  /**
   * findChildViewById is generic and casts its result to the declared type. A layout that puts a
   * different view class under R.id.datePicker therefore throws ClassCastException at lookup
   * instead of being reported as missing.
   */
  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final LinearLayout dateStep;

  @NonNull
  public final LinearLayout fmtAction;

  @NonNull
  public final TextView fmtPickAction;

  @NonNull
  public final TextView fmtTitle;

  @NonNull
  public final TextView formatCancel;

  @NonNull
  public final TextView formatOk;

  @NonNull
  public final RecyclerView formatRv;

  @NonNull
  public final ConstraintLayout formatStep;

  @NonNull
  public final FrameLayout highLight;

  @NonNull
  public final SwitchCompat highLightCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View lhline;

  @NonNull
  public final TimePickerView timePicker;

  /**
   * Stores the views exactly as given and checks nothing. Only bind guarantees that each one was
   * actually found under rootView.
   */
  public WmsEditDatePopBinding(@NonNull FrameLayout rootView, @NonNull TextView confirmBtn,
      @NonNull TextView dTitle, @NonNull DatePickerView datePicker, @NonNull LinearLayout dateStep,
      @NonNull LinearLayout fmtAction, @NonNull TextView fmtPickAction,
      @NonNull TextView fmtTitle, @NonNull TextView formatCancel, @NonNull TextView formatOk,
      @NonNull RecyclerView formatRv, @NonNull ConstraintLayout formatStep,
      @NonNull FrameLayout highLight, @NonNull SwitchCompat highLightCheck,
      @NonNull ImageView ivClose, @NonNull View lhline, @NonNull TimePickerView timePicker) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.dTitle = dTitle;
    this.datePicker = datePicker;
    this.dateStep = dateStep;
    this.fmtAction = fmtAction;
    this.fmtPickAction = fmtPickAction;
    this.fmtTitle = fmtTitle;
    this.formatCancel = formatCancel;
    this.formatOk = formatOk;
    this.formatRv = formatRv;
    this.formatStep = formatStep;
    this.highLight = highLight;
    this.highLightCheck = highLightCheck;
    this.ivClose = ivClose;
    this.lhline = lhline;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container, and the caller
   * must add getRoot to a view tree itself.
   */
  @NonNull
  public static WmsEditDatePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false even when attaching. This way parent only supplies
   * LayoutParams, and inflate returns the layout's own root instead of parent. The root is then
   * added by hand if requested and bound in either case. attachToParent true needs a non-null
   * parent.
   */
  @NonNull
  public static WmsEditDatePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wms_edit_date_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView. It returns a complete binding only when all of
   * them exist and otherwise throws NullPointerException.
   */
  @NonNull
  public static WmsEditDatePopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of the labeled block past the return and straight to the error
    // path. id is assigned before every lookup so that after a break it still holds the view that
    // was not found. For example, if confirmBtn exists but dTitle does not, id equals R.id.dTitle
    // when the block exits.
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

      id = R.id.fmtAction;
      LinearLayout fmtAction = ViewBindings.findChildViewById(rootView, id);
      if (fmtAction == null) {
        break missingId;
      }

      id = R.id.fmtPickAction;
      TextView fmtPickAction = ViewBindings.findChildViewById(rootView, id);
      if (fmtPickAction == null) {
        break missingId;
      }

      id = R.id.fmtTitle;
      TextView fmtTitle = ViewBindings.findChildViewById(rootView, id);
      if (fmtTitle == null) {
        break missingId;
      }

      id = R.id.formatCancel;
      TextView formatCancel = ViewBindings.findChildViewById(rootView, id);
      if (formatCancel == null) {
        break missingId;
      }

      id = R.id.formatOk;
      TextView formatOk = ViewBindings.findChildViewById(rootView, id);
      if (formatOk == null) {
        break missingId;
      }

      id = R.id.formatRv;
      RecyclerView formatRv = ViewBindings.findChildViewById(rootView, id);
      if (formatRv == null) {
        break missingId;
      }

      id = R.id.formatStep;
      ConstraintLayout formatStep = ViewBindings.findChildViewById(rootView, id);
      if (formatStep == null) {
        break missingId;
      }

      id = R.id.highLight;
      FrameLayout highLight = ViewBindings.findChildViewById(rootView, id);
      if (highLight == null) {
        break missingId;
      }

      id = R.id.highLightCheck;
      SwitchCompat highLightCheck = ViewBindings.findChildViewById(rootView, id);
      if (highLightCheck == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lhline;
      View lhline = ViewBindings.findChildViewById(rootView, id);
      if (lhline == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePickerView timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups returned non-null views.
      return new WmsEditDatePopBinding((FrameLayout) rootView, confirmBtn, dTitle, datePicker,
          dateStep, fmtAction, fmtPickAction, fmtTitle, formatCancel, formatOk, formatRv,
          formatStep, highLight, highLightCheck, ivClose, lhline, timePicker);
    }
    // Converts the numeric id into its resource name, of the form package:id/entry, so the message
    // names the absent view. Only the first missing view in lookup order is reported, even if
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
