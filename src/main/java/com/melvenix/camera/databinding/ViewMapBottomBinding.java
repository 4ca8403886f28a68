/*
 * Wraps the map bottom bar layout, whose only looked-up child is the tvMapConfirm text view. Both
 * inflate overloads end in bind, and bind also works on a tree inflated elsewhere if its root is a
 * ConstraintLayout holding that child.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class ViewMapBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMapConfirm;

  public ViewMapBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMapConfirm) {
    this.rootView = rootView;
    this.tvMapConfirm = tvMapConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_map_bottom, parent, false);
    if (attachToParent) {
      // Attached by hand after inflating with attachToRoot false, so root stays the inflated
      // layout rather than becoming the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_map_confirm;
      TextView tvMapConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvMapConfirm == null) {
        break missingId;
      }

      return new ViewMapBottomBinding((ConstraintLayout) rootView, tvMapConfirm);
    }
    // Reached only after a break, when the lookup above returned null; the message carries the
    // resource name of tv_map_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
