/*
 * Provides typed access to the mark_view_28 layout, whose root is a LinearLayout holding seven
 * required children. These are two FixedRecyclerViews, two ImageViews, a ConstraintLayout, a
 * nested LinearLayout and a FontTextView. Every holder built by bind has passed all seven lookups.
 * bind checks the ids in a fixed order and throws on the first one that is absent. Both inflate
 * overloads reach the holder only through bind.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FixedRecyclerView;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView28Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivPingpai;

  @NonNull
  public final FixedRecyclerView rv;

  /**
   * Found under the id rv_2. The field name drops the underscore, but the lookup uses the resource
   * id exactly as written.
   */
  @NonNull
  public final FixedRecyclerView rv2;

  /**
   * A LinearLayout child looked up under rv_group. It is distinct from the root, which is also a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rvGroup;

  @NonNull
  public final FontTextView tvTitle;

  /**
   * Assigns the eight references unchecked. Passing them in the wrong order compiles wherever the
   * types match, since rv and rv2 share a type.
   */
  public MarkView28Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivLine,
      @NonNull ImageView ivPingpai, @NonNull FixedRecyclerView rv, @NonNull FixedRecyclerView rv2,
      @NonNull LinearLayout rvGroup, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivLine = ivLine;
    this.ivPingpai = ivPingpai;
    this.rv = rv;
    this.rv2 = rv2;
    this.rvGroup = rvGroup;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView28Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView28Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root for bind. The addView that
    // follows needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.mark_view_28, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView28Binding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Seven lookups run in declaration order, and id always tracks the current one. If rv and rv_2
    // are both missing, the error names rv because it is checked first.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_pingpai;
      ImageView ivPingpai = ViewBindings.findChildViewById(rootView, id);
      if (ivPingpai == null) {
        break missingId;
      }

      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_2;
      FixedRecyclerView rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv_group;
      LinearLayout rvGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvGroup == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed. Otherwise a ClassCastException
      // is thrown even though all children were found.
      return new MarkView28Binding((LinearLayout) rootView, clContainer, ivLine, ivPingpai, rv, rv2,
          rvGroup, tvTitle);
    }
    // The message carries the id's full package:type/entry name, so the absent view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
