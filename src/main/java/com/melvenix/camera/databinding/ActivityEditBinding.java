/*
 * Wraps the activity_edit layout so callers reach its ten required child views through typed final
 * fields instead of repeated lookups. Either inflate builds the view tree and hands it to bind, or
 * bind is called on a tree the caller already has. bind resolves every required child ID and
 * constructs the binding only when all are found, otherwise it throws. The fields are set once in
 * the constructor, and getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;

public final class ActivityEditBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btCollect;

  @NonNull
  public final TextView btComplete;

  @NonNull
  public final RecyclerView itemRl;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout ivQuestion;

  @NonNull
  public final LinearLayout subContainer;

  @NonNull
  public final StatusBarLayout topContainer;

  @NonNull
  public final TextView tvMarkName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Stores the references without checking them; only bind guarantees that each was found, so a
   * direct caller must supply non-null views itself.
   */
  public ActivityEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btCollect,
      @NonNull TextView btComplete, @NonNull RecyclerView itemRl, @NonNull ImageView ivClose,
      @NonNull LinearLayout ivQuestion, @NonNull LinearLayout subContainer,
      @NonNull StatusBarLayout topContainer, @NonNull TextView tvMarkName, @NonNull TextView tvSize,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btCollect = btCollect;
    this.btComplete = btComplete;
    this.itemRl = itemRl;
    this.ivClose = ivClose;
    this.ivQuestion = ivQuestion;
    this.subContainer = subContainer;
    this.topContainer = topContainer;
    this.tvMarkName = tvMarkName;
    this.tvSize = tvSize;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container, and the caller
    // must attach getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the layout's own root comes back rather
    // than the parent, while a non-null parent still supplies layout params. Attaching happens
    // below, and it needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so when a lookup returns null and control
      // leaves the block, id still names the view that was missing.
      id = R.id.bt_collect;
      TextView btCollect = ViewBindings.findChildViewById(rootView, id);
      if (btCollect == null) {
        break missingId;
      }

      id = R.id.bt_complete;
      TextView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.item_rl;
      RecyclerView itemRl = ViewBindings.findChildViewById(rootView, id);
      if (itemRl == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_question;
      LinearLayout ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.sub_container;
      LinearLayout subContainer = ViewBindings.findChildViewById(rootView, id);
      if (subContainer == null) {
        break missingId;
      }

      id = R.id.top_container;
      StatusBarLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.tv_mark_name;
      TextView tvMarkName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new ActivityEditBinding((ConstraintLayout) rootView, btCollect, btComplete, itemRl,
          ivClose, ivQuestion, subContainer, topContainer, tvMarkName, tvSize, tvSubTitle);
    }
    // Lookups run in the order above, so only the first missing ID is reported. If tv_size and
    // tv_sub_title were both absent, id still holds R.id.tv_size, and the message ends with
    // id/tv_size, the type and entry part of the name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
