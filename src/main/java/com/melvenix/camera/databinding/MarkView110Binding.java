/*
 * Binds the mark_view_110 layout, whose root is a LinearLayout, to typed fields. inflate expands
 * the layout and hands the root to bind. bind looks up seven required descendants in a fixed
 * order: two FixedRecyclerView lists, an image, a FontTextView, a header layout, an RCFrameLayout
 * and an inner LinearLayout. If a view is missing, binding ends with an exception that names the
 * first absent ID. Otherwise the views and the root go into final fields for callers to read.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FixedRecyclerView;
import com.melvenix.camera.widget.FontTextView;
import com.gcssloop.widget.RCFrameLayout;

public final class MarkView110Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FixedRecyclerView bodyRecyclerView;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final FontTextView buildingName;

  @NonNull
  public final FixedRecyclerView footerRecyclerView;

  @NonNull
  public final LinearLayout header;

  /**
   * A descendant found by its own ID, distinct from rootView, which is the outermost LinearLayout
   * that getRoot returns.
   */
  @NonNull
  public final RCFrameLayout markRootView;

  /**
   * Also looked up beneath the root rather than being the root itself, so both rootView and
   * rootBackground must exist as separate views.
   */
  @NonNull
  public final LinearLayout rootBackground;

  /**
   * Argument order matches the lookup order in bind. Two arguments share the FixedRecyclerView
   * type and three share LinearLayout, so swapping same-typed arguments would still compile; keep
   * this signature and the call in bind aligned.
   */
  public MarkView110Binding(@NonNull LinearLayout rootView,
      @NonNull FixedRecyclerView bodyRecyclerView, @NonNull ImageView brandImage,
      @NonNull FontTextView buildingName, @NonNull FixedRecyclerView footerRecyclerView,
      @NonNull LinearLayout header, @NonNull RCFrameLayout markRootView,
      @NonNull LinearLayout rootBackground) {
    this.rootView = rootView;
    this.bodyRecyclerView = bodyRecyclerView;
    this.brandImage = brandImage;
    this.buildingName = buildingName;
    this.footerRecyclerView = footerRecyclerView;
    this.header = header;
    this.markRootView = markRootView;
    this.rootBackground = rootBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView110Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView110Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens separately below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mark_view_110, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView110Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID most recently searched for, so breaking out leaves it naming the
    // missing view for the exception below.
    missingId: {
      id = R.id.bodyRv;
      FixedRecyclerView bodyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bodyRecyclerView == null) {
        break missingId;
      }

      id = R.id.brand_image;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.buildingName;
      FontTextView buildingName = ViewBindings.findChildViewById(rootView, id);
      if (buildingName == null) {
        break missingId;
      }

      id = R.id.footerRv;
      FixedRecyclerView footerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (footerRecyclerView == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.mark_root_view;
      RCFrameLayout markRootView = ViewBindings.findChildViewById(rootView, id);
      if (markRootView == null) {
        break missingId;
      }

      id = R.id.root_background;
      LinearLayout rootBackground = ViewBindings.findChildViewById(rootView, id);
      if (rootBackground == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new MarkView110Binding((LinearLayout) rootView, bodyRecyclerView, brandImage,
          buildingName, footerRecyclerView, header, markRootView, rootBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
