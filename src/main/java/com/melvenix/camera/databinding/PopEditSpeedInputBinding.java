/*
 * Wraps the views of the pop_edit_speed_input layout in one object, so callers reach each child
 * through a typed final field instead of repeated lookups. Both inflate methods build the view
 * tree and end in bind; a caller that already has an inflated root can call bind directly. bind
 * finds every required child by id in a fixed order and throws naming the first id it cannot find,
 * so an instance returned by bind holds every looked-up view and the nested highlight binding.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class PopEditSpeedInputBinding implements ViewBinding {
  /**
   * The layout's root, the same object getRoot returns; bind casts the given root to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  /**
   * Not a view but a binding object wrapping the view found under R.id.highLight, built by
   * StubHighlightBinding.bind.
   */
  @NonNull
  public final StubHighlightBinding highlightBinding;

  @NonNull
  public final LinearLayout inputGroup;

  @NonNull
  public final TextView item0;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  @NonNull
  public final TextView item5;

  /**
   * Filled from the view with id R.id.rl_title_container; the field name drops the rl prefix.
   */
  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView tTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout trendsGroup;

  @NonNull
  public final SwitchCompat trendsSwitch;

  @NonNull
  public final EditText trendsTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  /**
   * Filled from the view with id R.id.view, not from an id matching the field name.
   */
  @NonNull
  public final ConstraintLayout viewContainer;

  /**
   * Stores each argument as given and does no lookups or checks of its own, so only bind ties the
   * fields to views of this layout.
   */
  public PopEditSpeedInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull StubHighlightBinding highlightBinding, @NonNull LinearLayout inputGroup,
      @NonNull TextView item0, @NonNull TextView item1, @NonNull TextView item2,
      @NonNull TextView item3, @NonNull TextView item4, @NonNull TextView item5,
      @NonNull RelativeLayout titleContainer, @NonNull TextView tTitle, @NonNull TextView title,
      @NonNull LinearLayout trendsGroup, @NonNull SwitchCompat trendsSwitch,
      @NonNull EditText trendsTime, @NonNull TextView tvCancel, @NonNull TextView tvComplete,
      @NonNull ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.editText = editText;
    this.highlightBinding = highlightBinding;
    this.inputGroup = inputGroup;
    this.item0 = item0;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.titleContainer = titleContainer;
    this.tTitle = tTitle;
    this.title = title;
    this.trendsGroup = trendsGroup;
    this.trendsSwitch = trendsSwitch;
    this.trendsTime = trendsTime;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditSpeedInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is left detached and its layout_ attributes get no parent
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditSpeedInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater then returns the inflated layout
    // root rather than the parent, and bind needs that root; passing parent still lets the root's
    // layout params be generated for it.
    View root = inflater.inflate(R.layout.pop_edit_speed_input, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true, parent must be non-null
    // because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditSpeedInputBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each lookup stores its id before searching and breaks out of this labeled block if the view
    // is absent, so after the block id names the first missing view in this order; for example,
    // with et through item_1 present but item_2 absent, id is R.id.item_2 and the message reports
    // item_2.
    missingId: {
      id = R.id.et;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.highLight;
      View highLight = ViewBindings.findChildViewById(rootView, id);
      if (highLight == null) {
        break missingId;
      }
      // The found view is wrapped by StubHighlightBinding.bind instead of being stored as a plain
      // view; any exception that call throws leaves this method unchanged.
      StubHighlightBinding highlightBinding = StubHighlightBinding.bind(highLight);

      id = R.id.input_group;
      LinearLayout inputGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputGroup == null) {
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

      id = R.id.item_2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_3;
      TextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item_4;
      TextView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item_5;
      TextView item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.t_title;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trends_group;
      LinearLayout trendsGroup = ViewBindings.findChildViewById(rootView, id);
      if (trendsGroup == null) {
        break missingId;
      }

      id = R.id.trends_switch;
      SwitchCompat trendsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trendsSwitch == null) {
        break missingId;
      }

      id = R.id.trends_time;
      EditText trendsTime = ViewBindings.findChildViewById(rootView, id);
      if (trendsTime == null) {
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

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new PopEditSpeedInputBinding((ConstraintLayout) rootView, editText, highlightBinding,
          inputGroup, item0, item1, item2, item3, item4, item5, rlTitleContainer, tTitle, title,
          trendsGroup, trendsSwitch, trendsTime, tvCancel, tvComplete, view);
    }
    // getResourceName gives the id in package:type/entry form, so a missing R.id.tv_cancel yields
    // a message ending in :id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
