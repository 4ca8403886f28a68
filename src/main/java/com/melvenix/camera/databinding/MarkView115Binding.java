/*
 * Binds the mark_view_115 layout, rooted at a FrameLayout, to typed fields. These cover an icon
 * image, two FixedRecyclerView lists for body and footer, a header row, a brand line, a building
 * name label, and RCFrameLayout and RCRelativeLayout containers from the com.gcssloop.widget
 * package. inflate builds the tree and delegates to bind. bind resolves nine children by id in a
 * fixed order and either returns a fully populated instance or throws NullPointerException naming
 * the first absent id. Fields are final and set once in the constructor, so a binding stays tied
 * to the tree it was built from.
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

public final class MarkView115Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView atvIconType;

  @NonNull
  public final FixedRecyclerView bodyRv;

  @NonNull
  public final View brandLine;

  @NonNull
  public final FontTextView buildingName;

  @NonNull
  public final FixedRecyclerView footerRv;

  @NonNull
  public final LinearLayout header;

  /**
   * A descendant found by its own id, distinct from rootView, which is the FrameLayout at the top
   * of the tree.
   */
  @NonNull
  public final RCFrameLayout markRootView;

  @NonNull
  public final RCRelativeLayout rlContainerLogoBg;

  @NonNull
  public final LinearLayout rootBackground;

  public MarkView115Binding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView atvIconType,
      @NonNull FixedRecyclerView bodyRv, @NonNull View brandLine, @NonNull FontTextView buildingName,
      @NonNull FixedRecyclerView footerRv, @NonNull LinearLayout header,
      @NonNull RCFrameLayout markRootView, @NonNull RCRelativeLayout rlContainerLogoBg,
      @NonNull LinearLayout rootBackground) {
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
  public static MarkView115Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView115Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. The view is added to it
    // separately, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_115, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView115Binding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress so the error after the labeled block can report
    // which view was missing.
    int id;
    missingId: {
      // Lookups run in this order. If several views are missing, only the first one in this
      // sequence is reported.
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

      // The cast of the root to FrameLayout happens only after every child is found. A wrong root
      // type therefore surfaces as ClassCastException only once all nine ids have resolved.
      return new MarkView115Binding((FrameLayout) rootView, atvIconType, bodyRv, brandLine,
          buildingName, footerRv, header, markRootView, rlContainerLogoBg, rootBackground);
    }
    // Reached only by a break. The numeric id is turned into its resource name so the message
    // reads as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
