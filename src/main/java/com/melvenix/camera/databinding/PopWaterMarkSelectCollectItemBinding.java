/*
 * Holds typed references to the ConstraintLayout root and nine child views of the
 * pop_water_mark_select_collect_item layout. inflate builds the view tree and passes it to bind.
 * bind looks up each child by id in a fixed order and creates the binding only once all nine are
 * found; otherwise it throws, naming the first absent id. The layout must declare the
 * RCConstraintLayout and RCFrameLayout children as exactly those types, because each lookup result
 * is assigned to that type.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.gcssloop.widget.RCConstraintLayout;
import com.gcssloop.widget.RCFrameLayout;

public final class PopWaterMarkSelectCollectItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout collectAction;

  @NonNull
  public final View contentClickLayer;

  @NonNull
  public final LinearLayout editLl;

  @NonNull
  public final RCConstraintLayout imgLayout;

  @NonNull
  public final ImageView ivMark;

  @NonNull
  public final RCFrameLayout modifyAction;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewCover;

  /**
   * Stores the given views as they are, without checking them. Only bind guarantees that each one
   * was found under the root with a matching type.
   */
  public PopWaterMarkSelectCollectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout collectAction, @NonNull View contentClickLayer,
      @NonNull LinearLayout editLl, @NonNull RCConstraintLayout imgLayout,
      @NonNull ImageView ivMark, @NonNull RCFrameLayout modifyAction, @NonNull TextView summary,
      @NonNull TextView title, @NonNull View viewCover) {
    this.rootView = rootView;
    this.collectAction = collectAction;
    this.contentClickLayer = contentClickLayer;
    this.editLl = editLl;
    this.imgLayout = imgLayout;
    this.ivMark = ivMark;
    this.modifyAction = modifyAction;
    this.summary = summary;
    this.title = title;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWaterMarkSelectCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWaterMarkSelectCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added afterwards only on request, so bind always
    // receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.pop_water_mark_select_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWaterMarkSelectCollectItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, and id always holds the last one tried. If edit_ll and title
      // were both absent, id would still equal edit_ll at the break, and the error would name
      // edit_ll.
      id = R.id.collectAction;
      FrameLayout collectAction = ViewBindings.findChildViewById(rootView, id);
      if (collectAction == null) {
        break missingId;
      }

      id = R.id.contentClickLayer;
      View contentClickLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentClickLayer == null) {
        break missingId;
      }

      id = R.id.edit_ll;
      LinearLayout editLl = ViewBindings.findChildViewById(rootView, id);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.imgLayout;
      RCConstraintLayout imgLayout = ViewBindings.findChildViewById(rootView, id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = ViewBindings.findChildViewById(rootView, id);
      if (ivMark == null) {
        break missingId;
      }

      id = R.id.modifyAction;
      RCFrameLayout modifyAction = ViewBindings.findChildViewById(rootView, id);
      if (modifyAction == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new PopWaterMarkSelectCollectItemBinding((ConstraintLayout) rootView, collectAction,
          contentClickLayer, editLl, imgLayout, ivMark, modifyAction, summary, title, viewCover);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
