/*
 * Binds share_pop_view_layout, a FrameLayout root with a cancel ImageView and three LinearLayouts
 * (shareCopy, shareWeixin, shareWeixinPyq). inflate creates the tree and passes it to bind, which
 * fetches the four children by id in a fixed order. A binding is returned only if every one is
 * found. The fields are final and set once in the constructor, so a binding keeps pointing at the
 * views of the tree it was built from.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class SharePopViewLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final LinearLayout shareCopy;

  @NonNull
  public final LinearLayout shareWeixin;

  @NonNull
  public final LinearLayout shareWeixinPyq;

  public SharePopViewLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView cancel,
      @NonNull LinearLayout shareCopy, @NonNull LinearLayout shareWeixin,
      @NonNull LinearLayout shareWeixinPyq) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.shareCopy = shareCopy;
    this.shareWeixin = shareWeixin;
    this.shareWeixinPyq = shareWeixinPyq;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePopViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePopViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here. If attachToParent is true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.share_pop_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePopViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the views below the root, not the root itself.
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.share_copy;
      LinearLayout shareCopy = ViewBindings.findChildViewById(rootView, id);
      if (shareCopy == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      LinearLayout shareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixin == null) {
        break missingId;
      }

      id = R.id.share_weixin_pyq;
      LinearLayout shareWeixinPyq = ViewBindings.findChildViewById(rootView, id);
      if (shareWeixinPyq == null) {
        break missingId;
      }

      return new SharePopViewLayoutBinding((FrameLayout) rootView, cancel, shareCopy, shareWeixin,
          shareWeixinPyq);
    }
    // Only the first missing id reaches this point. For example, a missing share_weixin stops the
    // lookups before share_weixin_pyq is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
