/*
 * Collects the sixteen required children of the mark_view_43 layout, plus its ConstraintLayout
 * root, into a binding of final fields. inflate builds the tree, bind looks each id up beneath the
 * root, and the constructor runs only after every lookup has succeeded. A missing child stops
 * binding at the first gap and raises a NullPointerException carrying that child's resource name.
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

public final class MarkView43Binding implements ViewBinding {
  /**
   * bind casts the incoming root to ConstraintLayout, so the top element of mark_view_43 must be a
   * ConstraintLayout or binding ends in ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final ConstraintLayout container3;

  @NonNull
  public final LinearLayout containerLocation;

  @NonNull
  public final FontTextView ftAddress;

  @NonNull
  public final FontTextView ftAm;

  @NonNull
  public final FontTextView ftBz;

  @NonNull
  public final FontTextView ftInput;

  @NonNull
  public final FontTextView ftTime;

  @NonNull
  public final FontTextView ftTimeAll;

  @NonNull
  public final FontTextView ftTitle;

  @NonNull
  public final FontTextView ftWeather;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout time1;

  @NonNull
  public final LinearLayout topItem;

  @NonNull
  public final ConstraintLayout topLlContainer;

  /**
   * Annotations are not enforced here; the constructor stores whatever it is given, and only bind
   * guarantees that none of the sixteen children is null.
   */
  public MarkView43Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull LinearLayout container2,
      @NonNull ConstraintLayout container3, @NonNull LinearLayout containerLocation,
      @NonNull FontTextView ftAddress, @NonNull FontTextView ftAm, @NonNull FontTextView ftBz,
      @NonNull FontTextView ftInput, @NonNull FontTextView ftTime, @NonNull FontTextView ftTimeAll,
      @NonNull FontTextView ftTitle, @NonNull FontTextView ftWeather, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout time1, @NonNull LinearLayout topItem,
      @NonNull ConstraintLayout topLlContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.container2 = container2;
    this.container3 = container3;
    this.containerLocation = containerLocation;
    this.ftAddress = ftAddress;
    this.ftAm = ftAm;
    this.ftBz = ftBz;
    this.ftInput = ftInput;
    this.ftTime = ftTime;
    this.ftTimeAll = ftTimeAll;
    this.ftTitle = ftTitle;
    this.ftWeather = ftWeather;
    this.ivTopBg = ivTopBg;
    this.time1 = time1;
    this.topItem = topItem;
    this.topLlContainer = topLlContainer;
  }

  /**
   * Returns the stored root, the view to add to a hierarchy when this binding was inflated
   * detached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no container layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static MarkView43Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView43Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent only shapes LayoutParams, and the
    // real attach is the addView below, which requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.mark_view_43, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the ids up in the order written, so when several children are missing the message names
   * the earliest, e.g. bottom_container before ft_title.
   */
  @NonNull
  public static MarkView43Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it still holds the id of the lookup
    // that failed.
    int id;
    // Every null result breaks out of this block and skips the constructor call, sending control
    // to the error path below it.
    missingId: {
      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.container_2;
      // The generic lookup casts its result to LinearLayout at this assignment, so an element of
      // another type under container_2 throws ClassCastException here instead of returning null.
      LinearLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.container_3;
      ConstraintLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.container_location;
      LinearLayout containerLocation = ViewBindings.findChildViewById(rootView, id);
      if (containerLocation == null) {
        break missingId;
      }

      id = R.id.ft_address;
      FontTextView ftAddress = ViewBindings.findChildViewById(rootView, id);
      if (ftAddress == null) {
        break missingId;
      }

      id = R.id.ft_am;
      FontTextView ftAm = ViewBindings.findChildViewById(rootView, id);
      if (ftAm == null) {
        break missingId;
      }

      id = R.id.ft_bz;
      FontTextView ftBz = ViewBindings.findChildViewById(rootView, id);
      if (ftBz == null) {
        break missingId;
      }

      id = R.id.ft_input;
      FontTextView ftInput = ViewBindings.findChildViewById(rootView, id);
      if (ftInput == null) {
        break missingId;
      }

      id = R.id.ft_time;
      FontTextView ftTime = ViewBindings.findChildViewById(rootView, id);
      if (ftTime == null) {
        break missingId;
      }

      id = R.id.ft_time_all;
      FontTextView ftTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (ftTimeAll == null) {
        break missingId;
      }

      id = R.id.ft_title;
      FontTextView ftTitle = ViewBindings.findChildViewById(rootView, id);
      if (ftTitle == null) {
        break missingId;
      }

      id = R.id.ft_weather;
      FontTextView ftWeather = ViewBindings.findChildViewById(rootView, id);
      if (ftWeather == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.time1;
      LinearLayout time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.top_item;
      LinearLayout topItem = ViewBindings.findChildViewById(rootView, id);
      if (topItem == null) {
        break missingId;
      }

      id = R.id.top_ll_container;
      ConstraintLayout topLlContainer = ViewBindings.findChildViewById(rootView, id);
      if (topLlContainer == null) {
        break missingId;
      }

      // Only reachable with all sixteen views non-null; arguments follow the constructor's order,
      // and swapping two views of the same type would compile unnoticed.
      return new MarkView43Binding((ConstraintLayout) rootView, bottomContainer, container2,
          container3, containerLocation, ftAddress, ftAm, ftBz, ftInput, ftTime, ftTimeAll, ftTitle,
          ftWeather, ivTopBg, time1, topItem, topLlContainer);
    }
    // Converts the failed id into its full resource name so the exception names the layout element
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole; no partial MarkView43Binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
