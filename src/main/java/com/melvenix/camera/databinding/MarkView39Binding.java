/*
 * Wraps the mark_view_39 layout, whose ConstraintLayout root holds two TextViews and a
 * BlackboardTextView exposed here as final fields. inflate creates the tree and delegates to bind,
 * which also works on its own for a view that is already inflated. bind resolves the three IDs in
 * order and throws at the first absent one, naming its resource.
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
import com.melvenix.camera.widget.BlackboardTextView;

public final class MarkView39Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView data;

  @NonNull
  public final BlackboardTextView day;

  @NonNull
  public final TextView title;

  public MarkView39Binding(@NonNull ConstraintLayout rootView, @NonNull TextView data,
      @NonNull BlackboardTextView day, @NonNull TextView title) {
    this.rootView = rootView;
    this.data = data;
    this.day = day;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView39Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is detached and its layout params are
    // not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView39Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root, which bind
    // needs. Attaching is done by addView, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.mark_view_39, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView39Binding bind(@NonNull View rootView) {
    int id;
    // The lookups run as tv_data, tv_day, tv_title. If tv_day is missing, tv_title is never
    // checked and the message names tv_day.
    missingId: {
      id = R.id.tv_data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.tv_day;
      BlackboardTextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new MarkView39Binding((ConstraintLayout) rootView, data, day, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
