/*
 * Binds the wms_guide_intro layout, whose views are inflated directly into a caller-supplied
 * parent instead of getting a root of their own. The binding exposes three RCFontTextView
 * children. inflate adds the layout's views to the parent and then binds against that parent, so
 * getRoot returns the parent itself.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.gcssloop.widget.RCFontTextView;

public final class WmsGuideIntroBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RCFontTextView actionView;

  @NonNull
  public final RCFontTextView skipView;

  @NonNull
  public final RCFontTextView tipText;

  public WmsGuideIntroBinding(@NonNull View rootView, @NonNull RCFontTextView actionView,
      @NonNull RCFontTextView skipView, @NonNull RCFontTextView tipText) {
    this.rootView = rootView;
    this.actionView = actionView;
    this.skipView = skipView;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory. inflate(resource, parent) attaches the inflated views to it and bind then
   * searches parent, so there is no separate root to return and no attachToParent choice.
   */
  @NonNull
  public static WmsGuideIntroBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, so the failure carries the message parent instead of
    // occurring later during inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.wms_guide_intro, parent);
    return bind(parent);
  }

  @NonNull
  public static WmsGuideIntroBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first. A break therefore reports the first of actionView, skipView or
    // tipText that cannot be found.
    missingId: {
      id = R.id.actionView;
      RCFontTextView actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.skipView;
      RCFontTextView skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.tipText;
      RCFontTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // rootView is stored as a plain View without a cast, so any ViewGroup passed as parent works
      // as the root.
      return new WmsGuideIntroBinding(rootView, actionView, skipView, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
