/*
 * Gives typed access to sec_2: a LinearLayoutCompat root, a CameraTextView (tv_anti_fack) and an
 * ImageView (tv_title). bind assigns llAntiFack the root view itself, not a child found by id, so
 * both fields hold one object and only two lookups can fail. Either inflate overload inflates the
 * layout, optionally attaches it, and ends in bind. bind throws a NullPointerException with the
 * resource name of the first missing id.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.lowerright.CameraTextView;

public final class Sec2Binding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llAntiFack;

  @NonNull
  public final CameraTextView tvAntiFack;

  @NonNull
  public final ImageView tvTitle;

  public Sec2Binding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat llAntiFack,
      @NonNull CameraTextView tvAntiFack, @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.llAntiFack = llAntiFack;
    this.tvAntiFack = tvAntiFack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static Sec2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Sec2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sec_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Sec2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before the lookups. If the root of sec_2 is not a LinearLayoutCompat, a
      // ClassCastException is thrown instead of the missing-view error.
      LinearLayoutCompat llAntiFack = (LinearLayoutCompat) rootView;

      // Lookups run in order, tv_anti_fack then tv_title, so with both absent only tv_anti_fack is
      // named.
      id = R.id.tv_anti_fack;
      CameraTextView tvAntiFack = ViewBindings.findChildViewById(rootView, id);
      if (tvAntiFack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ImageView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new Sec2Binding((LinearLayoutCompat) rootView, llAntiFack, tvAntiFack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
