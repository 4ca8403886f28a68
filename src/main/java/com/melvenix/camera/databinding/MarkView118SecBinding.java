package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvenix.camera.R;

/**
 * Binds R.layout.mark_view_118_sec, the HH:mm:ss variant of template 118. Its views are
 * reached by binding the root again with MarkView118Binding.bind.
 */
public final class MarkView118SecBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public MarkView118SecBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView118SecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView118SecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching goes through addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_118_sec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView118SecBinding bind(@NonNull View rootView) {
    // With no child lookups to fail first, a null root is rejected here with the message
    // "rootView". A root that is not a FrameLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new MarkView118SecBinding((FrameLayout) rootView);
  }
}
