/*
 * Wraps the wms_pop_message_center layout with typed references to a title, a content text and two
 * RCFontTextView buttons. The inflate overloads pass the new tree to bind. bind resolves each of
 * the four children by id and only then constructs the binding.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.gcssloop.widget.RCFontTextView;
import com.gcssloop.widget.RCLinearLayout;

public final class WmsPopMessageCenterBinding implements ViewBinding {
  @NonNull
  public final RCLinearLayout rootView;

  @NonNull
  public final RCFontTextView cancelBtn;

  @NonNull
  public final RCFontTextView commitBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvContent;

  public WmsPopMessageCenterBinding(@NonNull RCLinearLayout rootView,
      @NonNull RCFontTextView cancelBtn, @NonNull RCFontTextView commitBtn,
      @NonNull TextView title, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.commitBtn = commitBtn;
    this.title = title;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RCLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsPopMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation, and attaching is done separately.
   * attachToParent true therefore requires a non-null parent.
   */
  @NonNull
  public static WmsPopMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wms_pop_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsPopMessageCenterBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order, and the first null breaks out with id still holding
    // that view's id. For example, a missing title stops the search after the buttons are found.
    missingId: {
      id = R.id.cancelBtn;
      RCFontTextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.commitBtn;
      RCFontTextView commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This line assumes the root is an RCLinearLayout, and a different root type fails the cast.
      return new WmsPopMessageCenterBinding((RCLinearLayout) rootView, cancelBtn, commitBtn, title,
          tvContent);
    }
    // Turns the failing id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
