/*
 * Binds the mark_view_10 layout. inflate expands it and hands the root to bind, which finds an
 * ImageView, a FixedRecyclerView and a FontTextView among the root's descendants. All three are
 * required: the first one absent stops binding with an exception naming its ID, so any returned
 * instance has every field filled.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FixedRecyclerView;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView10Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView topYellowImage;

  @NonNull
  public final FixedRecyclerView recyclerView;

  @NonNull
  public final FontTextView title;

  /**
   * Performs no validation; bind is the path that guarantees the views are non-null.
   */
  public MarkView10Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView topYellowImage,
      @NonNull FixedRecyclerView recyclerView, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.topYellowImage = topYellowImage;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation. The root is added to parent on
    // the next line only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView10Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so the throw after this block reports the
    // view that was not found.
    missingId: {
      id = R.id.iv_top_yellow;
      ImageView topYellowImage = ViewBindings.findChildViewById(rootView, id);
      if (topYellowImage == null) {
        break missingId;
      }

      id = R.id.rv;
      FixedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new MarkView10Binding((ConstraintLayout) rootView, topYellowImage, recyclerView,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
