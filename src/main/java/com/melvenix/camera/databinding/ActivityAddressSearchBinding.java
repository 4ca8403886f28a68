/*
 * Binds the activity_address_search layout: an input EditText, a clear icon, two LinearLayout
 * groups, two RecyclerViews, a search container, and cancel and input text views under a
 * ConstraintLayout root. The inflate overloads create the tree and hand its root to bind. bind
 * resolves every child by id, in declaration order, and either returns a fully populated binding
 * or throws for the first absent view. Every field is final and set once, so a binding always
 * points at the same views for its whole life.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityAddressSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llGuideTipsContainer;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final RecyclerView rl;

  @NonNull
  public final RecyclerView rlImage;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInput;

  /**
   * Parameter order matches the field order and the order bind looks them up; rl and rlImage share
   * a type, so swapping them would compile but bind the wrong lists.
   */
  public ActivityAddressSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull ImageView ivClear,
      @NonNull LinearLayout llGuideTipsContainer, @NonNull LinearLayout llNote,
      @NonNull RecyclerView rl, @NonNull RecyclerView rlImage,
      @NonNull LinearLayout searchContainer, @NonNull TextView tvCancel,
      @NonNull TextView tvInput) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.llGuideTipsContainer = llGuideTipsContainer;
    this.llNote = llNote;
    this.rl = rl;
    this.rlImage = rlImage;
    this.searchContainer = searchContainer;
    this.tvCancel = tvCancel;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root, which
    // bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_address_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each step records the id before searching, so a break carries exactly the id that failed; a
    // layout missing both et_input and tv_input reports only et_input, since it is checked first.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_guide_tips_container;
      LinearLayout llGuideTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGuideTipsContainer == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      // rl and rlImage are both RecyclerViews and are told apart only by their ids, so renaming
      // either id in the layout changes which field receives which list.
      id = R.id.rl;
      RecyclerView rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RecyclerView rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityAddressSearchBinding((ConstraintLayout) rootView, etInput, ivClear,
          llGuideTipsContainer, llNote, rl, rlImage, searchContainer, tvCancel, tvInput);
    }
    // Resources.getResourceName gives a package:type/entry string, so the message names the layout
    // id rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
