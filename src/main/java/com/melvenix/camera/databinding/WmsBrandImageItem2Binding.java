/*
 * Binds a layout whose ConstraintLayout root holds two RCImageViews and three TextViews, each kept
 * as a final field. The inflate overloads inflate that layout and hand its root to bind. bind
 * checks createDate, image, title, userAvatar and userName in that order. It either returns a
 * binding with all five set or throws for the first absent one.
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
import com.gcssloop.widget.RCImageView;

public final class WmsBrandImageItem2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final RCImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final RCImageView userAvatar;

  @NonNull
  public final TextView userName;

  public WmsBrandImageItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createDate, @NonNull RCImageView image, @NonNull TextView title,
      @NonNull RCImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.createDate = createDate;
    this.image = image;
    this.title = title;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsBrandImageItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsBrandImageItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root even when a parent is given; the
    // parent only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.wms_brand_image_item2, parent, false);
    // A true flag with a null parent fails on addView, so callers must supply a parent whenever
    // they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsBrandImageItem2Binding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // A break leaves id at the lookup that failed. With all five views present, the return inside
    // the block runs and the code after it is skipped.
    missingId: {
      id = R.id.createDate;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.image;
      RCImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      RCImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new WmsBrandImageItem2Binding((ConstraintLayout) rootView, createDate, image, title,
          userAvatar, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never see a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
