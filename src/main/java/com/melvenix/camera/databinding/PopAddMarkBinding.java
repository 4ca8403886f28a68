/*
 * Typed holder for the pop_add_mark layout, with fifteen views exposed as final fields. The
 * inflate methods build the tree and delegate to bind. bind resolves each id in a fixed order and
 * fails on the first one that is absent. The highLight child is an included layout, so bind wraps
 * it in its own StubHighlightBinding instead of exposing the raw view. That nested holder then
 * travels with the others into the constructor.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.MaxHeightRecyclerView;
import com.melvenix.camera.widget.StatusBarLayout;

public final class PopAddMarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView container;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout hesitoryLl;

  /**
   * Holds a binding for the included sub-layout rather than a View, so its children are reached
   * through this object's fields.
   */
  @NonNull
  public final StubHighlightBinding highLight;

  @NonNull
  public final MaxHeightRecyclerView hsRl;

  /**
   * A second ConstraintLayout inside the tree, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final StatusBarLayout status;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDelete;

  /**
   * A child with the id view, typed as ConstraintLayout. It is distinct from both rootView and
   * llContainer.
   */
  @NonNull
  public final ConstraintLayout view;

  /**
   * Assigns every argument unchanged, with no null or type checks.
   */
  public PopAddMarkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView container,
      @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull LinearLayout hesitoryLl,
      @NonNull StubHighlightBinding highLight, @NonNull MaxHeightRecyclerView hsRl,
      @NonNull ConstraintLayout llContainer, @NonNull RelativeLayout rlTitleContainer,
      @NonNull StatusBarLayout status, @NonNull TextView title, @NonNull TextView tvCancel,
      @NonNull TextView tvComplete, @NonNull TextView tvDelete, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.container = container;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.hesitoryLl = hesitoryLl;
    this.highLight = highLight;
    this.hsRl = hsRl;
    this.llContainer = llContainer;
    this.rlTitleContainer = rlTitleContainer;
    this.status = status;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvDelete = tvDelete;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's own root, which bind
    // needs. Attachment to parent happens on the next step.
    View root = inflater.inflate(R.layout.pop_add_mark, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddMarkBinding bind(@NonNull View rootView) {
    // Set before every lookup; after a break it is the id reported as missing.
    int id;
    missingId: {
      id = R.id.container;
      ImageView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.hesitory_ll;
      LinearLayout hesitoryLl = ViewBindings.findChildViewById(rootView, id);
      if (hesitoryLl == null) {
        break missingId;
      }

      id = R.id.highLight;
      // Looked up as a plain View because only its presence is checked here; its inner views are
      // resolved by the nested binding.
      View highLight = ViewBindings.findChildViewById(rootView, id);
      if (highLight == null) {
        break missingId;
      }
      // Built as soon as highLight is found, before the lookups that follow. Any failure inside
      // StubHighlightBinding.bind therefore happens before hs_rl and the later ids are examined.
      StubHighlightBinding binding_highLight = StubHighlightBinding.bind(highLight);

      id = R.id.hs_rl;
      // Each typed lookup throws ClassCastException if the view with this id has a different
      // class, and returns null only if the id is absent.
      MaxHeightRecyclerView hsRl = ViewBindings.findChildViewById(rootView, id);
      if (hsRl == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.status;
      StatusBarLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.view;
      // Looked up below rootView, so this id must belong to a descendant; the root itself is not
      // matched.
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Casting rootView means the layout's top element must be a ConstraintLayout.
      return new PopAddMarkBinding((ConstraintLayout) rootView, container, etContent, etTitle,
          hesitoryLl, binding_highLight, hsRl, llContainer, rlTitleContainer, status, title,
          tvCancel, tvComplete, tvDelete, view);
    }
    // The message names only the first absent id. For example, a layout lacking et_title and
    // tv_delete reports et_title, since the break skips every later check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
