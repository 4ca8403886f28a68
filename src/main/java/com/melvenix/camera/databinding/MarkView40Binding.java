/*
 * Inflates or binds the mark_view_40 layout and holds its ConstraintLayout root with two
 * ImageViews, a TextView and a FontTextView as final fields. The inflate overloads create the tree
 * and hand it to bind. bind resolves iv_cake, iv_vip, tv_data and tv_title in that order. The
 * first missing one stops binding with an exception carrying its resource name, so the constructor
 * runs only once every view is found.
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

public final class MarkView40Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView cake;

  @NonNull
  public final ImageView vip;

  @NonNull
  public final TextView data;

  @NonNull
  public final FontTextView title;

  public MarkView40Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView cake,
      @NonNull ImageView vip, @NonNull TextView data, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.cake = cake;
    this.vip = vip;
    this.data = data;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView40Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller must place getRoot() into a hierarchy to
    // show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than the parent.
    // Passing parent still gives the root layout params of the parent's type. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.mark_view_40, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView40Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break reports the failed ID. For example, if iv_cake and
    // iv_vip are found but tv_data is not, tv_title is never checked.
    missingId: {
      id = R.id.iv_cake;
      ImageView cake = ViewBindings.findChildViewById(rootView, id);
      if (cake == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new MarkView40Binding((ConstraintLayout) rootView, cake, vip, data, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
