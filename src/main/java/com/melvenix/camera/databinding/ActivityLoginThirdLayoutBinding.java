/*
 * Wraps the inflated login layout. inflate creates the view tree, and bind looks up its four
 * required children by id. If one is absent, bind fails with that id's resource name. The fields
 * keep the found views for the screen that uses them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

/**
 * Holds the views of R.layout.activity_login_third_layout, the login page a sister
 * app opens.
 */
public final class ActivityLoginThirdLayoutBinding implements ViewBinding {
  /**
   * rootView is the layout's root; every other field is a child that bind found under it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView noBind;

  @NonNull
  public final TextView qqLogin;

  @NonNull
  public final TextView wechatLogin;

  public ActivityLoginThirdLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView noBind, @NonNull TextView qqLogin, @NonNull TextView wechatLogin) {
    this.rootView = rootView;
    this.close = close;
    this.noBind = noBind;
    this.qqLogin = qqLogin;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginThirdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes do not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginThirdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching goes through addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login_third_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after an attach, so a root lacking a required view is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginThirdLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still naming the view not found. For
    // example, a layout lacking qq_login stops here after close and no_bind were found.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.no_bind;
      TextView noBind = ViewBindings.findChildViewById(rootView, id);
      if (noBind == null) {
        break missingId;
      }

      id = R.id.qq_login;
      TextView qqLogin = ViewBindings.findChildViewById(rootView, id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.wechat_login;
      TextView wechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (wechatLogin == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityLoginThirdLayoutBinding((LinearLayout) rootView, close, noBind, qqLogin,
      wechatLogin);
    }
    // getResourceName gives the full name, such as com.melvenix.camera:id/qq_login, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
