/*
 * Binds the mark_view_109 layout to typed view references. inflate expands the layout and passes
 * its root to bind. bind looks up six required child views by ID and stores them, with the root,
 * in public final fields. If a lookup returns null, bind stops with an exception that names that
 * ID, so a returned binding always has every field set. Callers read the views through the fields
 * and the outermost view through getRoot.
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
import com.melvenix.camera.widget.FontTextView;

public final class MarkView109Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FontTextView eastTitle;

  @NonNull
  public final TextView eastValue;

  @NonNull
  public final TextView location;

  @NonNull
  public final FontTextView northTitle;

  @NonNull
  public final TextView northValue;

  @NonNull
  public final TextView time;

  /**
   * Stores each view as given and checks none of them; only bind verifies that every view exists,
   * so a direct caller must pass non-null views itself.
   */
  public MarkView109Binding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView eastTitle, @NonNull TextView eastValue, @NonNull TextView location,
      @NonNull FontTextView northTitle, @NonNull TextView northValue, @NonNull TextView time) {
    this.rootView = rootView;
    this.eastTitle = eastTitle;
    this.eastValue = eastValue;
    this.location = location;
    this.northTitle = northTitle;
    this.northValue = northValue;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView109Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView109Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching, if requested, happens on the next line and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mark_view_109, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView109Binding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the ID being looked for, so after a break it still names
    // the absent view. Because lookups run in this fixed order, the first missing view in the
    // order is the one reported.
    missingId: {
      id = R.id.tv_east_title;
      FontTextView eastTitle = ViewBindings.findChildViewById(rootView, id);
      if (eastTitle == null) {
        break missingId;
      }

      id = R.id.tv_east_value;
      TextView eastValue = ViewBindings.findChildViewById(rootView, id);
      if (eastValue == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.tv_north_title;
      FontTextView northTitle = ViewBindings.findChildViewById(rootView, id);
      if (northTitle == null) {
        break missingId;
      }

      id = R.id.tv_north_value;
      TextView northValue = ViewBindings.findChildViewById(rootView, id);
      if (northValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new MarkView109Binding((ConstraintLayout) rootView, eastTitle, eastValue, location,
          northTitle, northValue, time);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
