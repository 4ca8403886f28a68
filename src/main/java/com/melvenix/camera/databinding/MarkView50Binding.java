/*
 * Binds the mark_view_50 layout, a ConstraintLayout root, to ten children. They are the ImageView
 * iv_pingpai, the containers ll_bt_container, ll_theme_container and ll_title_container, and six
 * FontTextViews for address, mark, theme, theme value, time and title. bind fetches them in
 * alphabetical id order and builds the binding once all ten are found; otherwise it throws a
 * NullPointerException naming the first missing id. The inflate overloads only create the view
 * tree, optionally attach it, and defer to bind.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView50Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPingpai;

  @NonNull
  public final LinearLayout llBtContainer;

  /**
   * Typed as RelativeLayout, unlike the two LinearLayout containers, so the view with id
   * ll_theme_container must be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout llThemeContainer;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final FontTextView tvAddress;

  @NonNull
  public final FontTextView tvMark;

  @NonNull
  public final FontTextView tvTheme;

  @NonNull
  public final FontTextView tvThemeValue;

  @NonNull
  public final FontTextView tvTime;

  @NonNull
  public final FontTextView tvTitle;

  public MarkView50Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPingpai,
      @NonNull LinearLayout llBtContainer, @NonNull RelativeLayout llThemeContainer,
      @NonNull LinearLayout llTitleContainer, @NonNull FontTextView tvAddress,
      @NonNull FontTextView tvMark, @NonNull FontTextView tvTheme, @NonNull FontTextView tvThemeValue,
      @NonNull FontTextView tvTime, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.ivPingpai = ivPingpai;
    this.llBtContainer = llBtContainer;
    this.llThemeContainer = llThemeContainer;
    this.llTitleContainer = llTitleContainer;
    this.tvAddress = tvAddress;
    this.tvMark = tvMark;
    this.tvTheme = tvTheme;
    this.tvThemeValue = tvThemeValue;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView50Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML have nothing to build
    // layout params from and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView50Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params since attachToRoot is false. The next step attaches
    // the view, and a null parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.mark_view_50, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView50Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_pingpai;
      ImageView ivPingpai = ViewBindings.findChildViewById(rootView, id);
      if (ivPingpai == null) {
        break missingId;
      }

      id = R.id.ll_bt_container;
      LinearLayout llBtContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBtContainer == null) {
        break missingId;
      }

      id = R.id.ll_theme_container;
      // Assigning to RelativeLayout checks the found view's class, so a view of another type with
      // this id throws ClassCastException rather than breaking out.
      RelativeLayout llThemeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llThemeContainer == null) {
        break missingId;
      }

      id = R.id.ll_title_container;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = R.id.tv_address;
      FontTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      FontTextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_theme;
      FontTextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      // tv_theme_value is a separate id from tv_theme, and each is required.
      id = R.id.tv_theme_value;
      FontTextView tvThemeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeValue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      FontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeed; the ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new MarkView50Binding((ConstraintLayout) rootView, ivPingpai, llBtContainer,
          llThemeContainer, llTitleContainer, tvAddress, tvMark, tvTheme, tvThemeValue, tvTime,
          tvTitle);
    }
    // Because lookups stop at the first failure, a layout missing both tv_time and tv_title
    // reports only tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
