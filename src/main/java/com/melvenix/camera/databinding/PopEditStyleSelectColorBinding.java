/*
 * Binds the pop_edit_style_select_color layout: a ColorPickerView from the
 * top.defaults.colorpicker library, a color text, a plain background view, a LinearLayout group, a
 * title and cancel and complete texts, all under a ConstraintLayout root. inflate builds the tree
 * and passes its root to bind, which resolves the seven ids in a fixed order and throws on the
 * first one it cannot find. The resulting object only holds references; reading or changing colors
 * is left to whoever uses these fields.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

import top.defaults.colorpicker.ColorPickerView;

public final class PopEditStyleSelectColorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final TextView colorText;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View selectColorBg;

  @NonNull
  public final LinearLayout showGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  public PopEditStyleSelectColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorPickerView colorPicker, @NonNull TextView colorText,
      @NonNull View selectColorBg, @NonNull LinearLayout showGroup, @NonNull TextView title,
      @NonNull TextView tvCancel, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.colorPicker = colorPicker;
    this.colorText = colorText;
    this.selectColorBg = selectColorBg;
    this.showGroup = showGroup;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditStyleSelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and its layout_ attributes are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditStyleSelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns this layout's root rather than the
    // parent; attaching is done on the next lines, which need a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_edit_style_select_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditStyleSelectColorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each step sets id first, so breaking out leaves id on the view that failed; for example,
    // colorPicker and color_text found but select_color_bg absent leaves id as
    // R.id.select_color_bg.
    missingId: {
      id = R.id.colorPicker;
      // The lookup result is cast to the assigned type, so a view of another class under
      // R.id.colorPicker fails with ClassCastException rather than reaching the missing-id path.
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.color_text;
      TextView colorText = ViewBindings.findChildViewById(rootView, id);
      if (colorText == null) {
        break missingId;
      }

      id = R.id.select_color_bg;
      View selectColorBg = ViewBindings.findChildViewById(rootView, id);
      if (selectColorBg == null) {
        break missingId;
      }

      id = R.id.show_group;
      LinearLayout showGroup = ViewBindings.findChildViewById(rootView, id);
      if (showGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new PopEditStyleSelectColorBinding((ConstraintLayout) rootView, colorPicker,
          colorText, selectColorBg, showGroup, title, tvCancel, tvComplete);
    }
    // Converts the failing id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
