/*
 * Binds the four text views of the pop_reconfirm layout, under a ConstraintLayout root, to final
 * fields. The inflate overloads create the view tree and pass its root to bind. bind finds each
 * child by ID in a fixed order and throws, naming the view, on the first one that is absent.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class PopReconfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView ivAgain;

  @NonNull
  public final TextView ivExit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  public PopReconfirmBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivAgain,
      @NonNull TextView ivExit, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAgain = ivAgain;
    this.ivExit = ivExit;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReconfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReconfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the layout params here. The attach happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_reconfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReconfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break id names the missing view. iv_again is checked
    // first, so it is the one reported when several views are missing.
    missingId: {
      id = R.id.iv_again;
      // A view found under this ID but not a TextView throws ClassCastException at this assignment
      // instead of taking the missing-view path.
      TextView ivAgain = ViewBindings.findChildViewById(rootView, id);
      if (ivAgain == null) {
        break missingId;
      }

      id = R.id.iv_exit;
      TextView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new PopReconfirmBinding((ConstraintLayout) rootView, ivAgain, ivExit, tvContent,
          tvTitle);
    }
    // The message uses the resource name rather than the raw integer, so the missing view can be
    // told apart in the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
