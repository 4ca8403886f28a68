/*
 * Binds the activation-code layout, exposing its editable code field and surrounding controls as
 * typed fields under a ConstraintLayout root. inflate creates the tree, and bind resolves four
 * children in order, appBar, code, iv_close and tv_active, stopping at the first one missing.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;

public final class WmsActivationCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StatusBarLayout appBar;

  /**
   * Holds the view only; the binding keeps no copy of the text entered in it.
   */
  @NonNull
  public final EditText code;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvActive;

  public WmsActivationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusBarLayout appBar, @NonNull EditText code, @NonNull ImageView ivClose,
      @NonNull TextView tvActive) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.code = code;
    this.ivClose = ivClose;
    this.tvActive = tvActive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.wms_activation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsActivationCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      StatusBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.code;
      // The view with id code must be an EditText or a subclass of it; a plain TextView here
      // throws ClassCastException.
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_active;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      return new WmsActivationCodeBinding((ConstraintLayout) rootView, appBar, code, ivClose,
          tvActive);
    }
    // For example, if appBar is found but code is not, id is left at R.id.code and the exception
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
