/*
 * Binds the mark_view_15 layout to typed references for its root LinearLayout and twenty-one
 * descendant views, so callers can reach them without repeated findViewById calls. The inflate
 * overloads build the view tree from R.layout.mark_view_15 and pass it to bind. bind looks up
 * every required id under the root in a fixed order and constructs the binding only if all of them
 * are found. A missing view stops the lookups at the first absent id and raises a
 * NullPointerException naming that id's resource. The instance holds only final view references
 * and keeps no other state.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FixedRecyclerView;
import com.melvenix.camera.widget.FontTextView;
import com.gcssloop.widget.RCFrameLayout;

public final class MarkView15Binding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView aivBottomLine;

  @NonNull
  public final AppCompatImageView blockImg;

  @NonNull
  public final LinearLayout clWM;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imprintLlIv;

  @NonNull
  public final FontTextView imprintLlTv;

  @NonNull
  public final ImageView ivImprint;

  @NonNull
  public final LinearLayout ivImprintLl;

  @NonNull
  public final AppCompatImageView ivPingpai;

  @NonNull
  public final LinearLayout llMainBody;

  @NonNull
  public final FontTextView locationText;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final FixedRecyclerView rcvAddItems;

  @NonNull
  public final RCFrameLayout remarkGroup;

  @NonNull
  public final FontTextView remarkText;

  @NonNull
  public final FontTextView timeText;

  @NonNull
  public final FontTextView weekWeatherText;

  @NonNull
  public final FontTextView weekWeatherTextHigh;

  @NonNull
  public final FrameLayout weekWeatherTextHighGroup;

  @NonNull
  public final ImageView weekWeatherTextHighIcon;

  @NonNull
  public final FontTextView ymdHmText;

  /**
   * Stores the given references as they are, with no lookups or checks. bind is the path that
   * confirms every argument was found under the root before calling this.
   */
  public MarkView15Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView aivBottomLine, @NonNull AppCompatImageView blockImg,
      @NonNull LinearLayout clWM, @NonNull LinearLayout contentLayout,
      @NonNull ImageView imprintLlIv, @NonNull FontTextView imprintLlTv,
      @NonNull ImageView ivImprint, @NonNull LinearLayout ivImprintLl,
      @NonNull AppCompatImageView ivPingpai, @NonNull LinearLayout llMainBody,
      @NonNull FontTextView locationText, @NonNull RelativeLayout middleLayout,
      @NonNull FixedRecyclerView rcvAddItems, @NonNull RCFrameLayout remarkGroup,
      @NonNull FontTextView remarkText, @NonNull FontTextView timeText,
      @NonNull FontTextView weekWeatherText, @NonNull FontTextView weekWeatherTextHigh,
      @NonNull FrameLayout weekWeatherTextHighGroup, @NonNull ImageView weekWeatherTextHighIcon,
      @NonNull FontTextView ymdHmText) {
    this.rootView = rootView;
    this.aivBottomLine = aivBottomLine;
    this.blockImg = blockImg;
    this.clWM = clWM;
    this.contentLayout = contentLayout;
    this.imprintLlIv = imprintLlIv;
    this.imprintLlTv = imprintLlTv;
    this.ivImprint = ivImprint;
    this.ivImprintLl = ivImprintLl;
    this.ivPingpai = ivPingpai;
    this.llMainBody = llMainBody;
    this.locationText = locationText;
    this.middleLayout = middleLayout;
    this.rcvAddItems = rcvAddItems;
    this.remarkGroup = remarkGroup;
    this.remarkText = remarkText;
    this.timeText = timeText;
    this.weekWeatherText = weekWeatherText;
    this.weekWeatherTextHigh = weekWeatherTextHigh;
    this.weekWeatherTextHighGroup = weekWeatherTextHighGroup;
    this.weekWeatherTextHighIcon = weekWeatherTextHighIcon;
    this.ymdHmText = ymdHmText;
  }

  /**
   * Satisfies ViewBinding with a covariant return type, so callers get the LinearLayout without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes have nothing to produce layout params from, and
   * nothing is attached. The caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static MarkView15Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it.
   */
  @NonNull
  public static MarkView15Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater build layout params of the
    // parent's type for the root, while leaving attachment to the next step. With attach true,
    // LayoutInflater.inflate would return the parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.mark_view_15, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, whether it comes from the inflate overloads or from the
   * caller. rootView itself must be a LinearLayout, and all twenty-one ids must exist beneath it.
   */
  @NonNull
  public static MarkView15Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call to the error path,
    // with id still set to the lookup that failed. Reaching the return means every view was found.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported. For example, if both blockImg and clWM are absent, the message names blockImg's
      // id.
      id = R.id.aivBottomLine;
      // findChildViewById searches the descendants of rootView and returns null, rather than
      // throwing, when the id is absent.
      AppCompatImageView aivBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (aivBottomLine == null) {
        break missingId;
      }

      id = R.id.blockImg;
      AppCompatImageView blockImg = ViewBindings.findChildViewById(rootView, id);
      if (blockImg == null) {
        break missingId;
      }

      id = R.id.clWM;
      LinearLayout clWM = ViewBindings.findChildViewById(rootView, id);
      if (clWM == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.imprint_ll_iv;
      ImageView imprintLlIv = ViewBindings.findChildViewById(rootView, id);
      if (imprintLlIv == null) {
        break missingId;
      }

      id = R.id.imprint_ll_tv;
      FontTextView imprintLlTv = ViewBindings.findChildViewById(rootView, id);
      if (imprintLlTv == null) {
        break missingId;
      }

      id = R.id.iv_imprint;
      ImageView ivImprint = ViewBindings.findChildViewById(rootView, id);
      if (ivImprint == null) {
        break missingId;
      }

      id = R.id.iv_imprint_ll;
      LinearLayout ivImprintLl = ViewBindings.findChildViewById(rootView, id);
      if (ivImprintLl == null) {
        break missingId;
      }

      id = R.id.iv_pingpai;
      AppCompatImageView ivPingpai = ViewBindings.findChildViewById(rootView, id);
      if (ivPingpai == null) {
        break missingId;
      }

      id = R.id.llMainBody;
      LinearLayout llMainBody = ViewBindings.findChildViewById(rootView, id);
      if (llMainBody == null) {
        break missingId;
      }

      id = R.id.locationText;
      FontTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.middleLayout;
      RelativeLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.rcvAddItems;
      FixedRecyclerView rcvAddItems = ViewBindings.findChildViewById(rootView, id);
      if (rcvAddItems == null) {
        break missingId;
      }

      id = R.id.remark_group;
      RCFrameLayout remarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (remarkGroup == null) {
        break missingId;
      }

      id = R.id.remark_text;
      FontTextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.timeText;
      FontTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.weekWeatherText;
      FontTextView weekWeatherText = ViewBindings.findChildViewById(rootView, id);
      if (weekWeatherText == null) {
        break missingId;
      }

      id = R.id.weekWeatherText_high;
      FontTextView weekWeatherTextHigh = ViewBindings.findChildViewById(rootView, id);
      if (weekWeatherTextHigh == null) {
        break missingId;
      }

      id = R.id.weekWeatherText_high_group;
      FrameLayout weekWeatherTextHighGroup = ViewBindings.findChildViewById(rootView, id);
      if (weekWeatherTextHighGroup == null) {
        break missingId;
      }

      id = R.id.weekWeatherText_high_icon;
      ImageView weekWeatherTextHighIcon = ViewBindings.findChildViewById(rootView, id);
      if (weekWeatherTextHighIcon == null) {
        break missingId;
      }

      id = R.id.ymdHmText;
      FontTextView ymdHmText = ViewBindings.findChildViewById(rootView, id);
      if (ymdHmText == null) {
        break missingId;
      }

      // The cast ties this binding to a LinearLayout root. The remaining arguments follow the
      // constructor's parameter order, which matches the field order.
      return new MarkView15Binding((LinearLayout) rootView, aivBottomLine, blockImg, clWM,
          contentLayout, imprintLlIv, imprintLlTv, ivImprint, ivImprintLl, ivPingpai, llMainBody,
          locationText, middleLayout, rcvAddItems, remarkGroup, remarkText, timeText,
          weekWeatherText, weekWeatherTextHigh, weekWeatherTextHighGroup, weekWeatherTextHighIcon,
          ymdHmText);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message identifies the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
