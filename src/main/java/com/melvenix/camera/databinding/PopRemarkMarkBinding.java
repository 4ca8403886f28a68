/*
 * Gives typed access to the thirteen child views of the pop_remark_mark layout. The layout mixes
 * platform widgets, app widgets (FontTextView, MaxHeightRecyclerView, StatusBarLayout) and the
 * RCLinearLayout and RCFrameLayout library classes. inflate builds the tree from the layout and
 * passes its root to bind. bind looks up each child in order and either returns a fully filled
 * instance or throws for the first absent ID. Fields are final, so each binding stays tied to the
 * one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;
import com.melvenix.camera.widget.MaxHeightRecyclerView;
import com.melvenix.camera.widget.StatusBarLayout;
import com.gcssloop.widget.RCFrameLayout;
import com.gcssloop.widget.RCLinearLayout;

public final class PopRemarkMarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RCLinearLayout colorGroup;

  @NonNull
  public final RCFrameLayout colorTag;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View colorTagView;

  @NonNull
  public final TextView colorTitle;

  @NonNull
  public final ImageView container;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout hesitoryLl;

  @NonNull
  public final MaxHeightRecyclerView hsRl;

  @NonNull
  public final FontTextView remarkText;

  @NonNull
  public final StatusBarLayout status;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  /**
   * Field for the child with the ID view; the constructor receives it as viewLayout and stores it
   * here.
   */
  @NonNull
  public final LinearLayout view;

  /**
   * Parameter order matches the call at the end of bind, so adding or removing a view means
   * changing both places together.
   */
  public PopRemarkMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCLinearLayout colorGroup, @NonNull RCFrameLayout colorTag,
      @NonNull View colorTagView, @NonNull TextView colorTitle, @NonNull ImageView container,
      @NonNull EditText etTitle, @NonNull LinearLayout hesitoryLl, @NonNull MaxHeightRecyclerView hsRl,
      @NonNull FontTextView remarkText, @NonNull StatusBarLayout status, @NonNull TextView tvCancel,
      @NonNull TextView tvComplete, @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.colorGroup = colorGroup;
    this.colorTag = colorTag;
    this.colorTagView = colorTagView;
    this.colorTitle = colorTitle;
    this.container = container;
    this.etTitle = etTitle;
    this.hesitoryLl = hesitoryLl;
    this.hsRl = hsRl;
    this.remarkText = remarkText;
    this.status = status;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.view = viewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRemarkMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRemarkMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching is done by hand below, so the
    // layout's own root is returned.
    View root = inflater.inflate(R.layout.pop_remark_mark, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRemarkMarkBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when the block is left early it names the view that was
    // not found.
    int id;
    // Completing this block returns the binding; any break skips to the exception after it. With
    // color_group checked first, it is the name reported if it and later views are all missing.
    missingId: {
      id = R.id.color_group;
      RCLinearLayout colorGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorGroup == null) {
        break missingId;
      }

      id = R.id.color_tag;
      RCFrameLayout colorTag = ViewBindings.findChildViewById(rootView, id);
      if (colorTag == null) {
        break missingId;
      }

      id = R.id.color_tag_view;
      // Requested as plain View, so any widget class under color_tag_view passes; only a null
      // result counts as missing.
      View colorTagView = ViewBindings.findChildViewById(rootView, id);
      if (colorTagView == null) {
        break missingId;
      }

      id = R.id.color_title;
      TextView colorTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorTitle == null) {
        break missingId;
      }

      id = R.id.container;
      ImageView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.hs_rl;
      // If the layout declares another class under hs_rl, this assignment throws
      // ClassCastException rather than reaching the missing-ID path.
      MaxHeightRecyclerView hsRl = ViewBindings.findChildViewById(rootView, id);
      if (hsRl == null) {
        break missingId;
      }

      id = R.id.remark_text;
      FontTextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.status;
      StatusBarLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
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
      // The local shares its name with the ID and is passed to the constructor's viewLayout
      // parameter.
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here.
      return new PopRemarkMarkBinding((ConstraintLayout) rootView, colorGroup, colorTag,
          colorTagView, colorTitle, container, etTitle, hesitoryLl, hsRl, remarkText, status,
          tvCancel, tvComplete, view);
    }
    // getResourceName gives the readable name of the ID left in id, so the message points at the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
