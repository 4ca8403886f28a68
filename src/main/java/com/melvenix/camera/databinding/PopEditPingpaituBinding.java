/*
 * Binds layout pop_edit_pingpaitu, whose root is a LinearLayout, to typed fields for two
 * ImageViews, a RelativeLayout and a TextView. inflate creates the tree and hands its root to
 * bind, which finds each child in turn and throws naming the first one absent; a returned object
 * has no null fields.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class PopEditPingpaituBinding implements ViewBinding {
  /**
   * Kept as LinearLayout, the type this layout's root must have for bind's cast to succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TextView title;

  public PopEditPingpaituBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDown,
      @NonNull ImageView ivSelect, @NonNull RelativeLayout rlTitleContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ivDown = ivDown;
    this.ivSelect = ivSelect;
    this.rlTitleContainer = rlTitleContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditPingpaituBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root afterwards, so the result is this layout's
   * root; parent must be non-null if attachToParent is true.
   */
  @NonNull
  public static PopEditPingpaituBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_edit_pingpaitu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditPingpaituBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction and goes straight to the throw.
    missingId: {
      id = R.id.iv_down;
      ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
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

      // ClassCastException here if the root is not a LinearLayout.
      return new PopEditPingpaituBinding((LinearLayout) rootView, ivDown, ivSelect, rlTitleContainer,
          title);
    }
    // id still holds the failing lookup, giving a name such as com.melvenix.camera:id/iv_down.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though the cause is an absent view in the
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
