/*
 * Binds the web screen layout to seven typed child views under a ConstraintLayout root. Either
 * inflate path creates the tree and passes the root to bind, which resolves the children by id in
 * a fixed order and constructs the binding only once all seven are present. The fields are final,
 * so a binding describes one view tree for its lifetime; inflating again yields a new binding over
 * new views.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;

public final class WebActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView pageClose;

  @NonNull
  public final ImageView pop;

  @NonNull
  public final TextView title;

  @NonNull
  public final StatusBarLayout titleBar;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * The constructor stores its arguments without checks; bind is the path that guarantees each one
   * was actually found.
   */
  public WebActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView pageClose, @NonNull ImageView pop, @NonNull TextView title,
      @NonNull StatusBarLayout titleBar, @NonNull FrameLayout toolbar,
      @NonNull FrameLayout webContainer) {
    this.rootView = rootView;
    this.close = close;
    this.pageClose = pageClose;
    this.pop = pop;
    this.title = title;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached; the caller must add its root to a window or parent, for example
    // through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids here are short names like close, pop and title, but the lookup stays within rootView's
      // subtree, so views with the same id elsewhere in a window are not reached.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.page_close;
      ImageView pageClose = ViewBindings.findChildViewById(rootView, id);
      if (pageClose == null) {
        break missingId;
      }

      id = R.id.pop;
      ImageView pop = ViewBindings.findChildViewById(rootView, id);
      if (pop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // titleBar must be a StatusBarLayout; a plain view carrying this id would throw
      // ClassCastException at this assignment.
      id = R.id.titleBar;
      StatusBarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      return new WebActivityBinding((ConstraintLayout) rootView, close, pageClose, pop, title,
          titleBar, toolbar, webContainer);
    }
    // For example, when webContainer is absent, all six earlier checks pass and the message names
    // webContainer, the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
