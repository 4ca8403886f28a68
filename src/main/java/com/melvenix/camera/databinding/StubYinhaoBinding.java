/*
 * Binds layout stub_yinhao, a LinearLayout root containing a SwitchCompat and a TextView, to typed
 * final fields. Callers either inflate it here or pass an already inflated root to bind. In both
 * cases construction succeeds only if both children exist, so neither field is ever null.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class StubYinhaoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The binding only stores this switch and attaches no listener, so the caller reads or watches
   * its checked state.
   */
  @NonNull
  public final SwitchCompat highLightCheck;

  @NonNull
  public final TextView highTitle;

  public StubYinhaoBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat highLightCheck,
      @NonNull TextView highTitle) {
    this.rootView = rootView;
    this.highLightCheck = highLightCheck;
    this.highTitle = highTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubYinhaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubYinhaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false; attaching to parent, when requested, happens in the next
    // step.
    View root = inflater.inflate(R.layout.stub_yinhao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubYinhaoBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // highLightCheck is looked up first. Its ID is camel case while high_title uses underscores,
    // and each must match the layout's android:id exactly for the lookup to succeed.
    missingId: {
      id = R.id.highLightCheck;
      SwitchCompat highLightCheck = ViewBindings.findChildViewById(rootView, id);
      if (highLightCheck == null) {
        break missingId;
      }

      id = R.id.high_title;
      TextView highTitle = ViewBindings.findChildViewById(rootView, id);
      if (highTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new StubYinhaoBinding((LinearLayout) rootView, highLightCheck, highTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
