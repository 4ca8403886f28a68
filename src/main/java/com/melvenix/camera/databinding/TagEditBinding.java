/*
 * Holds typed references to the six views of the tag_edit layout. Both inflate methods build the
 * view tree from that layout and hand it to bind, which finds each child by ID and only then calls
 * the constructor. bind can also wrap a tree that was inflated elsewhere. Every field is final and
 * set only in the constructor, so a binding always refers to the one tree it was built from.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class TagEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tagCount;

  @NonNull
  public final EditText tagValue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  public TagEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tagCount,
      @NonNull EditText tagValue, @NonNull TextView title, @NonNull TextView tvCancel,
      @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.tagCount = tagCount;
    this.tagValue = tagValue;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false, so it uses parent only to build layout parameters, and addView does
   * the attaching. With attachToParent true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static TagEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tag_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagEditBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block before the return, and id still holds the missing
    // view's ID. For example, if tagCount is found but tagValue is not, the message names
    // R.id.tagValue.
    missingId: {
      id = R.id.tagCount;
      TextView tagCount = ViewBindings.findChildViewById(rootView, id);
      if (tagCount == null) {
        break missingId;
      }

      id = R.id.tagValue;
      EditText tagValue = ViewBindings.findChildViewById(rootView, id);
      if (tagValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if all
      // five children were found.
      return new TagEditBinding((ConstraintLayout) rootView, tagCount, tagValue, title, tvCancel,
          tvComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
