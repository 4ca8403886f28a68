/*
 * Binds the item_guide_two layout, whose ConstraintLayout root must contain TextViews with IDs
 * tv_jump and tv_know, exposed as jumpText and knowText. It is built the same way as
 * ItemGuideOneBinding: inflate creates the tree and delegates to bind. bind resolves each required
 * child in turn and throws on the first one that is absent.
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

public final class ItemGuideTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView jumpText;

  @NonNull
  public final TextView knowText;

  public ItemGuideTwoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvJump,
      @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.jumpText = tvJump;
    this.knowText = tvKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The view is added afterwards when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_guide_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideTwoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the constructor and reaches the throw with id set to the
    // failed lookup. If both views are missing, only tv_jump is reported, because the checks stop
    // at the first failure.
    missingId: {
      id = R.id.tv_jump;
      // The generic result is cast to TextView, so a view of another class under this ID throws
      // ClassCastException instead of being reported as missing.
      TextView jumpText = ViewBindings.findChildViewById(rootView, id);
      if (jumpText == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView knowText = ViewBindings.findChildViewById(rootView, id);
      if (knowText == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the inflated or passed root is not a
      // ConstraintLayout.
      return new ItemGuideTwoBinding((ConstraintLayout) rootView, jumpText, knowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
