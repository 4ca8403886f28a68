/*
 * Typed holder for the pop_add_own_item_layout layout. inflate produces the view tree and bind
 * finds seven children by id, in declaration order. A missing view stops bind with an exception
 * naming that id, so any instance that exists has every field set. The holder keeps only view
 * references and adds no behaviour of its own.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class PopAddOwnItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLine;

  @NonNull
  public final TextView itemAddress;

  @NonNull
  public final TextView itemCancel;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Copies the references unchecked; callers that skip bind are responsible for passing views from
   * this layout.
   */
  public PopAddOwnItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLine, @NonNull TextView itemAddress, @NonNull TextView itemCancel,
      @NonNull TextView itemContent, @NonNull TextView itemDate,
      @NonNull LinearLayout timepicker, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.itemAddress = itemAddress;
    this.itemCancel = itemCancel;
    this.itemContent = itemContent;
    this.itemDate = itemDate;
    this.timepicker = timepicker;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddOwnItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddOwnItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root instead of the parent. The
    // parent is used only to build layout parameters.
    View root = inflater.inflate(R.layout.pop_add_own_item_layout, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAddOwnItemLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the failure path after the block knows which one
    // was missing.
    int id;
    missingId: {
      id = R.id.bottomLine;
      // findChildViewById searches the descendants of rootView and returns null if none has this
      // id. A view of the wrong class causes ClassCastException on assignment.
      LinearLayout bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.item_address;
      TextView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_cancel;
      TextView itemCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemCancel == null) {
        break missingId;
      }

      id = R.id.item_content;
      TextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_date;
      TextView itemDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDate == null) {
        break missingId;
      }

      id = R.id.timepicker;
      // timepicker is typed as a LinearLayout, so the view with this id must be one.
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new PopAddOwnItemLayoutBinding((ConstraintLayout) rootView, bottomLine, itemAddress,
          itemCancel, itemContent, itemDate, timepicker, tvConfirm);
    }
    // For example, if item_cancel and tv_confirm are both missing, the loop of checks ends at
    // item_cancel. id equals R.id.item_cancel, and that resource name alone is placed in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
