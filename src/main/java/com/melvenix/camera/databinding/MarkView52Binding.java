/*
 * Binds the mark_view_52 layout, whose FrameLayout root has a single required child, rv, found by
 * id. The inflate overloads build the layout and call bind, and bind either returns the binding or
 * throws a NullPointerException naming the missing id.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FixedRecyclerView;

public final class MarkView52Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FixedRecyclerView rv;

  public MarkView52Binding(@NonNull FrameLayout rootView, @NonNull FixedRecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView52Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView52Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself; attaching, when requested, happens
    // through addView on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_52, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView52Binding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means rv was not found.
    missingId: {
      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // The root cast to FrameLayout is unchecked, so a root of another type throws
      // ClassCastException.
      return new MarkView52Binding((FrameLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
