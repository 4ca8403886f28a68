/*
 * Binds the pop_edit_time layout's four child views, two LinearLayouts, a TimePickerView and a
 * confirm text, to fields under a ConstraintLayout root. inflate creates the tree and calls bind,
 * which looks up each id in order and throws with the first missing id's name, so an instance
 * returned by bind has every field filled.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.wms.views.TimePickerView;

public final class PopEditTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLine;

  /**
   * timePicker and timepicker differ only in letter case; this one holds the TimePickerView from
   * R.id.time_picker, the next the LinearLayout from R.id.timepicker.
   */
  @NonNull
  public final TimePickerView timePicker;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvConfirm;

  public PopEditTimeBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomLine,
      @NonNull TimePickerView timePicker, @NonNull LinearLayout timepicker,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.timePicker = timePicker;
    this.timepicker = timepicker;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself for bind; parent only
    // supplies layout params, and attaching happens next, needing a non-null parent.
    View root = inflater.inflate(R.layout.pop_edit_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // id is set before each lookup so a break leaves it on the missing view; with bottomLine found
    // but time_picker absent, the message names time_picker.
    missingId: {
      id = R.id.bottomLine;
      LinearLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePickerView timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires a ConstraintLayout root.
      return new PopEditTimeBinding((ConstraintLayout) rootView, bottomLine, timePicker, timepicker,
          tvConfirm);
    }
    // Resolves the remembered id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
