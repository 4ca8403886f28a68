/*
 * Binds the views of the activity_photo_main_crop layout to typed final fields. Both inflate
 * overloads inflate that layout and pass the new tree to bind. bind looks up every required child
 * by id in a fixed order and calls the constructor only once all ten are found. Code that already
 * holds an inflated tree can call bind directly. After construction no further lookups happen, so
 * the fields and getRoot keep pointing at the same views for the life of that tree.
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
import com.melvenix.camera.photo.PhotoCropView;
import com.melvenix.camera.widget.StatusBarLayout;

public final class ActivityPhotoMainCropBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; every other field is a descendant of it
   * that bind located.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView complete;

  @NonNull
  public final PhotoCropView cropImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView rectType11;

  @NonNull
  public final TextView rectType169;

  @NonNull
  public final TextView rectType34;

  @NonNull
  public final TextView rectType43;

  @NonNull
  public final TextView rectType916;

  @NonNull
  public final StatusBarLayout statusBar;

  @NonNull
  public final TextView title;

  /**
   * Stores the views as given without checking them; bind is what guarantees each one was found,
   * so a caller using this directly must supply the views itself.
   */
  public ActivityPhotoMainCropBinding(@NonNull LinearLayout rootView, @NonNull TextView complete,
      @NonNull PhotoCropView cropImage, @NonNull ImageView ivBack, @NonNull TextView rectType11,
      @NonNull TextView rectType169, @NonNull TextView rectType34, @NonNull TextView rectType43,
      @NonNull TextView rectType916, @NonNull StatusBarLayout statusBar, @NonNull TextView title) {
    this.rootView = rootView;
    this.complete = complete;
    this.cropImage = cropImage;
    this.ivBack = ivBack;
    this.rectType11 = rectType11;
    this.rectType169 = rectType169;
    this.rectType34 = rectType34;
    this.rectType43 = rectType43;
    this.rectType916 = rectType916;
    this.statusBar = statusBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoMainCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not turned into layout parameters,
    // and the tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoMainCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout parameters suited to it. attach is false
    // here and adding is done below, so attachToParent true needs a non-null parent while false
    // accepts null.
    View root = inflater.inflate(R.layout.activity_photo_main_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoMainCropBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.crop_image;
      PhotoCropView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rect_type_1_1;
      TextView rectType11 = ViewBindings.findChildViewById(rootView, id);
      if (rectType11 == null) {
        break missingId;
      }

      id = R.id.rect_type_16_9;
      TextView rectType169 = ViewBindings.findChildViewById(rootView, id);
      if (rectType169 == null) {
        break missingId;
      }

      id = R.id.rect_type_3_4;
      TextView rectType34 = ViewBindings.findChildViewById(rootView, id);
      if (rectType34 == null) {
        break missingId;
      }

      id = R.id.rect_type_4_3;
      TextView rectType43 = ViewBindings.findChildViewById(rootView, id);
      if (rectType43 == null) {
        break missingId;
      }

      id = R.id.rect_type_9_16;
      TextView rectType916 = ViewBindings.findChildViewById(rootView, id);
      if (rectType916 == null) {
        break missingId;
      }

      id = R.id.statusbar;
      StatusBarLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the layout root to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ActivityPhotoMainCropBinding((LinearLayout) rootView, complete, cropImage, ivBack,
          rectType11, rectType169, rectType34, rectType43, rectType916, statusBar, title);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    // Because lookups stop at the first miss, only one absent view is reported: if complete is
    // present but crop_image is not, id still holds R.id.crop_image here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
