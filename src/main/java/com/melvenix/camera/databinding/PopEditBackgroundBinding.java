/*
 * Binds the pop_edit_background layout and exposes its divider, a RecyclerView, a save text and a
 * title text as typed fields. Both inflate overloads inflate the layout and pass the root to bind.
 * bind requires all four ids and builds the holder only when every lookup succeeds, otherwise it
 * throws naming the first absent id.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class PopEditBackgroundBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView resListView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView titleText;

  public PopEditBackgroundBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull RecyclerView resListView, @NonNull TextView save, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.line = line;
    this.resListView = resListView;
    this.save = save;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout parameters; the view is added below
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_edit_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditBackgroundBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // When several ids are missing, the order here decides which one the exception names: line
      // is checked before res_list_view, save and tv_title.
      id = R.id.res_list_view;
      RecyclerView resListView = ViewBindings.findChildViewById(rootView, id);
      if (resListView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type, a
      // failure distinct from the missing-id message.
      return new PopEditBackgroundBinding((ConstraintLayout) rootView, line, resListView, save,
          titleText);
    }
    // id still holds the last id tried, so the message names exactly the lookup that failed,
    // expanded by getResourceName to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
