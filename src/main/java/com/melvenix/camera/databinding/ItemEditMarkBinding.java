/*
 * Binds the item_edit_mark layout, a ConstraintLayout root holding fourteen required children of
 * mixed types, among them a SwitchCompat and two FontTextView fields from the app's widget
 * package. inflate builds the tree and defers to bind, which checks the children one by one in the
 * order the fields are declared and returns a binding only when all are present. The first absent
 * id skips the remaining lookups, and its resource name becomes the NullPointerException message.
 * The fields are final and set once in the constructor, so a binding stays tied to one inflated
 * tree.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class ItemEditMarkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * container is found by id among the root's children, so it is a nested ConstraintLayout
   * separate from root, the top-level view passed to bind.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Bound from R.id.dk.
   */
  @NonNull
  public final FrameLayout dk;

  @NonNull
  public final ImageView itemDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView jwdMode;

  @NonNull
  public final ImageView pqtAdd;

  /**
   * The lookup assigns to SwitchCompat, so a different widget under the switchLanguage id fails
   * with ClassCastException at that step rather than being reported as missing.
   */
  @NonNull
  public final SwitchCompat switchLanguage;

  @NonNull
  public final ImageView tagImg;

  @NonNull
  public final FontTextView tagTv;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvPinpai;

  @NonNull
  public final FontTextView tvValue;

  /**
   * Typed as plain View, so any view class with the id v_1_se satisfies its lookup.
   */
  @NonNull
  public final View v1Se;

  /**
   * Takes every child already resolved; bind is the path that guarantees none is null, while a
   * direct caller must supply non-null views itself.
   */
  public ItemEditMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FrameLayout dk,
      @NonNull ImageView itemDelete, @NonNull ImageView ivIcon, @NonNull ImageView ivMore,
      @NonNull TextView jwdMode, @NonNull ImageView pqtAdd, @NonNull SwitchCompat switchLanguage,
      @NonNull ImageView tagImg, @NonNull FontTextView tagTv, @NonNull TextView tvKey,
      @NonNull TextView tvPinpai, @NonNull FontTextView tvValue, @NonNull View v1Se) {
    this.root = rootView;
    this.container = container;
    this.dk = dk;
    this.itemDelete = itemDelete;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.jwdMode = jwdMode;
    this.pqtAdd = pqtAdd;
    this.switchLanguage = switchLanguage;
    this.tagImg = tagImg;
    this.tagTv = tagTv;
    this.tvKey = tvKey;
    this.tvPinpai = tvPinpai;
    this.tvValue = tvValue;
    this.v1Se = v1Se;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEditMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout params to the inflated root; when attachToParent is true the view
    // is attached by the addView below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_edit_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditMarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dk;
      // The local is named dkFrame but fills the dk field, passed in dk's position to the
      // constructor.
      FrameLayout dkFrame = ViewBindings.findChildViewById(rootView, id);
      if (dkFrame == null) {
        break missingId;
      }

      id = R.id.item_delete;
      ImageView itemDelete = ViewBindings.findChildViewById(rootView, id);
      if (itemDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.jwd_mode;
      TextView jwdMode = ViewBindings.findChildViewById(rootView, id);
      if (jwdMode == null) {
        break missingId;
      }

      id = R.id.pqt_add;
      ImageView pqtAdd = ViewBindings.findChildViewById(rootView, id);
      if (pqtAdd == null) {
        break missingId;
      }

      id = R.id.switchLanguage;
      SwitchCompat switchLanguage = ViewBindings.findChildViewById(rootView, id);
      if (switchLanguage == null) {
        break missingId;
      }

      id = R.id.tagImg;
      ImageView tagImg = ViewBindings.findChildViewById(rootView, id);
      if (tagImg == null) {
        break missingId;
      }

      id = R.id.tagTv;
      FontTextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_pinpai;
      TextView tvPinpai = ViewBindings.findChildViewById(rootView, id);
      if (tvPinpai == null) {
        break missingId;
      }

      id = R.id.tv_value;
      FontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.v_1_se;
      View v1Se = ViewBindings.findChildViewById(rootView, id);
      if (v1Se == null) {
        break missingId;
      }

      return new ItemEditMarkBinding((ConstraintLayout) rootView, container, dkFrame, itemDelete,
          ivIcon, ivMore, jwdMode, pqtAdd, switchLanguage, tagImg, tagTv, tvKey, tvPinpai, tvValue,
          v1Se);
    }
    // Only reached through a break, so id is the one whose lookup returned null; for example, if
    // the first ten children exist and tv_key does not, the message names R.id.tv_key and the last
    // three lookups never run.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
