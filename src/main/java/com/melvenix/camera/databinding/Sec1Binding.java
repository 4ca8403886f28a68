/*
 * Binds sec_1, whose LinearLayoutCompat root contains a CameraTextView and an ImageView, found by
 * the ids tv_anti_fack and tv_title. llAntiFack is not looked up by id; bind reuses the root
 * itself for it, so rootView and llAntiFack refer to the same view object. inflate builds the tree
 * and calls bind, which throws a NullPointerException naming the first of the two ids it cannot
 * find.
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

public final class Sec1Binding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llAntiFack;

  @NonNull
  public final CameraTextView tvAntiFack;

  @NonNull
  public final ImageView tvTitle;

  public Sec1Binding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayoutCompat llAntiFack,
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
  public static Sec1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Sec1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.sec_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Sec1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type fails here with
      // ClassCastException rather than reaching the missing-id path.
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

      return new Sec1Binding((LinearLayoutCompat) rootView, llAntiFack, tvAntiFack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
