/*
 * Binds the views of the wms_brand_image_style1 layout to typed, non-null fields so callers can
 * reach each child without repeated lookups. Both inflate overloads end in bind, which resolves
 * every required child id in a fixed order and only then calls the constructor with all of them. A
 * missing id makes bind throw rather than return a partial binding. The layout root must be a
 * LinearLayout, which getRoot hands back. Instances hold no state beyond these final view
 * references.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;
import com.melvenix.wms.views.VDHLayout;
import com.google.android.material.tabs.TabLayout;

public final class WmsBrandImageStyle1Binding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the given view to LinearLayout, so a layout whose top
   * element has another type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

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
  public final FrameLayout borderLayer;

  /**
   * Field names are the camel-case form of the layout ids: this one comes from bt_complete and
   * ivBack from iv_back, while ids already in camel case, such as alphaSeek, keep their spelling.
   */
  @NonNull
  public final TextView btComplete;

  @NonNull
  public final TextView changeImage;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwitchCompat mbSwitch;

  @NonNull
  public final LinearLayout moveLayer;

  @NonNull
  public final LinearLayout pType;

  @NonNull
  public final FrameLayout roundLayer;

  @NonNull
  public final LinearLayout scaleLayer;

  @NonNull
  public final SeekBar scaleSeek;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final VDHLayout vdh;

  @NonNull
  public final SwitchCompat yjSwitch;

  /**
   * Only stores the references and does no lookup or null check of its own; bind supplies views it
   * has already found under the root.
   */
  public WmsBrandImageStyle1Binding(@NonNull LinearLayout rootView, @NonNull SeekBar alphaSeek,
      @NonNull StatusBarLayout appbar, @NonNull ImageView arrowDown, @NonNull ImageView arrowLeft,
      @NonNull ImageView arrowRight, @NonNull ImageView arrowUp,
      @NonNull FrameLayout borderLayer, @NonNull TextView btComplete,
      @NonNull TextView changeImage, @NonNull FrameLayout content, @NonNull ImageView ivBack,
      @NonNull SwitchCompat mbSwitch, @NonNull LinearLayout moveLayer, @NonNull LinearLayout pType,
      @NonNull FrameLayout roundLayer, @NonNull LinearLayout scaleLayer,
      @NonNull SeekBar scaleSeek, @NonNull TabLayout tablayout, @NonNull TextView tvReset,
      @NonNull VDHLayout vdh, @NonNull SwitchCompat yjSwitch) {
    this.rootView = rootView;
    this.alphaSeek = alphaSeek;
    this.appbar = appbar;
    this.arrowDown = arrowDown;
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.arrowUp = arrowUp;
    this.borderLayer = borderLayer;
    this.btComplete = btComplete;
    this.changeImage = changeImage;
    this.content = content;
    this.ivBack = ivBack;
    this.mbSwitch = mbSwitch;
    this.moveLayer = moveLayer;
    this.pType = pType;
    this.roundLayer = roundLayer;
    this.scaleLayer = scaleLayer;
    this.scaleSeek = scaleSeek;
    this.tablayout = tablayout;
    this.tvReset = tvReset;
    this.vdh = vdh;
    this.yjSwitch = yjSwitch;
  }

  /**
   * Returns the same LinearLayout that bind received and cast, as the ViewBinding contract
   * requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsBrandImageStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout parameters from, so the
    // root's layout_ attributes are not turned into layout params and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsBrandImageStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are created for it.
    // Attachment is kept false here and done by addView below, because inflating with attach set
    // would return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.wms_brand_image_style1, parent, false);
    // Passing true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the exception is thrown with
    // the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static WmsBrandImageStyle1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id lives outside the labeled block so that after any break it still holds the id whose
    // lookup failed, which the message below reports.
    missingId: {
      id = R.id.alphaSeek;
      SeekBar alphaSeek = ViewBindings.findChildViewById(rootView, id);
      // Each lookup is checked before the next one starts, so the first missing view in this order
      // stops the search and later ids are never looked up.
      if (alphaSeek == null) {
        break missingId;
      }

      id = R.id.appbar;
      // findChildViewById is generic, so the type is fixed by this local variable; a view with
      // this id of another class fails here with ClassCastException rather than returning null.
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

      id = R.id.borderLayer;
      FrameLayout borderLayer = ViewBindings.findChildViewById(rootView, id);
      if (borderLayer == null) {
        break missingId;
      }

      id = R.id.bt_complete;
      TextView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.changeImage;
      TextView changeImage = ViewBindings.findChildViewById(rootView, id);
      if (changeImage == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mbSwitch;
      SwitchCompat mbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mbSwitch == null) {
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

      id = R.id.roundLayer;
      FrameLayout roundLayer = ViewBindings.findChildViewById(rootView, id);
      if (roundLayer == null) {
        break missingId;
      }

      id = R.id.scaleLayer;
      LinearLayout scaleLayer = ViewBindings.findChildViewById(rootView, id);
      if (scaleLayer == null) {
        break missingId;
      }

      id = R.id.scaleSeek;
      SeekBar scaleSeek = ViewBindings.findChildViewById(rootView, id);
      if (scaleSeek == null) {
        break missingId;
      }

      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.vdh;
      VDHLayout vdh = ViewBindings.findChildViewById(rootView, id);
      if (vdh == null) {
        break missingId;
      }

      id = R.id.yjSwitch;
      SwitchCompat yjSwitch = ViewBindings.findChildViewById(rootView, id);
      if (yjSwitch == null) {
        break missingId;
      }

      // Reached only when all lookups found a view, so every constructor argument is non-null.
      return new WmsBrandImageStyle1Binding((LinearLayout) rootView, alphaSeek, appbar, arrowDown,
          arrowLeft, arrowRight, arrowUp, borderLayer, btComplete, changeImage, content, ivBack,
          mbSwitch, moveLayer, pType, roundLayer, scaleLayer, scaleSeek, tablayout, tvReset, vdh,
          yjSwitch);
    }
    // Example: if alphaSeek, appbar and arrowDown exist but arrowLeft does not, the fourth check
    // breaks out with id equal to R.id.arrowLeft, and getResourceName yields its full
    // package:id/arrowLeft name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
