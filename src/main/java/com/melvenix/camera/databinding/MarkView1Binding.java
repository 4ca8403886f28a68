/*
 * Binds the mark_view_1 layout to typed references for its ConstraintLayout root and four
 * descendant views. inflate builds the tree from R.layout.mark_view_1 and hands it to bind. bind
 * finds iv_bg_title, rv, timeCard and tv_click in that order and builds the binding only if none
 * is null; the first id not found is reported by resource name in a NullPointerException.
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
import com.melvenix.camera.widget.FontWeightTextView;

public final class MarkView1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBgTitle;

  @NonNull
  public final FixedRecyclerView rv;

  @NonNull
  public final FrameLayout timeCard;

  @NonNull
  public final FontWeightTextView tvClick;

  public MarkView1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBgTitle,
      @NonNull FixedRecyclerView rv, @NonNull FrameLayout timeCard,
      @NonNull FontWeightTextView tvClick) {
    this.rootView = rootView;
    this.ivBgTitle = ivBgTitle;
    this.rv = rv;
    this.timeCard = timeCard;
    this.tvClick = tvClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have nothing to produce layout params from, and
   * nothing is attached. The caller places getRoot() in a hierarchy.
   */
  @NonNull
  public static MarkView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the new root rather than the parent.
    // Attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any null lookup skip the constructor call and reach the error path
    // with id still naming the failed lookup.
    missingId: {
      id = R.id.iv_bg_title;
      ImageView ivBgTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTitle == null) {
        break missingId;
      }

      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.timeCard;
      FrameLayout timeCard = ViewBindings.findChildViewById(rootView, id);
      if (timeCard == null) {
        break missingId;
      }

      id = R.id.tv_click;
      FontWeightTextView tvClick = ViewBindings.findChildViewById(rootView, id);
      if (tvClick == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout, and otherwise throws
      // ClassCastException after all lookups pass.
      return new MarkView1Binding((ConstraintLayout) rootView, ivBgTitle, rv, timeCard, tvClick);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
