/*
 * Gives typed access to the views of the activity_edit_style layout, whose root is a LinearLayout.
 * Either inflate overload creates the view tree and hands its root to bind. bind looks up 43
 * descendants by id in a fixed order and passes them, with the root, to the constructor that fills
 * the final fields. Binding is all or nothing: the first failed lookup ends it with an exception,
 * so no partly filled instance is returned. Some fields use project or library view classes, and
 * each lookup's assignment also checks the found view's class.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;
import com.melvenix.wms.views.VDHLayout;
import com.gcssloop.widget.RCFrameLayout;
import com.gcssloop.widget.RCLinearLayout;

/**
 * Fields are public and final, so callers read views directly and the set of views cannot change
 * after construction.
 */
public final class ActivityEditStyleBinding implements ViewBinding {
  /**
   * The root passed to bind; findChildViewById searches only below it, so an id placed on the root
   * itself would not satisfy any lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addTextSize;

  @NonNull
  public final SeekBar alphaSb;

  @NonNull
  public final LinearLayout alphaSbGroup;

  /**
   * R.id constants are shared across the app, so this is the same bar_ll id that the edit-size
   * binding types as ConstraintLayout; each binding declares the class its own layout uses.
   */
  @NonNull
  public final StatusBarLayout barLl;

  @NonNull
  public final TextView btComplete;

  @NonNull
  public final ImageView deleteTextSize;

  @NonNull
  public final ImageView itemAlpha01Image;

  @NonNull
  public final TextView itemCodeTextSize;

  @NonNull
  public final ImageView ivAlphaAllSelect;

  @NonNull
  public final ImageView ivAlphaHalfSelect;

  @NonNull
  public final ImageView ivAlphaNoneSelect;

  @NonNull
  public final ImageView ivAlphaOccSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAlpha;

  /**
   * The generic lookup takes its expected class from the variable it is assigned to, so these
   * RCFrameLayout fields are found exactly like platform widgets.
   */
  @NonNull
  public final RCFrameLayout llAlphaAll;

  @NonNull
  public final RCFrameLayout llAlphaHalf;

  @NonNull
  public final RCFrameLayout llAlphaNone;

  @NonNull
  public final LinearLayout llAlphaNormal;

  @NonNull
  public final RCFrameLayout llAlphaOcc;

  @NonNull
  public final LinearLayout llTextColor;

  @NonNull
  public final FrameLayout llThemeColor;

  @NonNull
  public final FrameLayout markFl;

  /**
   * A Space draws nothing but is still a view with an id, so it is required like the rest;
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Space occLine;

  @NonNull
  public final RCLinearLayout occModel;

  @NonNull
  public final FrameLayout occWaterView;

  @NonNull
  public final RadioButton rbAlpha;

  @NonNull
  public final RadioButton rbSize;

  @NonNull
  public final RadioButton rbTextColor;

  @NonNull
  public final RadioButton rbTextSize;

  @NonNull
  public final RadioButton rbThemeColor;

  @NonNull
  public final RecyclerView recyclerTextColor;

  @NonNull
  public final RecyclerView recyclerThemeColor;

  /**
   * A view carries a single id, so this and recyclerThemeColor are always two different
   * RecyclerView instances.
   */
  @NonNull
  public final RecyclerView recyclerThemeColor2;

  @NonNull
  public final RadioGroup rgStyle;

  @NonNull
  public final RelativeLayout rlSize;

  @NonNull
  public final LinearLayout rlTextSize;

  @NonNull
  public final SeekBar sbW;

  @NonNull
  public final LinearLayout sbWLl;

  @NonNull
  public final SeekBar sbX;

  @NonNull
  public final LinearLayout sbXLl;

  @NonNull
  public final TextView themeColorReset;

  @NonNull
  public final TextView tvReset;

  /**
   * bind checks vdh last, so its absence is reported only when every other view is present.
   */
  @NonNull
  public final VDHLayout vdh;

