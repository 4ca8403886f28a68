/*
 * Gives final references to the ConstraintLayout root of layout xgn_login_tips_pop_layout and to
 * five views in it: a LinearLayout, an ImageView and three TextViews. Both inflate overloads end
 * in bind. bind resolves content, iv_close, iv_content, quick and update in that order and throws
 * for the first one that is absent. The returned binding exposes these views unchanged for callers
 * to configure.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class XgnLoginTipsPopLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivClose;

  /**
   * Declared a TextView despite the iv prefix. bind assigns whatever sits at iv_content to a
   * TextView, so an ImageView there would throw ClassCastException.
   */
  @NonNull
  public final TextView ivContent;

  @NonNull
  public final TextView quick;

  @NonNull
  public final TextView update;

  public XgnLoginTipsPopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView ivClose, @NonNull TextView ivContent,
      @NonNull TextView quick, @NonNull TextView update) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.quick = quick;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XgnLoginTipsPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller adds it to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XgnLoginTipsPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with false lets the inflater apply the parent's layout params without
    // adding the view, which the following check does only on request.
    View root = inflater.inflate(R.layout.xgn_login_tips_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XgnLoginTipsPopLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The ID is updated before each lookup, so the value left in id after a break always matches
    // the view that was missing.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_content;
      TextView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.quick;
      TextView quick = ViewBindings.findChildViewById(rootView, id);
      if (quick == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      return new XgnLoginTipsPopLayoutBinding((ConstraintLayout) rootView, content, ivClose,
          ivContent, quick, update);
    }
    // getResourceName turns the numeric ID into its package:type/name form, for example one ending
    // in id/quick, so the message names the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
