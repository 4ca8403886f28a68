/*
 * Binds the views of the activity_photo_main_select_item layout to typed final fields. Both
 * inflate overloads end in bind, which resolves the four children by id, casts the root to
 * ConstraintLayout and builds the instance. If any child is absent it throws rather than returning
 * a partial binding.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class ActivityPhotoMainSelectItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView itemLook;

  @NonNull
  public final TextView itemSelectText;

  @NonNull
  public final ImageView videoFlag;

  /**
   * Takes the views as given; only bind checks that they exist, so direct callers must pass
   * matching non-null views.
   */
  public ActivityPhotoMainSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemImage, @NonNull ImageView itemLook,
      @NonNull TextView itemSelectText, @NonNull ImageView videoFlag) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemLook = itemLook;
    this.itemSelectText = itemSelectText;
    this.videoFlag = videoFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoMainSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoMainSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply layout params only. Attaching happens
    // through addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_main_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoMainSelectItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_look;
      ImageView itemLook = ViewBindings.findChildViewById(rootView, id);
      if (itemLook == null) {
        break missingId;
      }

      id = R.id.item_select_text;
      TextView itemSelectText = ViewBindings.findChildViewById(rootView, id);
      if (itemSelectText == null) {
        break missingId;
      }

      id = R.id.video_flag;
      ImageView videoFlag = ViewBindings.findChildViewById(rootView, id);
      if (videoFlag == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityPhotoMainSelectItemBinding((ConstraintLayout) rootView, itemImage,
          itemLook, itemSelectText, videoFlag);
    }
    // id still holds the last id tried. Since lookups run item_image, item_look, item_select_text,
    // video_flag, a layout lacking both item_look and video_flag reports only item_look.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
