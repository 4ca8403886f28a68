/*
 * Binds sec_0, a LinearLayout root with two FontShadowTextView children stored as tvCode and
 * tvTitle. inflate creates the tree and delegates to bind, which looks up tvCode and then tvTitle
 * under the root. It fails with a NullPointerException naming the first one missing. The returned
 * binding holds the same view instances that sit in the tree, so calls through its fields act on
 * that tree.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.lowerright.FontShadowTextView;

public final class Sec0Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontShadowTextView tvCode;

  @NonNull
  public final FontShadowTextView tvTitle;

  public Sec0Binding(@NonNull LinearLayout rootView, @NonNull FontShadowTextView tvCode,
      @NonNull FontShadowTextView tvTitle) {
    this.rootView = rootView;
    this.tvCode = tvCode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Sec0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Sec0Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. If attachToParent is true, parent must be non-null
    // because it is dereferenced for addView.
    View root = inflater.inflate(R.layout.sec_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Sec0Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCode;
      FontShadowTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontShadowTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast requires the top element of sec_0 to be a LinearLayout or a subclass of it.
      return new Sec0Binding((LinearLayout) rootView, tvCode, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