  /**
   * Takes the root first and then the views in the same order as the fields; bind is the only
   * caller shown, and it never passes null.
   */
  public ActivityEditStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView addTextSize,
      @NonNull SeekBar alphaSb, @NonNull LinearLayout alphaSbGroup, @NonNull StatusBarLayout barLl,
      @NonNull TextView btComplete, @NonNull ImageView deleteTextSize,
      @NonNull ImageView itemAlpha01Image, @NonNull TextView itemCodeTextSize,
      @NonNull ImageView ivAlphaAllSelect, @NonNull ImageView ivAlphaHalfSelect,
      @NonNull ImageView ivAlphaNoneSelect, @NonNull ImageView ivAlphaOccSelect,
      @NonNull ImageView ivBack, @NonNull LinearLayout llAlpha, @NonNull RCFrameLayout llAlphaAll,
      @NonNull RCFrameLayout llAlphaHalf, @NonNull RCFrameLayout llAlphaNone,
      @NonNull LinearLayout llAlphaNormal, @NonNull RCFrameLayout llAlphaOcc,
      @NonNull LinearLayout llTextColor, @NonNull FrameLayout llThemeColor,
      @NonNull FrameLayout markFl, @NonNull Space occLine, @NonNull RCLinearLayout occModel,
      @NonNull FrameLayout occWaterView, @NonNull RadioButton rbAlpha, @NonNull RadioButton rbSize,
      @NonNull RadioButton rbTextColor, @NonNull RadioButton rbTextSize,
      @NonNull RadioButton rbThemeColor, @NonNull RecyclerView recyclerTextColor,
      @NonNull RecyclerView recyclerThemeColor, @NonNull RecyclerView recyclerThemeColor2,
      @NonNull RadioGroup rgStyle, @NonNull RelativeLayout rlSize,
      @NonNull LinearLayout rlTextSize, @NonNull SeekBar sbW, @NonNull LinearLayout sbWLl,
      @NonNull SeekBar sbX, @NonNull LinearLayout sbXLl, @NonNull TextView themeColorReset,
      @NonNull TextView tvReset, @NonNull VDHLayout vdh) {
    // Adding a view means adding a field, a parameter here and a lookup in bind, with the argument
    // placed in the same position in bind's constructor call.
    this.rootView = rootView;
    this.addTextSize = addTextSize;
    this.alphaSb = alphaSb;
    this.alphaSbGroup = alphaSbGroup;
    this.barLl = barLl;
    this.btComplete = btComplete;
    this.deleteTextSize = deleteTextSize;
    this.itemAlpha01Image = itemAlpha01Image;
    this.itemCodeTextSize = itemCodeTextSize;
    this.ivAlphaAllSelect = ivAlphaAllSelect;
    this.ivAlphaHalfSelect = ivAlphaHalfSelect;
    this.ivAlphaNoneSelect = ivAlphaNoneSelect;
    this.ivAlphaOccSelect = ivAlphaOccSelect;
    this.ivBack = ivBack;
    this.llAlpha = llAlpha;
    this.llAlphaAll = llAlphaAll;
    this.llAlphaHalf = llAlphaHalf;
    this.llAlphaNone = llAlphaNone;
    this.llAlphaNormal = llAlphaNormal;
    this.llAlphaOcc = llAlphaOcc;
    this.llTextColor = llTextColor;
    this.llThemeColor = llThemeColor;
    this.markFl = markFl;
    this.occLine = occLine;
    this.occModel = occModel;
    this.occWaterView = occWaterView;
    this.rbAlpha = rbAlpha;
    this.rbSize = rbSize;
    this.rbTextColor = rbTextColor;
    this.rbTextSize = rbTextSize;
    this.rbThemeColor = rbThemeColor;
    this.recyclerTextColor = recyclerTextColor;
    this.recyclerThemeColor = recyclerThemeColor;
    this.recyclerThemeColor2 = recyclerThemeColor2;
    this.rgStyle = rgStyle;
    this.rlSize = rlSize;
    this.rlTextSize = rlTextSize;
    this.sbW = sbW;
    this.sbWLl = sbWLl;
    this.sbX = sbX;
    this.sbXLl = sbXLl;
    this.themeColorReset = themeColorReset;
    this.tvReset = tvReset;
    this.vdh = vdh;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers can use layout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container; the caller must attach it, for
   * example as the content view.
   */
  @NonNull
  public static ActivityEditStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static ActivityEditStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that this returns the layout's own root even when a parent is given; with
    // true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_edit_style, parent, false);
    // Attaching after inflation leaves the result unchanged: bind below runs on root either way
    // and finds the same views.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a tree inflated elsewhere, as long as its root is a LinearLayout and all 43 ids
   * appear somewhere beneath it.
   */
  @NonNull
  public static ActivityEditStyleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Every null check below leaves this block through break, skipping the constructor call and
    // reaching the throw; a successful run returns from inside the block.
    missingId: {
      // id is overwritten before each lookup, so after a break it holds exactly the id that failed
      // and no earlier one.
      id = R.id.add_text_size;
      ImageView addTextSize = ViewBindings.findChildViewById(rootView, id);
      if (addTextSize == null) {
        break missingId;
      }

      id = R.id.alpha_sb;
      SeekBar alphaSb = ViewBindings.findChildViewById(rootView, id);
      if (alphaSb == null) {
        break missingId;
      }

      id = R.id.alpha_sb_group;
      LinearLayout alphaSbGroup = ViewBindings.findChildViewById(rootView, id);
      if (alphaSbGroup == null) {
        break missingId;
      }

      // The assignment casts the found view; a view with this id that is not a StatusBarLayout
      // throws ClassCastException here rather than being reported as missing.
      id = R.id.bar_ll;
      StatusBarLayout barLl = ViewBindings.findChildViewById(rootView, id);
      if (barLl == null) {
        break missingId;
      }

      id = R.id.bt_complete;
      TextView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.delete_text_size;
      ImageView deleteTextSize = ViewBindings.findChildViewById(rootView, id);
      if (deleteTextSize == null) {
        break missingId;
      }

      id = R.id.item_alpha_01_image;
      ImageView itemAlpha01Image = ViewBindings.findChildViewById(rootView, id);
      if (itemAlpha01Image == null) {
        break missingId;
      }

      id = R.id.item_code_text_size;
      TextView itemCodeTextSize = ViewBindings.findChildViewById(rootView, id);
      if (itemCodeTextSize == null) {
        break missingId;
      }

      id = R.id.iv_alpha_all_select;
      ImageView ivAlphaAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAlphaAllSelect == null) {
        break missingId;
      }

      id = R.id.iv_alpha_half_select;
      ImageView ivAlphaHalfSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAlphaHalfSelect == null) {
        break missingId;
      }

      id = R.id.iv_alpha_none_select;
      ImageView ivAlphaNoneSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAlphaNoneSelect == null) {
        break missingId;
      }

      id = R.id.iv_alpha_occ_select;
      ImageView ivAlphaOccSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAlphaOccSelect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_alpha;
      LinearLayout llAlpha = ViewBindings.findChildViewById(rootView, id);
      if (llAlpha == null) {
        break missingId;
      }

      // Only a missing view triggers the break; an RCFrameLayout id that resolves to another class
      // fails at the assignment with ClassCastException, bypassing the resource-name message.
      id = R.id.ll_alpha_all;
      RCFrameLayout llAlphaAll = ViewBindings.findChildViewById(rootView, id);
      if (llAlphaAll == null) {
        break missingId;
      }

      id = R.id.ll_alpha_half;
      RCFrameLayout llAlphaHalf = ViewBindings.findChildViewById(rootView, id);
      if (llAlphaHalf == null) {
        break missingId;
      }

      id = R.id.ll_alpha_none;
      RCFrameLayout llAlphaNone = ViewBindings.findChildViewById(rootView, id);
      if (llAlphaNone == null) {
        break missingId;
      }

      id = R.id.ll_alpha_normal;
      LinearLayout llAlphaNormal = ViewBindings.findChildViewById(rootView, id);
      if (llAlphaNormal == null) {
        break missingId;
      }

      id = R.id.ll_alpha_occ;
      RCFrameLayout llAlphaOcc = ViewBindings.findChildViewById(rootView, id);
      if (llAlphaOcc == null) {
        break missingId;
      }

      id = R.id.ll_text_color;
      LinearLayout llTextColor = ViewBindings.findChildViewById(rootView, id);
      if (llTextColor == null) {
        break missingId;
      }

      id = R.id.ll_theme_color;
      FrameLayout llThemeColor = ViewBindings.findChildViewById(rootView, id);
      if (llThemeColor == null) {
        break missingId;
      }

      id = R.id.mark_fl;
      FrameLayout markFl = ViewBindings.findChildViewById(rootView, id);
      if (markFl == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of id name, which decides which view the error names
      // when several are absent; with occ_line and rb_alpha both absent, occ_line is reported.
      id = R.id.occ_line;
      Space occLine = ViewBindings.findChildViewById(rootView, id);
      if (occLine == null) {
        break missingId;
      }

      id = R.id.occ_model;
      RCLinearLayout occModel = ViewBindings.findChildViewById(rootView, id);
      if (occModel == null) {
        break missingId;
      }

      id = R.id.occ_water_view;
      FrameLayout occWaterView = ViewBindings.findChildViewById(rootView, id);
      if (occWaterView == null) {
        break missingId;
      }

      id = R.id.rb_alpha;
      RadioButton rbAlpha = ViewBindings.findChildViewById(rootView, id);
      if (rbAlpha == null) {
        break missingId;
      }

      id = R.id.rb_size;
      RadioButton rbSize = ViewBindings.findChildViewById(rootView, id);
      if (rbSize == null) {
        break missingId;
      }

      id = R.id.rb_text_color;
      RadioButton rbTextColor = ViewBindings.findChildViewById(rootView, id);
      if (rbTextColor == null) {
        break missingId;
      }

      id = R.id.rb_text_size;
      RadioButton rbTextSize = ViewBindings.findChildViewById(rootView, id);
      if (rbTextSize == null) {
        break missingId;
      }

      id = R.id.rb_theme_color;
      RadioButton rbThemeColor = ViewBindings.findChildViewById(rootView, id);
      if (rbThemeColor == null) {
        break missingId;
      }

      id = R.id.recycler_text_color;
      RecyclerView recyclerTextColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTextColor == null) {
        break missingId;
      }

      id = R.id.recycler_theme_color;
      RecyclerView recyclerThemeColor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThemeColor == null) {
        break missingId;
      }

      // Looked up separately from recycler_theme_color; a layout that has only one of the two
      // still fails binding.
      id = R.id.recycler_theme_color_2;
      RecyclerView recyclerThemeColor2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThemeColor2 == null) {
        break missingId;
      }

      id = R.id.rg_style;
      RadioGroup rgStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgStyle == null) {
        break missingId;
      }

      id = R.id.rl_size;
      RelativeLayout rlSize = ViewBindings.findChildViewById(rootView, id);
      if (rlSize == null) {
        break missingId;
      }

      id = R.id.rl_text_size;
      LinearLayout rlTextSize = ViewBindings.findChildViewById(rootView, id);
      if (rlTextSize == null) {
        break missingId;
      }

      id = R.id.sb_w;
      SeekBar sbW = ViewBindings.findChildViewById(rootView, id);
      if (sbW == null) {
        break missingId;
      }

      id = R.id.sb_w_ll;
      LinearLayout sbWLl = ViewBindings.findChildViewById(rootView, id);
      if (sbWLl == null) {
        break missingId;
      }

      // sb_x and sb_x_ll also appear in the edit-size binding, with the same SeekBar and
      // LinearLayout types there.
      id = R.id.sb_x;
      SeekBar sbX = ViewBindings.findChildViewById(rootView, id);
      if (sbX == null) {
        break missingId;
      }

      id = R.id.sb_x_ll;
      LinearLayout sbXLl = ViewBindings.findChildViewById(rootView, id);
      if (sbXLl == null) {
        break missingId;
      }

      id = R.id.theme_color_reset;
      TextView themeColorReset = ViewBindings.findChildViewById(rootView, id);
      if (themeColorReset == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Last of the 43 lookups; when it succeeds, every local passed to the constructor below is
      // non-null.
      id = R.id.vdh;
      VDHLayout vdh = ViewBindings.findChildViewById(rootView, id);
      if (vdh == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root class throws
      // ClassCastException even after all lookups have succeeded.
      return new ActivityEditStyleBinding((LinearLayout) rootView, addTextSize, alphaSb,
          alphaSbGroup, barLl, btComplete, deleteTextSize, itemAlpha01Image, itemCodeTextSize,
          ivAlphaAllSelect, ivAlphaHalfSelect, ivAlphaNoneSelect, ivAlphaOccSelect, ivBack,
          llAlpha, llAlphaAll, llAlphaHalf, llAlphaNone, llAlphaNormal, llAlphaOcc, llTextColor,
          llThemeColor, markFl, occLine, occModel, occWaterView, rbAlpha, rbSize, rbTextColor,
          rbTextSize, rbThemeColor, recyclerTextColor, recyclerThemeColor, recyclerThemeColor2,
          rgStyle, rlSize, rlTextSize, sbW, sbWLl, sbX, sbXLl, themeColorReset, tvReset, vdh);
    }
    // id still holds the id whose lookup failed. getResourceName gives the package:type/entry
    // form, for example "com.melvenix.camera:id/vdh".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with absent
    // views; the message holds the full resource name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
