/*
 * Inflates or wraps the activity_edit_user_card_view_layout resource and keeps final references to
 * its 19 required child views. Control runs from either inflate overload into bind, which looks
 * each child up under the given root, stops at the first one missing, and otherwise builds the
 * binding through the constructor. Several views come in pairs whose second field ends in 1,
 * matching IDs that end in _1.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;
import com.gcssloop.widget.RCFrameLayout;

public final class ActivityEditUserCardViewLayoutBinding implements ViewBinding {
  /**
   * The layout's root, typed as LinearLayout so getRoot returns it without a cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout group1;

  @NonNull
  public final LinearLayout group2;

  @NonNull
  public final FontTextView group2Item1;

  @NonNull
  public final TextView group2Item2;

  @NonNull
  public final TextView group2Item3;

  @NonNull
  public final FrameLayout headGroup;

  /**
   * Field names drop the underscore of their IDs: headGroup1 is bound from R.id.head_group_1, and
   * the same rule holds for each field ending in 1.
   */
  @NonNull
  public final FrameLayout headGroup1;

  @NonNull
  public final FrameLayout noHeadImageGroup;

  @NonNull
  public final FrameLayout noHeadImageGroup1;

  @NonNull
  public final FontTextView noHeadImageUser;

  @NonNull
  public final FontTextView noHeadImageUser1;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final ImageView userHead1;

  @NonNull
  public final RCFrameLayout userHeadGroup;

  @NonNull
  public final RCFrameLayout userHeadGroup1;

  @NonNull
  public final FontTextView userName;

  @NonNull
  public final TextView userPhone;

  @NonNull
  public final TextView userPhoneModel;

  @NonNull
  public final TextView userTeam;

  /**
   * Assigns the views as given; the constructor checks nothing, so the non-null guarantee comes
   * from bind having found every child first.
   */
  public ActivityEditUserCardViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout group1, @NonNull LinearLayout group2,
      @NonNull FontTextView group2Item1, @NonNull TextView group2Item2,
      @NonNull TextView group2Item3, @NonNull FrameLayout headGroup,
      @NonNull FrameLayout headGroup1, @NonNull FrameLayout noHeadImageGroup,
      @NonNull FrameLayout noHeadImageGroup1, @NonNull FontTextView noHeadImageUser,
      @NonNull FontTextView noHeadImageUser1, @NonNull ImageView userHead,
      @NonNull ImageView userHead1, @NonNull RCFrameLayout userHeadGroup,
      @NonNull RCFrameLayout userHeadGroup1, @NonNull FontTextView userName,
      @NonNull TextView userPhone, @NonNull TextView userPhoneModel,
      @NonNull TextView userTeam) {
    this.rootView = rootView;
    this.group1 = group1;
    this.group2 = group2;
    this.group2Item1 = group2Item1;
    this.group2Item2 = group2Item2;
    this.group2Item3 = group2Item3;
    this.headGroup = headGroup;
    this.headGroup1 = headGroup1;
    this.noHeadImageGroup = noHeadImageGroup;
    this.noHeadImageGroup1 = noHeadImageGroup1;
    this.noHeadImageUser = noHeadImageUser;
    this.noHeadImageUser1 = noHeadImageUser1;
    this.userHead = userHead;
    this.userHead1 = userHead1;
    this.userHeadGroup = userHeadGroup;
    this.userHeadGroup1 = userHeadGroup1;
    this.userName = userName;
    this.userPhone = userPhone;
    this.userPhoneModel = userPhoneModel;
    this.userTeam = userTeam;
  }

  /**
   * Returns the same root object the binding was built from, narrowed from View to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without the XML root's layout params
   * until it is added to a parent.
   */
  @NonNull
  public static ActivityEditUserCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since parent.addView is called on it.
   */
  @NonNull
  public static ActivityEditUserCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind needs; passing the parent still lets it produce the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_edit_user_card_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a root inflated elsewhere; it must be a LinearLayout with all 19 IDs below among its
   * descendants, or an exception is thrown.
   */
  @NonNull
  public static ActivityEditUserCardViewLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.group1;
      LinearLayout group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      LinearLayout group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.group2_item1;
      // findChildViewById is generic, so if the XML declares a different view class under this ID,
      // the implicit cast to FontTextView throws ClassCastException instead of reaching the
      // missing-ID exit.
      FontTextView group2Item1 = ViewBindings.findChildViewById(rootView, id);
      if (group2Item1 == null) {
        break missingId;
      }

      id = R.id.group2_item2;
      TextView group2Item2 = ViewBindings.findChildViewById(rootView, id);
      if (group2Item2 == null) {
        break missingId;
      }

      id = R.id.group2_item3;
      TextView group2Item3 = ViewBindings.findChildViewById(rootView, id);
      if (group2Item3 == null) {
        break missingId;
      }

      // R.id values are shared across the app: the edit-card binding binds head_group as a
      // LinearLayout while this one expects a FrameLayout, which works because each binding
      // searches only within its own root.
      id = R.id.head_group;
      FrameLayout headGroup = ViewBindings.findChildViewById(rootView, id);
      if (headGroup == null) {
        break missingId;
      }

      id = R.id.head_group_1;
      FrameLayout headGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (headGroup1 == null) {
        break missingId;
      }

      id = R.id.no_head_image_group;
      FrameLayout noHeadImageGroup = ViewBindings.findChildViewById(rootView, id);
      if (noHeadImageGroup == null) {
        break missingId;
      }

      id = R.id.no_head_image_group_1;
      FrameLayout noHeadImageGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (noHeadImageGroup1 == null) {
        break missingId;
      }

      id = R.id.no_head_image_user;
      FontTextView noHeadImageUser = ViewBindings.findChildViewById(rootView, id);
      if (noHeadImageUser == null) {
        break missingId;
      }

      id = R.id.no_head_image_user_1;
      FontTextView noHeadImageUser1 = ViewBindings.findChildViewById(rootView, id);
      if (noHeadImageUser1 == null) {
        break missingId;
      }

      id = R.id.user_head;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_head_1;
      ImageView userHead1 = ViewBindings.findChildViewById(rootView, id);
      if (userHead1 == null) {
        break missingId;
      }

      id = R.id.user_head_group;
      RCFrameLayout userHeadGroup = ViewBindings.findChildViewById(rootView, id);
      if (userHeadGroup == null) {
        break missingId;
      }

      id = R.id.user_head_group_1;
      RCFrameLayout userHeadGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (userHeadGroup1 == null) {
        break missingId;
      }

      id = R.id.user_name;
      FontTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      id = R.id.user_phone_model;
      TextView userPhoneModel = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneModel == null) {
        break missingId;
      }

      id = R.id.user_team;
      TextView userTeam = ViewBindings.findChildViewById(rootView, id);
      if (userTeam == null) {
        break missingId;
      }

      // Reached only after all 19 lookups succeed; the root cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityEditUserCardViewLayoutBinding((LinearLayout) rootView, group1, group2,
          group2Item1, group2Item2, group2Item3, headGroup, headGroup1, noHeadImageGroup,
          noHeadImageGroup1, noHeadImageUser, noHeadImageUser1, userHead, userHead1, userHeadGroup,
          userHeadGroup1, userName, userPhone, userPhoneModel, userTeam);
    }
    // Turns the numeric ID into its full resource name for the message; for example, a missing
    // user_team ends the message in id/user_team.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
