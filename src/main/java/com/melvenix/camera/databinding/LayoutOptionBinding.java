/*
 * Wraps the layout_option layout in a holder whose final fields point at its FrameLayout root and
 * five required children. Both inflate overloads funnel into bind, so a tree built here and one
 * inflated elsewhere go through the same check. Every child is looked up by id in a fixed order,
 * and the first absent one aborts with an exception naming it. The holder only stores references
 * and sets no state on the views.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.gcssloop.widget.RCFrameLayout;
import com.gcssloop.widget.RCLinearLayout;

public final class LayoutOptionBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RCFrameLayout clLight;

  @NonNull
  public final RCLinearLayout clOption;

  @NonNull
  public final SwitchCompat lrSwitch;

  @NonNull
  public final RecyclerView rvLight;

  @NonNull
  public final RecyclerView rvOptions;

  public LayoutOptionBinding(@NonNull FrameLayout rootView, @NonNull RCFrameLayout clLight,
      @NonNull RCLinearLayout clOption, @NonNull SwitchCompat lrSwitch,
      @NonNull RecyclerView rvLight, @NonNull RecyclerView rvOptions) {
    this.rootView = rootView;
    this.clLight = clLight;
    this.clOption = clOption;
    this.lrSwitch = lrSwitch;
    this.rvLight = rvLight;
    this.rvOptions = rvOptions;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root takes no LayoutParams from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here rather than by the inflater, so passing true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The order is cl_light, cl_option, lrSwitch, rv_light, rv_options; if only rv_light is
    // absent, the first three lookups succeed and the error names rv_light.
    missingId: {
      id = R.id.cl_light;
      RCFrameLayout clLight = ViewBindings.findChildViewById(rootView, id);
      if (clLight == null) {
        break missingId;
      }

      id = R.id.cl_option;
      RCLinearLayout clOption = ViewBindings.findChildViewById(rootView, id);
      if (clOption == null) {
        break missingId;
      }

      id = R.id.lrSwitch;
      SwitchCompat lrSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lrSwitch == null) {
        break missingId;
      }

      id = R.id.rv_light;
      RecyclerView rvLight = ViewBindings.findChildViewById(rootView, id);
      if (rvLight == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound tree's root is not a FrameLayout.
      return new LayoutOptionBinding((FrameLayout) rootView, clLight, clOption, lrSwitch, rvLight,
          rvOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
