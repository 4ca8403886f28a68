/*
 * Holds typed references to the mark_view_107 layout: a LinearLayout root with a single
 * FixedRecyclerView. inflate inflates the layout and hands its root to bind. bind finds the list
 * by ID and throws with its resource name if it is absent.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FixedRecyclerView;

public final class MarkView107Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FixedRecyclerView rv;

  public MarkView107Binding(@NonNull LinearLayout rootView, @NonNull FixedRecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView107Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView107Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root; the addView below attaches it and fails
    // on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mark_view_107, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView107Binding bind(@NonNull View rootView) {
    // The required child is looked up; if it is missing it is reported by its ID.
    int id;
    missingId: {
      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Reached only if rv was found; the root is then cast to LinearLayout, so a root of another
      // class throws ClassCastException here and not the missing-view exception.
      return new MarkView107Binding((LinearLayout) rootView, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
