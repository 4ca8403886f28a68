/*
 * Binds the views of the activity_photo_main_date_select layout, sixteen children plus the root,
 * to typed final fields. Each inflate overload inflates the layout and hands the tree to bind.
 * bind resolves the children one id at a time in a fixed order and builds the object only when
 * none is missing; otherwise it throws, naming the first absent id. RCLinearLayout and
 * RCFrameLayout come from the com.gcssloop.widget library and StatusBarLayout from the app's
 * widget package. A view of an unrelated class under one of these ids fails with
 * ClassCastException at its lookup.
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
import com.melvenix.camera.widget.StatusBarLayout;
import com.gcssloop.widget.RCFrameLayout;
import com.gcssloop.widget.RCLinearLayout;

public final class ActivityPhotoMainDateSelectBinding implements ViewBinding {
  /**
   * Root of the inflated tree, also returned by getRoot; its static type is LinearLayout because
   * bind casts the root to that class.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView complete;

  @NonNull
  public final RCLinearLayout createTime;

  @NonNull
  public final TextView firstTimeItem;

  @NonNull
  public final RCFrameLayout firstTimeItemGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView max01;

  @NonNull
  public final TextView max02;

  @NonNull
  public final TextView max03;

  @NonNull
  public final RCFrameLayout maxGroup;

  @NonNull
  public final TextView min01;

  @NonNull
  public final TextView min02;

  @NonNull
  public final TextView min03;

  @NonNull
  public final RCFrameLayout minGroup;

  @NonNull
  public final LinearLayout otherTime;

  @NonNull
  public final StatusBarLayout statusBar;

  @NonNull
  public final TextView title;

  /**
   * Assigns each argument to the field of the same name with no null or type checks. The argument
   * order must match the call at the end of bind, since many parameters share the TextView type
   * and a swap would still compile.
   */
  public ActivityPhotoMainDateSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView complete, @NonNull RCLinearLayout createTime,
      @NonNull TextView firstTimeItem, @NonNull RCFrameLayout firstTimeItemGroup,
      @NonNull ImageView ivBack, @NonNull TextView max01, @NonNull TextView max02,
      @NonNull TextView max03, @NonNull RCFrameLayout maxGroup, @NonNull TextView min01,
      @NonNull TextView min02, @NonNull TextView min03, @NonNull RCFrameLayout minGroup,
      @NonNull LinearLayout otherTime, @NonNull StatusBarLayout statusBar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.complete = complete;
    this.createTime = createTime;
    this.firstTimeItem = firstTimeItem;
    this.firstTimeItemGroup = firstTimeItemGroup;
    this.ivBack = ivBack;
    this.max01 = max01;
    this.max02 = max02;
    this.max03 = max03;
    this.maxGroup = maxGroup;
    this.min01 = min01;
    this.min02 = min02;
    this.min03 = min03;
    this.minGroup = minGroup;
    this.otherTime = otherTime;
    this.statusBar = statusBar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoMainDateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root receives no
    // container-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoMainDateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the inflater never attaches on its own. The explicit
    // addView below is the only attach path, and it requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo_main_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoMainDateSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup below writes id before searching and breaks out of this block on a null result,
    // skipping every later lookup and the constructor.
    missingId: {
      id = R.id.complete;
      TextView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.create_time;
      RCLinearLayout createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.first_time_item;
      TextView firstTimeItem = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeItem == null) {
        break missingId;
      }

      id = R.id.first_time_item_group;
      RCFrameLayout firstTimeItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeItemGroup == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The max_ and min_ views are each looked up individually, as are their group containers; a
      // layout with only some of them still fails at the first one absent.
      id = R.id.max_01;
      TextView max01 = ViewBindings.findChildViewById(rootView, id);
      if (max01 == null) {
        break missingId;
      }

      id = R.id.max_02;
      TextView max02 = ViewBindings.findChildViewById(rootView, id);
      if (max02 == null) {
        break missingId;
      }

      id = R.id.max_03;
      TextView max03 = ViewBindings.findChildViewById(rootView, id);
      if (max03 == null) {
        break missingId;
      }

      id = R.id.max_group;
      RCFrameLayout maxGroup = ViewBindings.findChildViewById(rootView, id);
      if (maxGroup == null) {
        break missingId;
      }

      id = R.id.min_01;
      TextView min01 = ViewBindings.findChildViewById(rootView, id);
      if (min01 == null) {
        break missingId;
      }

      id = R.id.min_02;
      TextView min02 = ViewBindings.findChildViewById(rootView, id);
      if (min02 == null) {
        break missingId;
      }

      id = R.id.min_03;
      TextView min03 = ViewBindings.findChildViewById(rootView, id);
      if (min03 == null) {
        break missingId;
      }

      id = R.id.min_group;
      RCFrameLayout minGroup = ViewBindings.findChildViewById(rootView, id);
      if (minGroup == null) {
        break missingId;
      }

      id = R.id.other_time;
      LinearLayout otherTime = ViewBindings.findChildViewById(rootView, id);
      if (otherTime == null) {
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

      // All sixteen children were found, so the root is cast to LinearLayout, which throws
      // ClassCastException if the layout's top-level view is any other class.
      return new ActivityPhotoMainDateSelectBinding((LinearLayout) rootView, complete, createTime,
          firstTimeItem, firstTimeItemGroup, ivBack, max01, max02, max03, maxGroup, min01, min02,
          min03, minGroup, otherTime, statusBar, title);
    }
    // Produces the message from the id left by the failed lookup. For example, if every view up to
    // max_group exists but min_01 does not, the exception names min_01, and min_02 through title
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
