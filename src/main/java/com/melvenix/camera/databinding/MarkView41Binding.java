/*
 * Binds the mark_view_41 layout, exposing its ConstraintLayout root and seven child views as final
 * fields. These are a location icon, a location text, a time text, and title/value text pairs for
 * east and north. Both inflate overloads build the tree and pass the root to bind. bind looks up
 * each view by ID in a fixed order and throws with the resource name of the first one it cannot
 * find, so the constructor is reached only with every view resolved.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView41Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * locationIcon and locationText come from iv_location and tv_location, so in code only the field
   * names tell them apart.
   */
  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final FontTextView eastTitle;

  @NonNull
  public final TextView eastValue;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final FontTextView northTitle;

  @NonNull
  public final TextView northValue;

  @NonNull
  public final TextView time;

  public MarkView41Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView locationIcon,
      @NonNull FontTextView eastTitle, @NonNull TextView eastValue,
      @NonNull TextView locationText, @NonNull FontTextView northTitle,
      @NonNull TextView northValue, @NonNull TextView time) {
    this.rootView = rootView;
    this.locationIcon = locationIcon;
    this.eastTitle = eastTitle;
    this.eastValue = eastValue;
    this.locationText = locationText;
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
  public static MarkView41Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView41Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only determines the layout params type. attachToRoot is false so the call returns
    // this layout's own root for bind rather than the parent. attachToParent set to true needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.mark_view_41, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView41Binding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order, with id updated before each. A missing tv_north_title, for
    // example, skips tv_north_value and tv_time and is the ID named in the exception.
    missingId: {
      id = R.id.iv_location;
      ImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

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
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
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

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout, even when
      // all seven children were found.
      return new MarkView41Binding((ConstraintLayout) rootView, locationIcon, eastTitle, eastValue,
          locationText, northTitle, northValue, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
