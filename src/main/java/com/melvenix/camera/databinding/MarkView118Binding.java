/*
 * Gives typed access to the sixteen named child views of template 118's watermark layout, held in
 * final fields beside the FrameLayout root. Both inflate overloads inflate R.layout.mark_view_118
 * without attaching, add the root to the parent only when asked, and then hand it to bind. bind
 * looks up each id in a fixed order and stops at the first one it cannot find, reporting that id
 * by resource name in a NullPointerException. Only when every lookup succeeds is the root cast and
 * the binding built, so a returned binding never holds a null view.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FixedRecyclerView;
import com.melvenix.camera.widget.StrokeTextView118;
import com.melvenix.wms.views.RotateLayout;

/**
 * Holds the views of template 118. It binds R.layout.mark_view_118 and, through bind, the
 * root of R.layout.mark_view_118_sec, which carries the same ids.
 */
public final class MarkView118Binding implements ViewBinding {
  /**
   * The inflated or supplied root after its cast to FrameLayout; getRoot returns this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView aivCheckInIcon;

  @NonNull
  public final AppCompatImageView aivLogo;

  @NonNull
  public final AppCompatImageView aivLogoBG;

  @NonNull
  public final RotateLayout atvIconGroup;

  @NonNull
  public final AppCompatImageView atvIconType;

  /**
   * Typed as plain View, so any view class under this id passes the lookup, unlike the other
   * fields, which require their declared types.
   */
  @NonNull
  public final View bgColorView;

  @NonNull
  public final AppCompatImageView checkInIcon;

  @NonNull
  public final ConstraintLayout clInnerLogoStyle;

  @NonNull
  public final LinearLayout imprintLayout;

  @NonNull
  public final ImageView ivImprint;

  @NonNull
  public final LinearLayout jwdLayout;

  @NonNull
  public final FixedRecyclerView rvItems;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvImprint;

  /**
   * tvTime and tvTimeStroke share a type but are separate views, each found under its own id.
   */
  @NonNull
  public final StrokeTextView118 tvTime;

  @NonNull
  public final StrokeTextView118 tvTimeStroke;

  /**
   * The constructor stores its arguments without checking them, so a caller other than bind must
   * supply non-null views itself.
   */
  public MarkView118Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView aivCheckInIcon, @NonNull AppCompatImageView aivLogo,
      @NonNull AppCompatImageView aivLogoBG, @NonNull RotateLayout atvIconGroup,
      @NonNull AppCompatImageView atvIconType, @NonNull View bgColorView,
      @NonNull AppCompatImageView checkInIcon, @NonNull ConstraintLayout clInnerLogoStyle,
      @NonNull LinearLayout imprintLayout, @NonNull ImageView ivImprint,
      @NonNull LinearLayout jwdLayout, @NonNull FixedRecyclerView rvItems,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvImprint,
      @NonNull StrokeTextView118 tvTime, @NonNull StrokeTextView118 tvTimeStroke) {
    this.rootView = rootView;
    this.aivCheckInIcon = aivCheckInIcon;
    this.aivLogo = aivLogo;
    this.aivLogoBG = aivLogoBG;
    this.atvIconGroup = atvIconGroup;
    this.atvIconType = atvIconType;
    this.bgColorView = bgColorView;
    this.checkInIcon = checkInIcon;
    this.clInnerLogoStyle = clInnerLogoStyle;
    this.imprintLayout = imprintLayout;
    this.ivImprint = ivImprint;
    this.jwdLayout = jwdLayout;
    this.rvItems = rvItems;
    this.topLayout = topLayout;
    this.tvImprint = tvImprint;
    this.tvTime = tvTime;
    this.tvTimeStroke = tvTimeStroke;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no layout params from a container, and nothing is attached.
   */
  @NonNull
  public static MarkView118Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView118Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching goes through addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_118, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so when a required view is missing the exception is thrown
    // while the root is already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static MarkView118Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every break leaves this block with id still holding the lookup that failed, which the code
    // after the block turns into the error message.
    missingId: {
      // findChildViewById searches the views below the root and yields null when no view has the
      // id; the result is typed by the variable it is assigned to.
      id = R.id.aivCheckInIcon;
      AppCompatImageView aivCheckInIcon = ViewBindings.findChildViewById(rootView, id);
      if (aivCheckInIcon == null) {
        break missingId;
      }

      id = R.id.aivLogo;
      AppCompatImageView aivLogo = ViewBindings.findChildViewById(rootView, id);
      if (aivLogo == null) {
        break missingId;
      }

      id = R.id.aivLogoBG;
      AppCompatImageView aivLogoBG = ViewBindings.findChildViewById(rootView, id);
      if (aivLogoBG == null) {
        break missingId;
      }

      // Lookups go in the order of the id names, and only the first absent one is reported: if
      // both ivImprint and tvTime were missing, the message would name ivImprint and tvTime would
      // never be searched.
      id = R.id.atvIconGroup;
      RotateLayout atvIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (atvIconGroup == null) {
        break missingId;
      }

      id = R.id.atvIconType;
      AppCompatImageView atvIconType = ViewBindings.findChildViewById(rootView, id);
      if (atvIconType == null) {
        break missingId;
      }

      id = R.id.bgColorView;
      View bgColorView = ViewBindings.findChildViewById(rootView, id);
      if (bgColorView == null) {
        break missingId;
      }

      id = R.id.checkInIcon;
      AppCompatImageView checkInIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkInIcon == null) {
        break missingId;
      }

      id = R.id.clInnerLogoStyle;
      ConstraintLayout clInnerLogoStyle = ViewBindings.findChildViewById(rootView, id);
      if (clInnerLogoStyle == null) {
        break missingId;
      }

      id = R.id.imprintLayout;
      LinearLayout imprintLayout = ViewBindings.findChildViewById(rootView, id);
      if (imprintLayout == null) {
        break missingId;
      }

      id = R.id.ivImprint;
      ImageView ivImprint = ViewBindings.findChildViewById(rootView, id);
      if (ivImprint == null) {
        break missingId;
      }

      id = R.id.jwdLayout;
      LinearLayout jwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (jwdLayout == null) {
        break missingId;
      }

      // rvItems is found here like any other view; filling it with rows is left to whoever holds
      // the binding.
      id = R.id.rvItems;
      FixedRecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.topLayout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tvImprint;
      TextView tvImprint = ViewBindings.findChildViewById(rootView, id);
      if (tvImprint == null) {
        break missingId;
      }

      id = R.id.tvTime;
      StrokeTextView118 tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeStroke;
      StrokeTextView118 tvTimeStroke = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStroke == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new MarkView118Binding((FrameLayout) rootView, aivCheckInIcon, aivLogo, aivLogoBG,
      atvIconGroup, atvIconType, bgColorView, checkInIcon, clInnerLogoStyle, imprintLayout,
      ivImprint, jwdLayout, rvItems, topLayout, tvImprint, tvTime, tvTimeStroke);
    }
    // getResourceName turns the numeric id back into its full resource name, so the message shows
    // which layout id is absent rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than an unchecked cast failure signals the missing view,
    // leaving ClassCastException for a root of the wrong type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
