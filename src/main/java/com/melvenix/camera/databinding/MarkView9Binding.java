/*
 * Binds mark_view_9, a FrameLayout root holding nine required children. These include two
 * FixedRecyclerView lists, a FontTextView, a plain View, and the RCFrameLayout and
 * RCRelativeLayout containers from com.gcssloop.widget. inflate creates the tree from
 * R.layout.mark_view_9 and passes it to bind. bind finds each child by ID and builds the binding,
 * or throws a NullPointerException naming the first missing ID.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FixedRecyclerView;
import com.melvenix.camera.widget.FontTextView;
import com.gcssloop.widget.RCFrameLayout;
import com.gcssloop.widget.RCRelativeLayout;

public final class MarkView9Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView atvIconType;

  @NonNull
  public final FixedRecyclerView bodyRv;

  /**
   * Declared as a plain View, so a view of any class with the brand_line ID satisfies the lookup.
   */
  @NonNull
  public final View brandLine;

  @NonNull
  public final FontTextView buildingName;

  @NonNull
  public final FixedRecyclerView footerRv;

  @NonNull
  public final LinearLayout header;

  /**
   * A child found by ID, not the binding root; rootView above is the layout root that getRoot
   * returns.
   */
  @NonNull
  public final RCFrameLayout markRootView;

  @NonNull
  public final RCRelativeLayout rlContainerLogoBg;

  @NonNull
  public final LinearLayout rootBackground;

  public MarkView9Binding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView atvIconType,
      @NonNull FixedRecyclerView bodyRv, @NonNull View brandLine,
      @NonNull FontTextView buildingName, @NonNull FixedRecyclerView footerRv,
      @NonNull LinearLayout header, @NonNull RCFrameLayout markRootView,
      @NonNull RCRelativeLayout rlContainerLogoBg, @NonNull LinearLayout rootBackground) {
    this.rootView = rootView;
    this.atvIconType = atvIconType;
    this.bodyRv = bodyRv;
    this.brandLine = brandLine;
    this.buildingName = buildingName;
    this.footerRv = footerRv;
    this.header = header;
    this.markRootView = markRootView;
    this.rlContainerLogoBg = rlContainerLogoBg;
    this.rootBackground = rootBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params during inflation; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mark_view_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView9Binding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out with id still holding the ID just searched; with bodyRv present but
    // brand_line missing, for instance, the exception names brand_line and no later child is
    // looked up.
    missingId: {
      id = R.id.atvIconType;
      AppCompatImageView atvIconType = ViewBindings.findChildViewById(rootView, id);
      if (atvIconType == null) {
        break missingId;
      }

      id = R.id.bodyRv;
      FixedRecyclerView bodyRv = ViewBindings.findChildViewById(rootView, id);
      if (bodyRv == null) {
        break missingId;
      }

      id = R.id.brand_line;
      // Because the target type is View, this lookup can fail only when the view is absent, never
      // on its class.
      View brandLine = ViewBindings.findChildViewById(rootView, id);
      if (brandLine == null) {
        break missingId;
      }

      id = R.id.buildingName;
      FontTextView buildingName = ViewBindings.findChildViewById(rootView, id);
      if (buildingName == null) {
        break missingId;
      }

      id = R.id.footerRv;
      FixedRecyclerView footerRv = ViewBindings.findChildViewById(rootView, id);
      if (footerRv == null) {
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

      id = R.id.rlContainerLogoBg;
      RCRelativeLayout rlContainerLogoBg = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerLogoBg == null) {
        break missingId;
      }

      id = R.id.root_background;
      LinearLayout rootBackground = ViewBindings.findChildViewById(rootView, id);
      if (rootBackground == null) {
        break missingId;
      }

      // The FrameLayout cast is not checked until here, so a root of another type throws
      // ClassCastException after all nine lookups have succeeded.
      return new MarkView9Binding((FrameLayout) rootView, atvIconType, bodyRv, brandLine,
          buildingName, footerRv, header, markRootView, rlContainerLogoBg, rootBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
