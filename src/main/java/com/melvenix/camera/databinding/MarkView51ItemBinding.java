/*
 * Gives typed access to the eight child views of the mark_view_51_item layout and to its
 * LinearLayout root. The two inflate overloads create the layout and pass it to bind. bind looks
 * up each child by id in a fixed order and throws a NullPointerException naming the first one it
 * cannot find. When all are found, the constructor stores them in final fields that don't change
 * afterwards.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView51ItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontTextView itemJwd;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemTag;

  @NonNull
  public final FontTextView itemText;

  @NonNull
  public final FontTextView itemText1;

  @NonNull
  public final ImageView itemUserTag;

  @NonNull
  public final LinearLayout llWeatherContainer;

  @NonNull
  public final ConstraintLayout remarkGroup;

  /**
   * A Space widget, which takes up layout room but draws nothing.
   */
  @NonNull
  public final Space space;

  /**
   * Stores the given references without any lookup, so it does not check that they come from the
   * same tree.
   */
  public MarkView51ItemBinding(@NonNull LinearLayout rootView, @NonNull FontTextView itemJwd,
      @NonNull View itemTag, @NonNull FontTextView itemText, @NonNull FontTextView itemText1,
      @NonNull ImageView itemUserTag, @NonNull LinearLayout llWeatherContainer,
      @NonNull ConstraintLayout remarkGroup, @NonNull Space space) {
    this.rootView = rootView;
    this.itemJwd = itemJwd;
    this.itemTag = itemTag;
    this.itemText = itemText;
    this.itemText1 = itemText1;
    this.itemUserTag = itemUserTag;
    this.llWeatherContainer = llWeatherContainer;
    this.remarkGroup = remarkGroup;
    this.space = space;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView51ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, which is the only combination this overload
    // can use without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView51ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the item root itself; the parent, if
    // any, only supplies layout params.
    View root = inflater.inflate(R.layout.mark_view_51_item, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView51ItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and break out at the first null, leaving id on the missing view,
    // so only that one is reported even if several are absent.
    missingId: {
      id = R.id.item_jwd;
      FontTextView itemJwd = ViewBindings.findChildViewById(rootView, id);
      if (itemJwd == null) {
        break missingId;
      }

      id = R.id.item_tag;
      View itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.item_text;
      FontTextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.item_text1;
      FontTextView itemText1 = ViewBindings.findChildViewById(rootView, id);
      if (itemText1 == null) {
        break missingId;
      }

      id = R.id.item_user_tag;
      ImageView itemUserTag = ViewBindings.findChildViewById(rootView, id);
      if (itemUserTag == null) {
        break missingId;
      }

      id = R.id.ll_weather_container;
      LinearLayout llWeatherContainer = ViewBindings.findChildViewById(rootView, id);
      if (llWeatherContainer == null) {
        break missingId;
      }

      id = R.id.remark_group;
      ConstraintLayout remarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (remarkGroup == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // Casts the root to LinearLayout unchecked; a root of another type throws ClassCastException
      // here after all eight lookups succeed.
      return new MarkView51ItemBinding((LinearLayout) rootView, itemJwd, itemTag, itemText,
          itemText1, itemUserTag, llWeatherContainer, remarkGroup, space);
    }
    // Converts the id that caused the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
