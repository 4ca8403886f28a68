/*
 * Binds the children of the pop_edit_input layout to typed final fields. Two of those fields are
 * nested bindings, StubCenterBinding for center and StubHighlightBinding for highLight, and the
 * rest are views. Both inflate overloads inflate the layout and then call bind, which checks each
 * required child in a fixed order. A missing child ends binding with a NullPointerException that
 * names the first absent id. Otherwise every field of the returned instance is non-null, and the
 * nested bindings have done their own lookups inside their subtrees.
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
import com.melvenix.camera.widget.MaxHeightRecyclerView;

public final class PopEditInputBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind obtains it by casting, so a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding, not a View; the center stub's views are reached through its fields.
   */
  @NonNull
  public final StubCenterBinding center;

  @NonNull
  public final ImageView container;

  @NonNull
  public final EditText et;

  @NonNull
  public final EditText etBig;

  @NonNull
  public final EditText etFenBei;

  @NonNull
  public final LinearLayout hesitoryLl;

  /**
   * Second nested binding, built from the highLight subtree after the center one.
   */
  @NonNull
  public final StubHighlightBinding highLight;

  /**
   * Typed as the app's MaxHeightRecyclerView, so the layout must use that class under hs_rl or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaxHeightRecyclerView hsRl;

  @NonNull
  public final TextView inputCount;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final LinearLayout llFbContainer;

  @NonNull
  public final RecyclerView rlPre;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvRebuild;

  /**
   * Child under R.id.view, looked up below the root and separate from rootView.
   */
  @NonNull
  public final ConstraintLayout view;

  /**
   * Copies all twenty references without validation; only the bind path ensures they are present.
   */
  public PopEditInputBinding(@NonNull ConstraintLayout rootView, @NonNull StubCenterBinding center,
      @NonNull ImageView container, @NonNull EditText et, @NonNull EditText etBig,
      @NonNull EditText etFenBei, @NonNull LinearLayout hesitoryLl,
      @NonNull StubHighlightBinding highLight, @NonNull MaxHeightRecyclerView hsRl,
      @NonNull TextView inputCount, @NonNull ConstraintLayout llContainer,
      @NonNull LinearLayout llFbContainer, @NonNull RecyclerView rlPre,
      @NonNull RelativeLayout rlTitleContainer, @NonNull TextView title, @NonNull TextView tvCancel,
      @NonNull TextView tvComplete, @NonNull TextView tvHint, @NonNull TextView tvRebuild,
      @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.center = center;
    this.container = container;
    this.et = et;
    this.etBig = etBig;
    this.etFenBei = etFenBei;
    this.hesitoryLl = hesitoryLl;
    this.highLight = highLight;
    this.hsRl = hsRl;
    this.inputCount = inputCount;
    this.llContainer = llContainer;
    this.llFbContainer = llFbContainer;
    this.rlPre = rlPre;
    this.rlTitleContainer = rlTitleContainer;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvHint = tvHint;
    this.tvRebuild = tvRebuild;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form, so the root gets no container layout params and is not attached.
   */
  @NonNull
  public static PopEditInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and never attaches; addView below attaches
    // on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_edit_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every step sets id before looking up its view, so after a break id names the missing one;
    // lookups run from center to view, and only the first failure is reported.
    missingId: {
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }
      // Runs only after the null check above; StubCenterBinding.bind performs its own lookups and
      // can fail on that stub's children.
      StubCenterBinding binding_center = StubCenterBinding.bind(center);

      id = R.id.container;
      ImageView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.et_big;
      EditText etBig = ViewBindings.findChildViewById(rootView, id);
      if (etBig == null) {
        break missingId;
      }

      id = R.id.et_fen_bei;
      EditText etFenBei = ViewBindings.findChildViewById(rootView, id);
      if (etFenBei == null) {
        break missingId;
      }

      id = R.id.hesitory_ll;
      LinearLayout hesitoryLl = ViewBindings.findChildViewById(rootView, id);
      if (hesitoryLl == null) {
        break missingId;
      }

      id = R.id.highLight;
      View highLight = ViewBindings.findChildViewById(rootView, id);
      if (highLight == null) {
        break missingId;
      }
      // Built after the center binding, so a broken center stub fails first even if highLight is
      // also broken.
      StubHighlightBinding binding_highLight = StubHighlightBinding.bind(highLight);

      id = R.id.hs_rl;
      // The lookup result is assigned to MaxHeightRecyclerView, so a plain RecyclerView under
      // hs_rl fails here with ClassCastException, not with the missing-view exception.
      MaxHeightRecyclerView hsRl = ViewBindings.findChildViewById(rootView, id);
      if (hsRl == null) {
        break missingId;
      }

      id = R.id.input_count;
      TextView inputCount = ViewBindings.findChildViewById(rootView, id);
      if (inputCount == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_fb_container;
      LinearLayout llFbContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFbContainer == null) {
        break missingId;
      }

      id = R.id.rl_pre;
      RecyclerView rlPre = ViewBindings.findChildViewById(rootView, id);
      if (rlPre == null) {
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

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_rebuild;
      TextView tvRebuild = ViewBindings.findChildViewById(rootView, id);
      if (tvRebuild == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all nineteen child lookups succeed; the nested bindings are passed in
      // place of their root views.
      return new PopEditInputBinding((ConstraintLayout) rootView, binding_center, container, et,
          etBig, etFenBei, hesitoryLl, binding_highLight, hsRl, inputCount, llContainer,
          llFbContainer, rlPre, rlTitleContainer, title, tvCancel, tvComplete, tvHint, tvRebuild,
          view);
    }
    // Maps the failing int id to its package:type/entry name; for example, if et_big is missing
    // but center through et are present, the message ends with id/et_big.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
