/*
 * Binds the wms_widget_datepicker layout, a FrameLayout root holding three NumberPicker wheels for
 * day, month and year. inflate builds the tree and bind finds the three wheels by id. The wheels
 * are returned as final fields, and the binding holds nothing else.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.wms.views.numberpicker.NumberPicker;

public final class WmsWidgetDatepickerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NumberPicker dayWheel;

  @NonNull
  public final NumberPicker monthWheel;

  @NonNull
  public final NumberPicker yearWheel;

  public WmsWidgetDatepickerBinding(@NonNull FrameLayout rootView,
      @NonNull NumberPicker dayWheel, @NonNull NumberPicker monthWheel,
      @NonNull NumberPicker yearWheel) {
    this.rootView = rootView;
    this.dayWheel = dayWheel;
    this.monthWheel = monthWheel;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsWidgetDatepickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsWidgetDatepickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent used only for layout params. Attaching to parent
    // follows if requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.wms_widget_datepicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsWidgetDatepickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run day, month, then year, and the first null breaks with id on that wheel. If
    // yearWheel is missing, the error names yearWheel after the other two were found.
    missingId: {
      id = R.id.dayWheel;
      NumberPicker dayWheel = ViewBindings.findChildViewById(rootView, id);
      if (dayWheel == null) {
        break missingId;
      }

      id = R.id.monthWheel;
      NumberPicker monthWheel = ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.yearWheel;
      NumberPicker yearWheel = ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      // This cast expects a FrameLayout root. Any other root type throws ClassCastException.
      return new WmsWidgetDatepickerBinding((FrameLayout) rootView, dayWheel, monthWheel,
          yearWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
