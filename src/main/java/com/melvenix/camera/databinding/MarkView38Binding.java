/*
 * Binds the mark_view_38 layout. The inflate overloads build its view tree and hand the root to
 * bind, which collects a dotted-line image, a sun image, two FontTextViews and a TextView into
 * final fields. bind resolves the IDs in a fixed order and throws at the first one it cannot
 * resolve. The constructor is reached only when all five are present and the root can be cast to
 * ConstraintLayout. getRoot returns that root for placing in a hierarchy.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView38Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView dottedLine;

  @NonNull
  public final ImageView sun;

  @NonNull
  public final FontTextView clock;

  @NonNull
  public final TextView content;

  @NonNull
  public final FontTextView hello;

  public MarkView38Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView dottedLine,
      @NonNull ImageView sun, @NonNull FontTextView clock, @NonNull TextView content,
      @NonNull FontTextView hello) {
    this.rootView = rootView;
    this.dottedLine = dottedLine;
    this.sun = sun;
    this.clock = clock;
    this.content = content;
    this.hello = hello;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView38Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView38Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, because with true the inflater would
    // return the parent instead of the layout's root. The parent still supplies the layout params
    // type. attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_38, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView38Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that a break leaves it on the failed ID. For
    // example, a missing tv_clock skips the checks for tv_content and tv_hello, and the message
    // names tv_clock.
    missingId: {
      id = R.id.iv_dotted_line;
      ImageView dottedLine = ViewBindings.findChildViewById(rootView, id);
      if (dottedLine == null) {
        break missingId;
      }

      id = R.id.iv_sun;
      ImageView sun = ViewBindings.findChildViewById(rootView, id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.tv_clock;
      FontTextView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_hello;
      FontTextView hello = ViewBindings.findChildViewById(rootView, id);
      if (hello == null) {
        break missingId;
      }

      return new MarkView38Binding((ConstraintLayout) rootView, dottedLine, sun, clock, content,
          hello);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows the
    // name rather than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
