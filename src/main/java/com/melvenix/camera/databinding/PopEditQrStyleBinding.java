/*
 * Binds layout pop_edit_qr_style, a ConstraintLayout root holding a plain View, a RecyclerView and
 * two TextViews, into final typed fields. inflate builds the tree and passes its root to bind;
 * bind looks up each child in order and throws a NullPointerException naming the first missing
 * one, so a returned object is complete.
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

public final class PopEditQrStyleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed only as View, so any widget with id line in the layout satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView resListView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView tvTitle;

  public PopEditQrStyleBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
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
  public static PopEditQrStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is called with attachToRoot false so it returns the new root; addView then attaches it
   * only when asked, which needs a non-null parent.
   */
  @NonNull
  public static PopEditQrStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_edit_qr_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditQrStyleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks here, leaving id set to the failed one for the message.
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

      // The unchecked cast requires the root to be a ConstraintLayout.
      return new PopEditQrStyleBinding((ConstraintLayout) rootView, line, resListView, save,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
