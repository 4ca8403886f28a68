/*
 * Exposes the empty_address_view layout through typed fields for its LinearLayout root, two nested
 * LinearLayout children and a TextView. inflate creates the tree, and bind finds the three
 * children by ID and throws at the first absent one. Callers therefore get either a complete
 * binding or an exception.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class EmptyAddressViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView emptyTipsText;

  public EmptyAddressViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout progressLayout, @NonNull TextView emptyTipsText) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.progressLayout = progressLayout;
    this.emptyTipsText = emptyTipsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAddressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToRoot stays false so the result is
    // the layout's root.
    View root = inflater.inflate(R.layout.empty_address_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAddressViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_empty is checked first, then ll_progress, then tv_empty_tips. If ll_empty and
      // tv_empty_tips are both absent, the exception names ll_empty and the later lookups never
      // run.
      id = R.id.ll_empty;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView emptyTipsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipsText == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or the cast throws ClassCastException.
      return new EmptyAddressViewBinding((LinearLayout) rootView, emptyLayout, progressLayout,
          emptyTipsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
