/*
 * Binds the guide_arrow2 layout, a ConstraintLayout root holding one arrow image, and exposes that
 * root as both root and clArrow. bind needs only iv_arrow to be present below the root and
 * otherwise throws naming that id.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class GuideArrow2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clArrow;

  @NonNull
  public final ImageView ivArrow;

  public GuideArrow2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clArrow, @NonNull ImageView ivArrow) {
    this.root = rootView;
    this.clArrow = clArrow;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuideArrow2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideArrow2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the addView below does so when asked, so a null
    // parent with attachToParent true ends in a NullPointerException.
    View root = inflater.inflate(R.layout.guide_arrow2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideArrow2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ConstraintLayout clArrow = (ConstraintLayout) rootView;

      // With a single required child, id can only hold iv_arrow when the lookup fails, so the
      // error message always names it.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      return new GuideArrow2Binding((ConstraintLayout) rootView, clArrow, ivArrow);
    }
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
