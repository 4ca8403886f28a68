/*
 * Collects the required child views of the activity_video_size_layout layout into one holder:
 * three FrameLayout items, their three selection ImageViews, back and background images, a tips
 * TextView, a LinearLayout and a StatusBarLayout. inflate builds the tree and passes its root to
 * bind, which finds each child by id in a fixed order and gives all eleven to the constructor.
 * bind works on any tree whose root is a ConstraintLayout holding these ids. A missing child ends
 * bind with an exception, so every field of a holder returned by bind is set.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;

public final class ActivityVideoSizeLayoutBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind, cast to ConstraintLayout; returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names do not always match ids: item1080Layout comes from R.id.item_1080, tipsText from
   * R.id.iv_tips and resolutionList from R.id.rv, as bind shows.
   */
  @NonNull
  public final FrameLayout item1080Layout;

  @NonNull
  public final FrameLayout item540Layout;

  @NonNull
  public final FrameLayout item720Layout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView select1080Image;

  @NonNull
  public final ImageView select540Image;

  @NonNull
  public final ImageView select720Image;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final LinearLayout resolutionList;

  @NonNull
  public final StatusBarLayout statusBar;

  /**
   * Assigns the eleven views with no checks; several parameters share a type (three FrameLayouts,
   * five ImageViews), so a caller building one directly could swap two and still compile, wiring
   * the wrong view to a field.
   */
  public ActivityVideoSizeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout item1080Layout, @NonNull FrameLayout item540Layout,
      @NonNull FrameLayout item720Layout, @NonNull ImageView backImage,
      @NonNull ImageView bgImage, @NonNull ImageView select1080Image,
      @NonNull ImageView select540Image, @NonNull ImageView select720Image,
      @NonNull TextView tipsText, @NonNull LinearLayout resolutionList,
      @NonNull StatusBarLayout statusBar) {
    this.rootView = rootView;
    this.item1080Layout = item1080Layout;
    this.item540Layout = item540Layout;
    this.item720Layout = item720Layout;
    this.backImage = backImage;
    this.bgImage = bgImage;
    this.select1080Image = select1080Image;
    this.select540Image = select540Image;
    this.select720Image = select720Image;
    this.tipsText = tipsText;
    this.resolutionList = resolutionList;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, while a non-null parent still shapes the root's
    // layout params; attaching is left to addView, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.activity_video_size_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoSizeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Before each search id is set to the view being sought, so a break leaves it on the first one
    // not found; with item_720 and statusBar both missing, the message names item_720.
    missingId: {
      id = R.id.item_1080;
      // Finds a match anywhere below rootView but not rootView itself, then casts it to the
      // field's type.
      FrameLayout item1080Layout = ViewBindings.findChildViewById(rootView, id);
      if (item1080Layout == null) {
        break missingId;
      }

      id = R.id.item_540;
      FrameLayout item540Layout = ViewBindings.findChildViewById(rootView, id);
      if (item540Layout == null) {
        break missingId;
      }

      id = R.id.item_720;
      FrameLayout item720Layout = ViewBindings.findChildViewById(rootView, id);
      if (item720Layout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_select_1080;
      ImageView select1080Image = ViewBindings.findChildViewById(rootView, id);
      if (select1080Image == null) {
        break missingId;
      }

      id = R.id.iv_select_540;
      ImageView select540Image = ViewBindings.findChildViewById(rootView, id);
      if (select540Image == null) {
        break missingId;
      }

      id = R.id.iv_select_720;
      ImageView select720Image = ViewBindings.findChildViewById(rootView, id);
      if (select720Image == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.rv;
      // The result is cast to LinearLayout, so the view with id rv must be a LinearLayout or a
      // subclass of it, or this line throws ClassCastException.
      LinearLayout resolutionList = ViewBindings.findChildViewById(rootView, id);
      if (resolutionList == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityVideoSizeLayoutBinding((ConstraintLayout) rootView, item1080Layout,
          item540Layout, item720Layout, backImage, bgImage, select1080Image, select540Image,
          select720Image, tipsText, resolutionList, statusBar);
    }
    // Reached only through a break; getResourceName turns the failing id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
