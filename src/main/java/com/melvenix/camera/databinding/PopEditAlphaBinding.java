/*
 * Wraps the pop_edit_alpha layout so callers reach its title text, divider line, seek bar and the
 * bar's container through typed fields instead of repeated id lookups. Both inflate overloads end
 * in bind, which resolves each required view once and passes them to the constructor. The
 * resulting object only holds final references set at construction. If any required view cannot be
 * found, construction stops with an exception naming that id, so a layout edit that drops or
 * renames one fails as soon as the layout is inflated.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class PopEditAlphaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final SeekBar seekBarX;

  @NonNull
  public final LinearLayout seekBarXLayout;

  @NonNull
  public final TextView titleText;

  public PopEditAlphaBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull SeekBar seekBarX, @NonNull LinearLayout seekBarXLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.line = line;
    this.seekBarX = seekBarX;
    this.seekBarXLayout = seekBarXLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without the view
    // being added twice; attaching happens below only when requested, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_edit_alpha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditAlphaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sb_x;
      SeekBar seekBarX = ViewBindings.findChildViewById(rootView, id);
      if (seekBarX == null) {
        break missingId;
      }

      id = R.id.sb_x_ll;
      LinearLayout seekBarXLayout = ViewBindings.findChildViewById(rootView, id);
      if (seekBarXLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of another type throws
      // ClassCastException rather than the missing-id error.
      return new PopEditAlphaBinding((ConstraintLayout) rootView, line, seekBarX, seekBarXLayout,
          titleText);
    }
    // id still holds the value assigned just before the break, and getResourceName expands it to
    // the full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
