/*
 * Holds final references to the ConstraintLayout root of layout pop_edit_time_style and to four
 * views inside it: a View, a RecyclerView and two TextViews. inflate builds the layout and passes
 * the root to bind. bind checks the four IDs in field order and constructs the binding only when
 * all of them are found. It can also wrap a tree that was inflated elsewhere.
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

public final class PopEditTimeStyleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View line;

  /**
   * Only stored here; nothing in this class sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView resListView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvTitle;

  public PopEditTimeStyleBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull RecyclerView resListView, @NonNull TextView save, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.resListView = resListView;
    this.save = save;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditTimeStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditTimeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Passing false keeps attaching under this
    // method's control, so the root is added at most once.
    View root = inflater.inflate(R.layout.pop_edit_time_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditTimeStyleBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run line, res_list_view, save, tv_title. If both save and tv_title are absent, the
    // exception names only save.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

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
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new PopEditTimeStyleBinding((ConstraintLayout) rootView, line, resListView, save,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
