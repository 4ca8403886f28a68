/*
 * Gives typed access to the views of the pop_edit_weather_icon layout. The inflate overloads
 * create the tree and delegate to bind, which finds each required child by ID in a fixed order and
 * throws on the first absent one, naming its resource. When all views are present, they are stored
 * in final fields through the constructor. No nested bindings are involved; the fields are two
 * RecyclerViews, three EditTexts and several TextViews.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

/**
 * All fields are final and assigned once. A new binding must be made for each newly inflated tree.
 */
public final class PopEditWeatherIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvIcon;

  @NonNull
  public final EditText tianqiEt1;

  @NonNull
  public final EditText tianqiEt2;

  @NonNull
  public final EditText tianqiEt3;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleHistory;

  @NonNull
  public final TextView tvTitleIcon;

  @NonNull
  public final TextView tvTitleTemp;

  @NonNull
  public final TextView tvTitleWeather;

  @NonNull
  public final TextView tvTitleWind;

  /**
   * Takes the views in field order and only assigns them. bind passes only views it has already
   * confirmed are non-null.
   */
  public PopEditWeatherIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvIcon, @NonNull EditText tianqiEt1,
      @NonNull EditText tianqiEt2, @NonNull EditText tianqiEt3, @NonNull TextView tvCancel,
      @NonNull TextView tvComplete, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleHistory, @NonNull TextView tvTitleIcon, @NonNull TextView tvTitleTemp,
      @NonNull TextView tvTitleWeather, @NonNull TextView tvTitleWind) {
    this.rootView = rootView;
    this.rvHistory = rvHistory;
    this.rvIcon = rvIcon;
    this.tianqiEt1 = tianqiEt1;
    this.tianqiEt2 = tianqiEt2;
    this.tianqiEt3 = tianqiEt3;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvTitleHistory = tvTitleHistory;
    this.tvTitleIcon = tvTitleIcon;
    this.tvTitleTemp = tvTitleTemp;
    this.tvTitleWeather = tvTitleWeather;
    this.tvTitleWind = tvTitleWind;
  }

  /**
   * Returns the root that bind cast from its argument, so code working through the ViewBinding
   * interface can install it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add getRoot() to a
   * container or window.
   */
  @NonNull
  public static PopEditWeatherIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditWeatherIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create fitting layout params. attachToRoot is
    // false so that the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.pop_edit_weather_icon, parent, false);
    // Attaching is done by hand after inflation, and it needs a non-null parent whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view among rootView's descendants and gives up at the first missing
   * one. For example, a tree without tv_tips makes the break run while id holds R.id.tv_tips.
   */
  @NonNull
  public static PopEditWeatherIconBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that after an early break it names the view that was
    // not found.
    int id;
    // A break skips the return and lands on the throw below. Reaching the throw therefore always
    // means a lookup failed.
    missingId: {
      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_icon;
      RecyclerView rvIcon = ViewBindings.findChildViewById(rootView, id);
      if (rvIcon == null) {
        break missingId;
      }

      id = R.id.tianqi_et_1;
      EditText tianqiEt1 = ViewBindings.findChildViewById(rootView, id);
      if (tianqiEt1 == null) {
        break missingId;
      }

      id = R.id.tianqi_et_2;
      EditText tianqiEt2 = ViewBindings.findChildViewById(rootView, id);
      if (tianqiEt2 == null) {
        break missingId;
      }

      id = R.id.tianqi_et_3;
      EditText tianqiEt3 = ViewBindings.findChildViewById(rootView, id);
      if (tianqiEt3 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_history;
      TextView tvTitleHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHistory == null) {
        break missingId;
      }

      id = R.id.tv_title_icon;
      TextView tvTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleIcon == null) {
        break missingId;
      }

      id = R.id.tv_title_temp;
      TextView tvTitleTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTemp == null) {
        break missingId;
      }

      id = R.id.tv_title_weather;
      TextView tvTitleWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWeather == null) {
        break missingId;
      }

      id = R.id.tv_title_wind;
      TextView tvTitleWind = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWind == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or a ClassCastException is
      // raised here after all lookups have passed.
      return new PopEditWeatherIconBinding((ConstraintLayout) rootView, rvHistory, rvIcon,
          tianqiEt1, tianqiEt2, tianqiEt3, tvCancel, tvComplete, tvTips, tvTitle, tvTitleHistory,
          tvTitleIcon, tvTitleTemp, tvTitleWeather, tvTitleWind);
    }
    // getResourceName expands the failing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
