/*
 * Turns the mark_view_45 layout into a typed handle on its ConstraintLayout root and four child
 * views: rl, tv_title, view_blue and view_white. Both inflate overloads build the view tree and
 * pass its root to bind. bind fetches the children in that order and constructs the binding only
 * once every one is found. A lookup that comes back empty ends the search and raises a
 * NullPointerException naming that id.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FixedRecyclerView;

public final class MarkView45Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FixedRecyclerView rl;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBlue;

  @NonNull
  public final FrameLayout viewWhite;

  public MarkView45Binding(@NonNull ConstraintLayout rootView, @NonNull FixedRecyclerView rl,
      @NonNull TextView tvTitle, @NonNull View viewBlue, @NonNull FrameLayout viewWhite) {
    this.rootView = rootView;
    this.rl = rl;
    this.tvTitle = tvTitle;
    this.viewBlue = viewBlue;
    this.viewWhite = viewWhite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView45Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView45Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the view is added in the
    // next step. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.mark_view_45, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView45Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl;
      FixedRecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_blue;
      View viewBlue = ViewBindings.findChildViewById(rootView, id);
      if (viewBlue == null) {
        break missingId;
      }

      id = R.id.view_white;
      FrameLayout viewWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewWhite == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new MarkView45Binding((ConstraintLayout) rootView, rl, tvTitle, viewBlue, viewWhite);
    }
    // id still holds the lookup that failed. For example, it is R.id.view_blue when rl and
    // tv_title were found, so the message names only the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
