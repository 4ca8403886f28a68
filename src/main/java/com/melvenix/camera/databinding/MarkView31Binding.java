/*
 * Binds the mark_view_31 layout: a ConstraintLayout root with one image, one inner
 * ConstraintLayout and three FixedRecyclerView children. inflate creates the view tree, optionally
 * adds it to a parent, and hands it to bind. bind looks up the five children in order and returns
 * the binding only if each one is found; otherwise it throws with the name of the first missing
 * id.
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

public final class MarkView31Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final FixedRecyclerView rvBottom;

  @NonNull
  public final FixedRecyclerView rvCenter;

  @NonNull
  public final FixedRecyclerView rvTitle;

  /**
   * Only assigns fields. Null checks happen in bind before this is called.
   */
  public MarkView31Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivVip,
      @NonNull ConstraintLayout llContainer, @NonNull FixedRecyclerView rvBottom,
      @NonNull FixedRecyclerView rvCenter, @NonNull FixedRecyclerView rvTitle) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.llContainer = llContainer;
    this.rvBottom = rvBottom;
    this.rvCenter = rvCenter;
    this.rvTitle = rvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView31Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView31Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.mark_view_31, parent, false);
    // A null parent with attachToParent true would fail on this call, so callers that pass true
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView31Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_vip;
      // A child found with the wrong view class throws ClassCastException at this assignment
      // rather than reaching the error path.
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      FixedRecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.rv_center;
      FixedRecyclerView rvCenter = ViewBindings.findChildViewById(rootView, id);
      if (rvCenter == null) {
        break missingId;
      }

      id = R.id.rv_title;
      FixedRecyclerView rvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rvTitle == null) {
        break missingId;
      }

      // The root cast requires mark_view_31's top view to be a ConstraintLayout.
      return new MarkView31Binding((ConstraintLayout) rootView, ivVip, llContainer, rvBottom,
          rvCenter, rvTitle);
    }
    // If, for example, rv_center is absent, the first three lookups succeed and id holds
    // R.id.rv_center. The message then ends in a name like com.melvenix.camera:id/rv_center.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
