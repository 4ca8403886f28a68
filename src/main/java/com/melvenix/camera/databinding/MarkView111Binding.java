/*
 * Binds the mark_view_111 layout, rooted at a LinearLayout, to twenty-three typed child views.
 * inflate expands the layout and passes the root to bind. bind searches the root's descendants for
 * each ID in turn and continues only while every lookup succeeds. The first ID with no matching
 * view stops the search and is reported by name in a NullPointerException, so a partly filled
 * binding is never returned. On success, the root and all the children are stored in public final
 * fields that callers read directly; the holder keeps no other state.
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

public final class MarkView111Binding implements ViewBinding {
  /**
   * The outermost view; it is the object bind received, cast to LinearLayout, and getRoot returns
   * it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Several fields are typed as AppCompatImageView rather than ImageView. The result of each
   * lookup is checked against the declared local type, so a view of an incompatible class under
   * that ID fails with ClassCastException in bind.
   */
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

  /**
   * Typed as RCFrameLayout, so the view under remark_group must be that class for bind to succeed.
   */
  @NonNull
  public final RCFrameLayout remarkGroup;

  @NonNull
  public final FontTextView remarkText;

  @NonNull
  public final FontTextView timeText;

  @NonNull
  public final FontTextView timeTextBottom;

  /**
   * Bound as a field separate from timeText and timeTextBottom; each of the three is its own
   * required lookup.
   */
  @NonNull
  public final FrameLayout timeTextGroup;

  @NonNull
  public final FontTextView weekWeatherText;

  @NonNull
  public final FontTextView weekWeatherTextHigh;

  /**
   * Like timeTextGroup, this FrameLayout is looked up separately from weekWeatherTextHigh and
   * weekWeatherTextHighIcon, and any of the three being absent fails the bind.
   */
  @NonNull
  public final FrameLayout weekWeatherTextHighGroup;

  @NonNull
  public final ImageView weekWeatherTextHighIcon;

  @NonNull
  public final FontTextView ymdHmText;

  /**
   * Stores all twenty-four arguments unchecked. Their order follows the lookup order in bind, and
   * many share a type (FontTextView, LinearLayout, ImageView, AppCompatImageView), so swapping two
   * same-typed arguments compiles silently. Change this signature and the call in bind together.
   */
  public MarkView111Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView aivBottomLine, @NonNull AppCompatImageView blockImg,
      @NonNull LinearLayout clWM, @NonNull LinearLayout contentLayout,
      @NonNull ImageView imprintLlIv, @NonNull FontTextView imprintLlTv,
      @NonNull ImageView ivImprint, @NonNull LinearLayout ivImprintLl,
      @NonNull AppCompatImageView ivPingpai, @NonNull LinearLayout llMainBody,
      @NonNull FontTextView locationText, @NonNull RelativeLayout middleLayout,
      @NonNull FixedRecyclerView rcvAddItems, @NonNull RCFrameLayout remarkGroup,
      @NonNull FontTextView remarkText, @NonNull FontTextView timeText,
      @NonNull FontTextView timeTextBottom, @NonNull FrameLayout timeTextGroup,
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
    this.timeTextBottom = timeTextBottom;
    this.timeTextGroup = timeTextGroup;
    this.weekWeatherText = weekWeatherText;
    this.weekWeatherTextHigh = weekWeatherTextHigh;
    this.weekWeatherTextHighGroup = weekWeatherTextHighGroup;
    this.weekWeatherTextHighIcon = weekWeatherTextHighIcon;
    this.ymdHmText = ymdHmText;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's concrete
   * type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView111Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView111Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; it is attached on the next
    // line only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_111, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView111Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every search, so when any step breaks out it holds that step's ID.
    // Steps run in the order below, and the first absent view in that order is the one reported.
    missingId: {
      id = R.id.aivBottomLine;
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

      // The four imprint-related IDs (imprint_ll_iv, imprint_ll_tv, iv_imprint, iv_imprint_ll) are
      // distinct and each fills its own field. Renaming one in the layout means updating its
      // matching step here.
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

      // timeText_bottom and timeText_group are separate required IDs next to timeText; removing
      // any one from the layout makes bind throw.
      id = R.id.timeText_bottom;
      FontTextView timeTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (timeTextBottom == null) {
        break missingId;
      }

      id = R.id.timeText_group;
      FrameLayout timeTextGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeTextGroup == null) {
        break missingId;
      }

      id = R.id.weekWeatherText;
      FontTextView weekWeatherText = ViewBindings.findChildViewById(rootView, id);
      if (weekWeatherText == null) {
        break missingId;
      }

      // The three weekWeatherText_high IDs are looked up one after another, each with a different
      // view type: FontTextView, FrameLayout, then ImageView.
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

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here after all the lookups have succeeded.
      return new MarkView111Binding((LinearLayout) rootView, aivBottomLine, blockImg, clWM,
          contentLayout, imprintLlIv, imprintLlTv, ivImprint, ivImprintLl, ivPingpai, llMainBody,
          locationText, middleLayout, rcvAddItems, remarkGroup, remarkText, timeText, timeTextBottom,
          timeTextGroup, weekWeatherText, weekWeatherTextHigh, weekWeatherTextHighGroup,
          weekWeatherTextHighIcon, ymdHmText);
    }
    // Converts the numeric ID into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
