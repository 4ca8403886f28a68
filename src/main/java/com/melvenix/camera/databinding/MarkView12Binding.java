/*
 * Binds the mark_view_12 layout, a ConstraintLayout root holding an image view and a
 * FixedRecyclerView, to final fields. inflate creates the tree and delegates to bind. bind finds
 * both children in order and throws NullPointerException naming the first id that is absent.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FixedRecyclerView;

public final class MarkView12Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FixedRecyclerView rv;

  public MarkView12Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVip,
      @NonNull FixedRecyclerView rv) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.rv = rv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Adding to it happens below when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.mark_view_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView12Binding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the exception after the labeled block names the missing
    // view; iv_vip is checked before rv.
    int id;
    missingId: {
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

      // The cast to ConstraintLayout runs after both lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new MarkView12Binding((ConstraintLayout) rootView, ivVip, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
