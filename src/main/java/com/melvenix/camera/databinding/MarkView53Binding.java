/*
 * Gives typed access to the mark_view_53 layout, whose root is a ConstraintLayout with eight
 * required children. The inflate overloads create the layout and delegate to bind, which is also
 * the entry point for a tree that already exists. bind resolves the children by id in a fixed
 * order and throws a NullPointerException naming the first missing one. Otherwise it builds the
 * binding, whose final fields keep those references for its whole lifetime.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView53Binding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FontTextView ftAddress;

  @NonNull
  public final FontTextView ftHour;

  @NonNull
  public final FontTextView ftTime;

  @NonNull
  public final FontTextView ftWeekWeather;

  @NonNull
  public final ImageView ivPingpai;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Typed only as View, so callers get the base View API on it unless they cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Assigns the references as given; any check that they belong to this layout is done only in
   * bind.
   */
  public MarkView53Binding(@NonNull ConstraintLayout rootView, @NonNull FontTextView ftAddress,
      @NonNull FontTextView ftHour, @NonNull FontTextView ftTime,
      @NonNull FontTextView ftWeekWeather, @NonNull ImageView ivPingpai, @NonNull ImageView ivVip,
      @NonNull LinearLayout llContainer, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ftAddress = ftAddress;
    this.ftHour = ftHour;
    this.ftTime = ftTime;
    this.ftWeekWeather = ftWeekWeather;
    this.ivPingpai = ivPingpai;
    this.ivVip = ivVip;
    this.llContainer = llContainer;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView53Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView53Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so the returned view is the layout
    // root itself. An attach that is requested is done right after by addView, which throws if
    // parent is null.
    View root = inflater.inflate(R.layout.mark_view_53, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView53Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to that lookup's id, so the code
    // after the block can report exactly which view is missing. Lookups after the first miss are
    // never made.
    missingId: {
      id = R.id.ft_address;
      FontTextView ftAddress = ViewBindings.findChildViewById(rootView, id);
      if (ftAddress == null) {
        break missingId;
      }

      id = R.id.ft_hour;
      FontTextView ftHour = ViewBindings.findChildViewById(rootView, id);
      if (ftHour == null) {
        break missingId;
      }

      id = R.id.ft_time;
      FontTextView ftTime = ViewBindings.findChildViewById(rootView, id);
      if (ftTime == null) {
        break missingId;
      }

      id = R.id.ft_week_weather;
      FontTextView ftWeekWeather = ViewBindings.findChildViewById(rootView, id);
      if (ftWeekWeather == null) {
        break missingId;
      }

      id = R.id.iv_pingpai;
      ImageView ivPingpai = ViewBindings.findChildViewById(rootView, id);
      if (ivPingpai == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the unchecked cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new MarkView53Binding((ConstraintLayout) rootView, ftAddress, ftHour, ftTime,
          ftWeekWeather, ivPingpai, ivVip, llContainer, viewLine);
    }
    // Turns the id left by the break into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
