/*
 * Wraps the mark_view_116 layout, whose only bound view is its FrameLayout root. inflate creates
 * the tree, and bind casts it without looking up any children.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvenix.camera.R;

public final class MarkView116Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public MarkView116Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView116Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView116Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mark_view_116, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView116Binding bind(@NonNull View rootView) {
    // With no child lookups that could fail, a null root is the only missing-view case checked. A
    // root that is not a FrameLayout fails with ClassCastException on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MarkView116Binding((FrameLayout) rootView);
  }
}
