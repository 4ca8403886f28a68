/*
 * Binds stub_center, a LinearLayout root holding a SwitchCompat (highLightCheck) and a TextView
 * (high_title). The view ids and types match those in StubHighlightBinding; only the inflated
 * layout differs. inflate creates the tree and forwards it to bind, which looks up both children
 * and throws a NullPointerException naming the first missing id.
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

public final class StubCenterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwitchCompat highLightCheck;

  @NonNull
  public final TextView highTitle;

  public StubCenterBinding(@NonNull LinearLayout rootView,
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
  public static StubCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StubCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. Attaching happens only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.stub_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StubCenterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two ids use different styles, highLightCheck and high_title, and each must match the
      // layout's id exactly.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new StubCenterBinding((LinearLayout) rootView, highLightCheck, highTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
