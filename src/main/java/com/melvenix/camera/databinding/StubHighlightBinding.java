/*
 * Binds stub_highlight, whose LinearLayout root contains a SwitchCompat looked up as
 * highLightCheck and a TextView looked up as high_title. The ids and view types are the same as in
 * StubCenterBinding, with stub_highlight inflated instead. bind returns a binding only once both
 * lookups succeed, checking highLightCheck first. The error path turns the failing int id into its
 * resource name for the exception message.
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

public final class StubHighlightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat highLightCheck;

  @NonNull
  public final TextView highTitle;

  public StubHighlightBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat highLightCheck, @NonNull TextView highTitle) {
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
  public static StubHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.stub_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubHighlightBinding bind(@NonNull View rootView) {
    int id;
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

      return new StubHighlightBinding((LinearLayout) rootView, highLightCheck, highTitle);
    }
    // For example, a layout that has highLightCheck but lacks high_title leaves id at
    // R.id.high_title, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
