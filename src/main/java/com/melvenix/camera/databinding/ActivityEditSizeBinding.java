/*
 * Builds a typed holder for the views of the activity_edit_size layout, whose root is a
 * LinearLayout. Either inflate overload creates the view tree and hands its root to bind. bind
 * looks up seven descendants by id in a fixed order and passes them to the constructor, which
 * fills final fields. A missing view ends binding with an exception, so a returned instance has
 * every field filled.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class ActivityEditSizeBinding implements ViewBinding {
  /**
   * The inflated root itself, also returned by getRoot; bind casts it, so a root of any other
   * class fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout barLl;

  @NonNull
  public final TextView btComplete;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout markFl;

  @NonNull
  public final SeekBar sbX;

  @NonNull
  public final LinearLayout sbXLl;

  @NonNull
  public final TextView tvReset;

  /**
   * Only assigns and checks nothing; the non-null guarantee comes from bind, which calls this
   * after every lookup has succeeded.
   */
  public ActivityEditSizeBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout barLl,
      @NonNull TextView btComplete, @NonNull ImageView ivBack, @NonNull RelativeLayout markFl,
      @NonNull SeekBar sbX, @NonNull LinearLayout sbXLl, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.barLl = barLl;
    this.btComplete = btComplete;
    this.ivBack = ivBack;
    this.markFl = markFl;
    this.sbX = sbX;
    this.sbXLl = sbXLl;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's root rather than the parent, which bind
    // needs; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_edit_size, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditSizeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's id, so the
    // return is skipped; with both iv_back and tv_reset absent, the message names iv_back because
    // it is checked first.
    missingId: {
      id = R.id.bar_ll;
      ConstraintLayout barLl = ViewBindings.findChildViewById(rootView, id);
      if (barLl == null) {
        break missingId;
      }

      id = R.id.bt_complete;
      TextView btComplete = ViewBindings.findChildViewById(rootView, id);
      if (btComplete == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mark_fl;
      RelativeLayout markFl = ViewBindings.findChildViewById(rootView, id);
      if (markFl == null) {
        break missingId;
      }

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

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      return new ActivityEditSizeBinding((LinearLayout) rootView, barLl, btComplete, ivBack, markFl,
          sbX, sbXLl, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
