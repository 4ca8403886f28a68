/*
 * Binding for sec_3. The LinearLayoutCompat root doubles as llAntiFack, while tvAntiFack (a
 * CameraTextView) and tvTitle (an ImageView) are found below the root by id. inflate or bind
 * yields a binding only when both children exist. Otherwise bind throws a NullPointerException
 * whose message carries the resource name of whichever id failed first.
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

public final class Sec3Binding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llAntiFack;

  @NonNull
  public final CameraTextView tvAntiFack;

  @NonNull
  public final ImageView tvTitle;

  public Sec3Binding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat llAntiFack,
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
  public static Sec3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Sec3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater attaches nothing; attaching happens below only when asked for, and parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.sec_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Sec3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayoutCompat llAntiFack = (LinearLayoutCompat) rootView;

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

      return new Sec3Binding((LinearLayoutCompat) rootView, llAntiFack, tvAntiFack, tvTitle);
    }
    // Example: if the root holds tv_anti_fack but not tv_title, id equals R.id.tv_title at the
    // break, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
