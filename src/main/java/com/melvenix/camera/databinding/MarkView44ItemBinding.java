/*
 * Binds the mark_view_44_item layout, whose LinearLayoutCompat root holds one required child,
 * atvAddItem. inflate creates the tree, and bind looks that single id up beneath the root,
 * throwing a NullPointerException with its resource name if it is absent.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView44ItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FontTextView atvAddItem;

  public MarkView44ItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FontTextView atvAddItem) {
    this.rootView = rootView;
    this.atvAddItem = atvAddItem;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView44ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView44ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only provides layout params; when attachToParent is true the
    // view is added by addView and parent must not be null.
    View root = inflater.inflate(R.layout.mark_view_44_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView44ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.atvAddItem;
      FontTextView atvAddItem = ViewBindings.findChildViewById(rootView, id);
      if (atvAddItem == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other root type fails this cast after the child
      // lookup has already succeeded.
      return new MarkView44ItemBinding((LinearLayoutCompat) rootView, atvAddItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
