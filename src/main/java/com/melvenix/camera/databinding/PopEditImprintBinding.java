/*
 * Binds the children of the pop_edit_imprint layout to typed final fields. Every field is a plain
 * view, with no nested binding. Callers either inflate through one of the two overloads or pass an
 * existing root to bind. bind looks up each required child in a fixed order and throws a
 * NullPointerException naming the first missing id. A constructed instance therefore has all of
 * its fields non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class PopEditImprintBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind reaches it by casting, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView container;

  @NonNull
  public final EditText et;

  @NonNull
  public final LinearLayout etGroup;

  @NonNull
  public final LinearLayout hesitoryLl;

  /**
   * The RecyclerView itself; its adapter and layout manager are set elsewhere, since binding only
   * locates views.
   */
  @NonNull
  public final RecyclerView hsRl;

  @NonNull
  public final TextView item0;

  @NonNull
  public final TextView item1;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final TextView preTv;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  /**
   * Found under R.id.view below the root, and therefore distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout view;

  /**
   * Assigns references with no validation; only the bind path ensures each one was found.
   */
  public PopEditImprintBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView container,
      @NonNull EditText et, @NonNull LinearLayout etGroup, @NonNull LinearLayout hesitoryLl,
      @NonNull RecyclerView hsRl, @NonNull TextView item0, @NonNull TextView item1,
      @NonNull ConstraintLayout llContainer, @NonNull TextView preTv,
      @NonNull RelativeLayout rlTitleContainer, @NonNull TextView title, @NonNull TextView tvCancel,
      @NonNull TextView tvComplete, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.container = container;
    this.et = et;
    this.etGroup = etGroup;
    this.hesitoryLl = hesitoryLl;
    this.hsRl = hsRl;
    this.item0 = item0;
    this.item1 = item1;
    this.llContainer = llContainer;
    this.preTv = preTv;
    this.rlTitleContainer = rlTitleContainer;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so no container layout params are applied and nothing is
   * attached.
   */
  @NonNull
  public static PopEditImprintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditImprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to size layout params and never attaches the view itself;
    // the addView below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_edit_imprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditImprintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so when a check breaks out of the block, id names the
    // missing view; checks run from container through view, and only the first failure is
    // reported.
    missingId: {
      id = R.id.container;
      // The result is assigned to the declared widget type, so a view of another class under this
      // id throws ClassCastException rather than yielding null.
      ImageView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.et_group;
      LinearLayout etGroup = ViewBindings.findChildViewById(rootView, id);
      if (etGroup == null) {
        break missingId;
      }

      id = R.id.hesitory_ll;
      LinearLayout hesitoryLl = ViewBindings.findChildViewById(rootView, id);
      if (hesitoryLl == null) {
        break missingId;
      }

      id = R.id.hs_rl;
      RecyclerView hsRl = ViewBindings.findChildViewById(rootView, id);
      if (hsRl == null) {
        break missingId;
      }

      id = R.id.item_0;
      TextView item0 = ViewBindings.findChildViewById(rootView, id);
      if (item0 == null) {
        break missingId;
      }

      id = R.id.item_1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.pre_tv;
      TextView preTv = ViewBindings.findChildViewById(rootView, id);
      if (preTv == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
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

      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed; the root is cast here rather than looked
      // up.
      return new PopEditImprintBinding((ConstraintLayout) rootView, container, et, etGroup,
          hesitoryLl, hsRl, item0, item1, llContainer, preTv, rlTitleContainer, title, tvCancel,
          tvComplete, view);
    }
    // Resolves the failing id to its package:type/entry name; for example, a layout without item_1
    // but with all earlier views yields a message ending in id/item_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
