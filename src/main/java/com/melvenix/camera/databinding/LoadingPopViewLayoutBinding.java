/*
 * Builds a typed holder for the loading_pop_view_layout layout, pairing its ConstraintLayout root
 * with four required children. The inflate overloads create the tree and delegate to bind, which
 * either fills every field or throws, so code using the holder can read any field without a null
 * check.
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

public final class LoadingPopViewLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout contentGroup;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  public LoadingPopViewLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout contentGroup, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.close = close;
    this.contentGroup = contentGroup;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingPopViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingPopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached and the root gets parent's LayoutParams; only a true
    // attachToParent adds it, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.loading_pop_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingPopViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The four lookups run close, content_group, icon, text; whichever null comes first jumps past
    // the return, leaving id set to that view's id for the message below.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_group;
      LinearLayout contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This is reached only when all four views exist; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new LoadingPopViewLayoutBinding((ConstraintLayout) rootView, close, contentGroup, icon,
          text);
    }
    // getResourceName turns the int id back into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
