/*
 * Wraps the item_setting layout, a LinearLayout root with an ImageView and a TextView. Inflation
 * runs through bind, which resolves both children by ID and throws when either is absent, so
 * callers get fully populated fields or an exception.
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
 * A view binding for views associated with the layout file {@code res/layout/item_setting.xml}.
 */
@SuppressWarnings("unused")
public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView tvSetting;

  public ItemSettingBinding(@NonNull LinearLayout root, @NonNull ImageView ivSetting,
      @NonNull TextView tvSetting) {
    // Stores the views as given; the constructor itself checks nothing, so direct callers must
    // pass non-null views of the right layout.
    this.root = root;
    this.ivSetting = ivSetting;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the new view, not parent, comes back for bind; addView
    // does the attaching when requested.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_setting is tried first; if it is missing, tv_setting is not looked up and the exception
      // names iv_setting.
      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      return new ItemSettingBinding((LinearLayout) rootView, ivSetting, tvSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
