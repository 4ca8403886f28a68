/*
 * Holds typed references to the four required children of the mark_view_23 layout and to its
 * ConstraintLayout root. inflate creates the tree and hands it to bind, and bind searches below
 * the root for each id in a fixed order. bind builds the holder only after all four lookups
 * succeed. On the first failed lookup it throws a NullPointerException that names the missing id.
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
import com.melvenix.camera.widget.FixedRecyclerView;

public final class MarkView23Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivVip;

  /**
   * A FixedRecyclerView found under the id rv. Like every field here it is final, so it always
   * points at the view found when the holder was bound.
   */
  @NonNull
  public final FixedRecyclerView rv;

  @NonNull
  public final TextView tvTitle;

  public MarkView23Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContent,
      @NonNull ImageView ivVip, @NonNull FixedRecyclerView rv, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivVip = ivVip;
    this.rv = rv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView23Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The result is detached, so the caller must add
    // getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView23Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here makes inflate return the layout root itself. The manual addView then
    // attaches it, so a true attachToParent must come with a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_23, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView23Binding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // A break from this labeled block skips the return and falls through to the throw. With
    // cl_content present and iv_vip absent, id still equals iv_vip at that point.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new MarkView23Binding((ConstraintLayout) rootView, clContent, ivVip, rv, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
