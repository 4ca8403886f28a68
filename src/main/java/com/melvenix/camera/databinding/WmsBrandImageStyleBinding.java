/*
 * Gives typed, non-null access to the thirty-eight required child views of the
 * wms_brand_image_style layout and to its LinearLayout root. Callers get an instance from an
 * inflate overload, which inflates and optionally attaches the layout before delegating, or
 * directly from bind when the view tree already exists. bind looks up each id in a fixed order,
 * stops at the first one that is absent and throws with its resource name. It calls the
 * constructor only once all views are found. The class keeps no state beyond the final references
 * it is given.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;
import com.melvenix.wms.views.VDHLayout;
import com.gcssloop.widget.RCImageView;

public final class WmsBrandImageStyleBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after a cast to LinearLayout; a root of any other type makes
   * bind throw ClassCastException before a binding exists.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout alphaGroup;

  /**
   * Ids with underscores map to camel-case fields, as alpha_progress_value does here, while ids
   * such as alphaSeek and tvReset already match their field names.
   */
  @NonNull
  public final TextView alphaProgressValue;

  @NonNull
  public final LinearLayout alphaProgressValueGroup;

  @NonNull
  public final SeekBar alphaSeek;

  @NonNull
  public final StatusBarLayout appbar;

  @NonNull
  public final ImageView arrowDown;

  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final ImageView arrowUp;

  @NonNull
  public final ImageView brandAdd;

  @NonNull
  public final ImageView brandAlphaAdd;

  @NonNull
  public final ImageView brandAlphaSmall;

  @NonNull
  public final TextView brandAlphaSmallText;

  @NonNull
  public final ImageView brandCancel;

  @NonNull
  public final LinearLayout brandImageSelectGroup;

  /**
   * Typed with RCImageView from com.gcssloop.widget, so the view under brand_image_show must be
   * that class or a subclass.
   */
  @NonNull
  public final RCImageView brandImageShow;

  @NonNull
  public final ImageView brandOk;

  @NonNull
  public final ImageView brandSmall;

  @NonNull
  public final TextView btComplete;

  @NonNull
  public final TextView caijian;

  @NonNull
  public final LinearLayout editPage;

  @NonNull
  public final TextView editTitle;

  @NonNull
  public final TextView fitterBackground;

  @NonNull
  public final TextView huanweizhi;

  @NonNull
  public final LinearLayout huanweizhiGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView jiamiaobian;

  @NonNull
  public final TextView jiayuanjiao;

  @NonNull
  public final LinearLayout menuPage;

  @NonNull
  public final LinearLayout moveLayer;

  @NonNull
  public final LinearLayout pType;

  @NonNull
  public final TextView qudise;

  @NonNull
  public final LinearLayout scaleGroup;

  @NonNull
  public final SeekBar scaleSeek;

  @NonNull
  public final TextView tiaodaxiao;

  @NonNull
  public final TextView toumingdu;

  @NonNull
  public final TextView tvReset;

  /**
   * Typed with VDHLayout from com.melvenix.wms.views; bind requires the view with id vdh to be of
   * that class.
   */
  @NonNull
  public final VDHLayout vdh;

  /**
   * Assigns each parameter to its field in order without validating it. With this long positional
   * list, swapping two arguments of the same type, such as two TextViews, would compile and bind
   * the wrong view to a field.
   */
  public WmsBrandImageStyleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alphaGroup, @NonNull TextView alphaProgressValue,
      @NonNull LinearLayout alphaProgressValueGroup, @NonNull SeekBar alphaSeek,
      @NonNull StatusBarLayout appbar, @NonNull ImageView arrowDown, @NonNull ImageView arrowLeft,
      @NonNull ImageView arrowRight, @NonNull ImageView arrowUp, @NonNull ImageView brandAdd,
      @NonNull ImageView brandAlphaAdd, @NonNull ImageView brandAlphaSmall,
      @NonNull TextView brandAlphaSmallText, @NonNull ImageView brandCancel,
      @NonNull LinearLayout brandImageSelectGroup, @NonNull RCImageView brandImageShow,
      @NonNull ImageView brandOk, @NonNull ImageView brandSmall, @NonNull TextView btComplete,
      @NonNull TextView caijian, @NonNull LinearLayout editPage, @NonNull TextView editTitle,
      @NonNull TextView fitterBackground, @NonNull TextView huanweizhi,
      @NonNull LinearLayout huanweizhiGroup, @NonNull ImageView ivBack,
      @NonNull TextView jiamiaobian, @NonNull TextView jiayuanjiao,
      @NonNull LinearLayout menuPage, @NonNull LinearLayout moveLayer,
      @NonNull LinearLayout pType, @NonNull TextView qudise, @NonNull LinearLayout scaleGroup,
      @NonNull SeekBar scaleSeek, @NonNull TextView tiaodaxiao, @NonNull TextView toumingdu,
      @NonNull TextView tvReset, @NonNull VDHLayout vdh) {
    this.rootView = rootView;
    this.alphaGroup = alphaGroup;
    this.alphaProgressValue = alphaProgressValue;
    this.alphaProgressValueGroup = alphaProgressValueGroup;
    this.alphaSeek = alphaSeek;
    this.appbar = appbar;
    this.arrowDown = arrowDown;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.arrowUp = arrowUp;
    this.brandAdd = brandAdd;
    this.brandAlphaAdd = brandAlphaAdd;
    this.brandAlphaSmall = brandAlphaSmall;
    this.brandAlphaSmallText = brandAlphaSmallText;
    this.brandCancel = brandCancel;
    this.brandImageSelectGroup = brandImageSelectGroup;
    this.brandImageShow = brandImageShow;
    this.brandOk = brandOk;
    this.brandSmall = brandSmall;
    this.btComplete = btComplete;
    this.caijian = caijian;
    this.editPage = editPage;
    this.editTitle = editTitle;
    this.fitterBackground = fitterBackground;
    this.huanweizhi = huanweizhi;
    this.huanweizhiGroup = huanweizhiGroup;
    this.ivBack = ivBack;
    this.jiamiaobian = jiamiaobian;
    this.jiayuanjiao = jiayuanjiao;
    this.menuPage = menuPage;
    this.moveLayer = moveLayer;
    this.pType = pType;
    this.qudise = qudise;
    this.scaleGroup = scaleGroup;
    this.scaleSeek = scaleSeek;
    this.tiaodaxiao = tiaodaxiao;
    this.toumingdu = toumingdu;
    this.tvReset = tvReset;
    this.vdh = vdh;
  }

  /**
   * Returns the field set by the constructor, the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsBrandImageStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment: the root's layout_ attributes are
    // dropped, and the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsBrandImageStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, because with attach set the
    // inflater returns the parent rather than the layout root, and bind needs the root to find
    // children and to cast.
    View root = inflater.inflate(R.layout.wms_brand_image_style, parent, false);
    // Attachment happens here instead. parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after addView, so a layout missing a required id is already in the parent when the
    // exception escapes.
    return bind(root);
  }

  @NonNull
  public static WmsBrandImageStyleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below,
    // with id still set to the lookup that failed.
    missingId: {
      // The checks run in the order of the constructor's parameters, so that order decides which
      // missing view is reported when several are absent.
      id = R.id.alpha_group;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view has this id.
      LinearLayout alphaGroup = ViewBindings.findChildViewById(rootView, id);
      if (alphaGroup == null) {
        break missingId;
      }

      id = R.id.alpha_progress_value;
      TextView alphaProgressValue = ViewBindings.findChildViewById(rootView, id);
      if (alphaProgressValue == null) {
        break missingId;
      }

      id = R.id.alpha_progress_value_group;
      LinearLayout alphaProgressValueGroup = ViewBindings.findChildViewById(rootView, id);
      if (alphaProgressValueGroup == null) {
        break missingId;
      }

      id = R.id.alphaSeek;
      SeekBar alphaSeek = ViewBindings.findChildViewById(rootView, id);
      if (alphaSeek == null) {
        break missingId;
      }

      id = R.id.appbar;
      StatusBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.arrowDown;
      ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.arrowLeft;
      ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (arrowLeft == null) {
        break missingId;
      }

      id = R.id.arrowRight;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.arrowUp;
      ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
      if (arrowUp == null) {
        break missingId;
      }

      id = R.id.brand_add;
      ImageView brandAdd = ViewBindings.findChildViewById(rootView, id);
      if (brandAdd == null) {
        break missingId;
      }

      id = R.id.brand_alpha_add;
      ImageView brandAlphaAdd = ViewBindings.findChildViewById(rootView, id);
      if (brandAlphaAdd == null) {
        break missingId;
      }

      id = R.id.brand_alpha_small;
      ImageView brandAlphaSmall = ViewBindings.findChildViewById(rootView, id);
      if (brandAlphaSmall == null) {
        break missingId;
      }

      id = R.id.brand_alpha_small_text;
      TextView brandAlphaSmallText = ViewBindings.findChildViewById(rootView, id);
      if (brandAlphaSmallText == null) {
        break missingId;
      }

      id = R.id.brand_cancel;
      ImageView brandCancel = ViewBindings.findChildViewById(rootView, id);
      if (brandCancel == null) {
        break missingId;
      }

      id = R.id.brand_image_select_group;
      LinearLayout brandImageSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (brandImageSelectGroup == null) {
        break missingId;
      }

      id = R.id.brand_image_show;
      // The generic lookup takes its type from this local, so a view with this id that is not an
      // RCImageView throws ClassCastException here instead of yielding null.
      RCImageView brandImageShow = ViewBindings.findChildViewById(rootView, id);
      if (brandImageShow == null) {
        break missingId;
      }

      id = R.id.brand_ok;
      ImageView brandOk = ViewBindings.findChildViewById(rootView, id);
      if (brandOk == null) {
        break missingId;
      }

      id = R.id.brand_small;
      ImageView brandSmall = ViewBindings.findChildViewById(rootView, id);
      if (brandSmall == null) {
        break missingId;
      }

      id = R.id.bt_complete;
      TextView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.caijian;
      TextView caijian = ViewBindings.findChildViewById(rootView, id);
      if (caijian == null) {
        break missingId;
      }

      id = R.id.edit_page;
      LinearLayout editPage = ViewBindings.findChildViewById(rootView, id);
      if (editPage == null) {
        break missingId;
      }

      id = R.id.edit_title;
      TextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.fitter_background;
      TextView fitterBackground = ViewBindings.findChildViewById(rootView, id);
      if (fitterBackground == null) {
        break missingId;
      }

      id = R.id.huanweizhi;
      TextView huanweizhi = ViewBindings.findChildViewById(rootView, id);
      if (huanweizhi == null) {
        break missingId;
      }

      id = R.id.huanweizhi_group;
      LinearLayout huanweizhiGroup = ViewBindings.findChildViewById(rootView, id);
      if (huanweizhiGroup == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.jiamiaobian;
      TextView jiamiaobian = ViewBindings.findChildViewById(rootView, id);
      if (jiamiaobian == null) {
        break missingId;
      }

      id = R.id.jiayuanjiao;
      TextView jiayuanjiao = ViewBindings.findChildViewById(rootView, id);
      if (jiayuanjiao == null) {
        break missingId;
      }

      id = R.id.menu_page;
      LinearLayout menuPage = ViewBindings.findChildViewById(rootView, id);
      if (menuPage == null) {
        break missingId;
      }

      id = R.id.moveLayer;
      LinearLayout moveLayer = ViewBindings.findChildViewById(rootView, id);
      if (moveLayer == null) {
        break missingId;
      }

      id = R.id.pType;
      LinearLayout pType = ViewBindings.findChildViewById(rootView, id);
      if (pType == null) {
        break missingId;
      }

      id = R.id.qudise;
      TextView qudise = ViewBindings.findChildViewById(rootView, id);
      if (qudise == null) {
        break missingId;
      }

      id = R.id.scale_group;
      LinearLayout scaleGroup = ViewBindings.findChildViewById(rootView, id);
      if (scaleGroup == null) {
        break missingId;
      }

      id = R.id.scaleSeek;
      SeekBar scaleSeek = ViewBindings.findChildViewById(rootView, id);
      if (scaleSeek == null) {
        break missingId;
      }

      id = R.id.tiaodaxiao;
      TextView tiaodaxiao = ViewBindings.findChildViewById(rootView, id);
      if (tiaodaxiao == null) {
        break missingId;
      }

      id = R.id.toumingdu;
      TextView toumingdu = ViewBindings.findChildViewById(rootView, id);
      if (toumingdu == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Example: when only vdh is absent, the thirty-seven lookups above all succeed and this one
      // returns null. The break leaves id equal to R.id.vdh, so the message names vdh even though
      // every other view was found.
      id = R.id.vdh;
      VDHLayout vdh = ViewBindings.findChildViewById(rootView, id);
      if (vdh == null) {
        break missingId;
      }

      // Only reached when all thirty-eight lookups returned views. The cast of rootView happens
      // here, after the children were found, so a root of the wrong type is detected only once
      // every id has resolved.
      return new WmsBrandImageStyleBinding((LinearLayout) rootView, alphaGroup, alphaProgressValue,
          alphaProgressValueGroup, alphaSeek, appbar, arrowDown, arrowLeft, arrowRight, arrowUp,
          brandAdd, brandAlphaAdd, brandAlphaSmall, brandAlphaSmallText, brandCancel,
          brandImageSelectGroup, brandImageShow, brandOk, brandSmall, btComplete, caijian, editPage,
          editTitle, fitterBackground, huanweizhi, huanweizhiGroup, ivBack, jiamiaobian, jiayuanjiao,
          menuPage, moveLayer, pType, qudise, scaleGroup, scaleSeek, tiaodaxiao, toumingdu,
          tvReset, vdh);
    }
    // getResourceName turns the numeric id into package:id/name form, which makes the message
    // readable; for example, it ends in id/alpha_group when the very first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with that name appended. Callers see it at bind or
    // inflate time rather than as a later null field, since bind never builds a binding with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
