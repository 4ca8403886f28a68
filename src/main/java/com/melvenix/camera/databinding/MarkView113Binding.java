/*
 * Wraps an inflated mark_view_113 layout whose root is a LinearLayout and exposes its address,
 * date, time, title, divider and week-and-weather views as final fields. Callers get an instance
 * from either inflate overload, which builds the view tree and hands it to bind, or by calling
 * bind on a tree they already have. bind looks up each required child in a fixed order. If one is
 * absent it throws a NullPointerException naming the first id it could not find, so a returned
 * object has every field set.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView113Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressGroup;

  @NonNull
  public final FontTextView date;

  /**
   * This is the same object as rootView, because bind fills it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final FontTextView item13Title;

  @NonNull
  public final FontTextView time;

  @NonNull
  public final View viewDivision;

  @NonNull
  public final FontTextView weekAndWeather;

  public MarkView113Binding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout addressGroup, @NonNull FontTextView date,
      @NonNull LinearLayout group, @NonNull FontTextView item13Title, @NonNull FontTextView time,
      @NonNull View viewDivision, @NonNull FontTextView weekAndWeather) {
    this.rootView = rootView;
    this.address = address;
    this.addressGroup = addressGroup;
    this.date = date;
    this.group = group;
    this.item13Title = item13Title;
    this.time = time;
    this.viewDivision = viewDivision;
    this.weekAndWeather = weekAndWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView113Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView113Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach set to false lets the parent supply layout
    // parameters without adding the view. The add happens below only when asked for. Passing true
    // with a null parent reaches addView on null and throws.
    View root = inflater.inflate(R.layout.mark_view_113, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView113Binding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. When a lookup fails and control breaks out of the
    // labeled block, the message below names exactly that view.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_group;
      LinearLayout addressGroup = ViewBindings.findChildViewById(rootView, id);
      if (addressGroup == null) {
        break missingId;
      }

      id = R.id.date;
      FontTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root is reused as the group view through an unchecked cast. A root that is not a
      // LinearLayout throws ClassCastException here, before the remaining lookups run.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.item_13_title;
      FontTextView item13Title = ViewBindings.findChildViewById(rootView, id);
      if (item13Title == null) {
        break missingId;
      }

      id = R.id.time;
      FontTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view_division;
      View viewDivision = ViewBindings.findChildViewById(rootView, id);
      if (viewDivision == null) {
        break missingId;
      }

      id = R.id.week_and_weather;
      FontTextView weekAndWeather = ViewBindings.findChildViewById(rootView, id);
      if (weekAndWeather == null) {
        break missingId;
      }

      return new MarkView113Binding((LinearLayout) rootView, address, addressGroup, date, group,
          item13Title, time, viewDivision, weekAndWeather);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
