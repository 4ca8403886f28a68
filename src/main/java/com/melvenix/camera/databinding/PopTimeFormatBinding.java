/*
 * Binds the views of the pop_time_format layout: a RecyclerView, a plain View under the ID line,
 * and a RadioGroup with two RadioButtons, all under a ConstraintLayout root. inflate creates the
 * tree and passes its root to bind. bind resolves each child by ID in order and returns a complete
 * binding, or throws for the first child it cannot find.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class PopTimeFormatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView idRecycler;

  /**
   * Held as plain View, so any widget class under this ID is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RadioButton rbLinkDot;

  @NonNull
  public final RadioButton rbLinkLine;

  @NonNull
  public final RadioGroup rgLinkLine;

  public PopTimeFormatBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView idRecycler, @NonNull View line, @NonNull RadioButton rbLinkDot,
      @NonNull RadioButton rbLinkLine, @NonNull RadioGroup rgLinkLine) {
    this.rootView = rootView;
    this.idRecycler = idRecycler;
    this.line = line;
    this.rbLinkDot = rbLinkDot;
    this.rbLinkLine = rbLinkLine;
    this.rgLinkLine = rgLinkLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTimeFormatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTimeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives only layout params; attaching, when requested, happens below and then needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.pop_time_format, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTimeFormatBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the missing view.
    // id_recycler is checked first and wins when several views are absent.
    missingId: {
      id = R.id.id_recycler;
      RecyclerView idRecycler = ViewBindings.findChildViewById(rootView, id);
      if (idRecycler == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rb_link_dot;
      // The two buttons and rg_link_line are each found by ID on their own, so the binding does
      // not rely on where the buttons sit inside the group.
      RadioButton rbLinkDot = ViewBindings.findChildViewById(rootView, id);
      if (rbLinkDot == null) {
        break missingId;
      }

      id = R.id.rb_link_line;
      RadioButton rbLinkLine = ViewBindings.findChildViewById(rootView, id);
      if (rbLinkLine == null) {
        break missingId;
      }

      id = R.id.rg_link_line;
      RadioGroup rgLinkLine = ViewBindings.findChildViewById(rootView, id);
      if (rgLinkLine == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a non-ConstraintLayout root throws
      // ClassCastException here.
      return new PopTimeFormatBinding((ConstraintLayout) rootView, idRecycler, line, rbLinkDot,
          rbLinkLine, rgLinkLine);
    }
    // Reached only by a break; the message carries the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
