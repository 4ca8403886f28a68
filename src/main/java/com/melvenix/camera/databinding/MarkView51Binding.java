/*
 * Gives typed access to the views of the mark_view_51 layout, so callers don't have to look up
 * each id themselves. A caller either inflates the layout with one of the inflate overloads, which
 * pass the new root straight to bind, or calls bind on a view tree that already exists. bind
 * resolves thirteen child views by id in a fixed order. It throws as soon as one is missing;
 * otherwise it hands them all to the constructor, and the final fields never change after that.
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

public final class MarkView51Binding implements ViewBinding {
  /**
   * The layout's top view, which is the same object bind received, cast to LinearLayout; getRoot
   * returns this field.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final FontTextView ftMark;

  @NonNull
  public final FontTextView ftTime;

  @NonNull
  public final FontTextView ftTime1;

  @NonNull
  public final ImageView ivPingpai;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llMarkContainer;

  @NonNull
  public final LinearLayout llMarkGouContainer;

  @NonNull
  public final LinearLayout midContainer;

  @NonNull
  public final FixedRecyclerView recyclerView;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final FontTextView tvTime;

  @NonNull
  public final FontTextView tvTime3;

  /**
   * Only stores references and does no lookup or checking, so code that calls it directly, rather
   * than through bind, has to pass views taken from one inflated mark_view_51 tree.
   */
  public MarkView51Binding(@NonNull LinearLayout rootView, @NonNull ImageView brandImage,
      @NonNull FontTextView ftMark, @NonNull FontTextView ftTime, @NonNull FontTextView ftTime1,
      @NonNull ImageView ivPingpai, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llMarkContainer, @NonNull LinearLayout llMarkGouContainer,
      @NonNull LinearLayout midContainer, @NonNull FixedRecyclerView recyclerView,
      @NonNull LinearLayout timeContainer, @NonNull FontTextView tvTime,
      @NonNull FontTextView tvTime3) {
    this.rootView = rootView;
    this.brandImage = brandImage;
    this.ftMark = ftMark;
    this.ftTime = ftTime;
    this.ftTime1 = ftTime1;
    this.ivPingpai = ivPingpai;
    this.llContainer = llContainer;
    this.llMarkContainer = llMarkContainer;
    this.llMarkGouContainer = llMarkGouContainer;
    this.midContainer = midContainer;
    this.recyclerView = recyclerView;
    this.timeContainer = timeContainer;
    this.tvTime = tvTime;
    this.tvTime3 = tvTime3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView51Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView51Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, if given, only supplies layout params.
    // Attaching is done by the explicit addView below, which keeps the value passed to bind as the
    // inflated layout root rather than the parent.
    View root = inflater.inflate(R.layout.mark_view_51, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView51Binding bind(@NonNull View rootView) {
    // Always holds the id of the current lookup, so after a break it still names the view that was
    // not found.
    int id;
    // Each lookup leaves this labeled block at the first miss, and the return inside it is reached
    // only when all thirteen views were found. For example, if ft_time_1 is absent, the block
    // exits with id equal to R.id.ft_time_1, and the exception below names that id.
    missingId: {
      id = R.id.brandImage;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.ft_mark;
      FontTextView ftMark = ViewBindings.findChildViewById(rootView, id);
      if (ftMark == null) {
        break missingId;
      }

      id = R.id.ft_time;
      FontTextView ftTime = ViewBindings.findChildViewById(rootView, id);
      if (ftTime == null) {
        break missingId;
      }

      id = R.id.ft_time_1;
      FontTextView ftTime1 = ViewBindings.findChildViewById(rootView, id);
      if (ftTime1 == null) {
        break missingId;
      }

      id = R.id.iv_pingpai;
      ImageView ivPingpai = ViewBindings.findChildViewById(rootView, id);
      if (ivPingpai == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_mark_container;
      LinearLayout llMarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMarkContainer == null) {
        break missingId;
      }

      id = R.id.ll_mark_gou_container;
      LinearLayout llMarkGouContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMarkGouContainer == null) {
        break missingId;
      }

      id = R.id.mid_container;
      LinearLayout midContainer = ViewBindings.findChildViewById(rootView, id);
      if (midContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      FixedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.tv_time;
      FontTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_3;
      FontTextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      // The root is cast without a check, so calling bind on a view that is not a LinearLayout
      // throws ClassCastException even if every child is present.
      return new MarkView51Binding((LinearLayout) rootView, brandImage, ftMark, ftTime, ftTime1,
          ivPingpai, llContainer, llMarkContainer, llMarkGouContainer, midContainer, recyclerView,
          timeContainer, tvTime, tvTime3);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
