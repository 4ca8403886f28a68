/*
 * Binds the views of the activity_select_level layout to typed final fields. Both inflate
 * overloads route into bind, which resolves seven children by id in a fixed order, casts the root
 * to ConstraintLayout and constructs the binding. Any missing child stops the sequence and raises
 * a NullPointerException naming that id, so callers never see a binding with a null field.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class ActivitySelectLevelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final LinearLayout noteContainer;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView noteText;

  /**
   * All eight views are stored as passed; bind is the only path here that verifies them.
   */
  public ActivitySelectLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView saveButton,
      @NonNull LinearLayout noteContainer, @NonNull RecyclerView recyclerList,
      @NonNull ConstraintLayout topContainer, @NonNull TextView locationText,
      @NonNull TextView noteText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.saveButton = saveButton;
    this.noteContainer = noteContainer;
    this.recyclerList = recyclerList;
    this.topContainer = topContainer;
    this.locationText = locationText;
    this.noteText = noteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the new root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater does not attach; parent, when given, only
    // supplies layout params. Attaching is left to addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.activity_select_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLevelBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_save;
      ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout noteContainer = ViewBindings.findChildViewById(rootView, id);
      if (noteContainer == null) {
        break missingId;
      }

      // The id rl is bound to a RecyclerView, and the assignment casts it, so another view class
      // with this id throws ClassCastException.
      id = R.id.rl;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // all seven children were found.
      return new ActivitySelectLevelBinding((ConstraintLayout) rootView, closeButton, saveButton,
          noteContainer, recyclerList, topContainer, locationText, noteText);
    }
    // Order is iv_close, iv_save, ll_note, rl, top_container, tv_location, tv_note. With only
    // tv_note missing, all six earlier lookups succeed and the message names tv_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
