/*
 * Binds the mark_view_112 layout, rooted at a ConstraintLayout. inflate expands it, and bind looks
 * up an ImageView, a FixedRecyclerView, a FrameLayout and a FontTextView among the root's
 * descendants. All four are required: the first one missing aborts with an exception naming its
 * ID. Otherwise they are stored with the root in public final fields.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FixedRecyclerView;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView112Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared first among the fields, but it is the last constructor argument and the last lookup
   * in bind; assignment is by name, so field order has no effect.
   */
  @NonNull
  public final FontTextView click;

  @NonNull
  public final ImageView ivBgTitle;

  @NonNull
  public final FixedRecyclerView recyclerView;

  @NonNull
  public final FrameLayout timeCard;

  /**
   * Stores its arguments unchecked; bind is the path that ensures none of them is null.
   */
  public MarkView112Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgTitle,
      @NonNull FixedRecyclerView recyclerView, @NonNull FrameLayout timeCard,
      @NonNull FontTextView click) {
    this.rootView = rootView;
    this.ivBgTitle = ivBgTitle;
    this.recyclerView = recyclerView;
    this.timeCard = timeCard;
    this.click = click;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView112Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView112Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the root is added on the next line
    // only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.mark_view_112, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView112Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being searched, so after a break the exception below names the view that
    // was absent.
    missingId: {
      id = R.id.iv_bg_title;
      ImageView ivBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTitle == null) {
        break missingId;
      }

      // MarkView10Binding also looks up R.id.rv. The search here is limited to this rootView's
      // descendants, so it matches only this layout's view.
      id = R.id.rv;
      FixedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.timeCard;
      FrameLayout timeCard = ViewBindings.findChildViewById(rootView, id);
      if (timeCard == null) {
        break missingId;
      }

      id = R.id.tv_click;
      FontTextView click = ViewBindings.findChildViewById(rootView, id);
      if (click == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new MarkView112Binding((ConstraintLayout) rootView, ivBgTitle, recyclerView, timeCard,
          click);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
