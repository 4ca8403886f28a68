/*
 * Binds number_picker_material, a layout made of a single TextView, so the root and the
 * npNumberpickerInput field refer to the same object. inflate creates that view, and bind wraps it
 * without any ID lookup.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvenix.camera.R;

public final class NumberPickerMaterialBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView npNumberpickerInput;

  public NumberPickerMaterialBinding(@NonNull TextView rootView,
      @NonNull TextView npNumberpickerInput) {
    this.rootView = rootView;
    this.npNumberpickerInput = npNumberpickerInput;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberPickerMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.number_picker_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerMaterialBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, null is the only input checked here; the exception
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the input view, so a root that is not a TextView throws
    // ClassCastException.
    TextView npNumberpickerInput = (TextView) rootView;

    return new NumberPickerMaterialBinding((TextView) rootView, npNumberpickerInput);
  }
}
