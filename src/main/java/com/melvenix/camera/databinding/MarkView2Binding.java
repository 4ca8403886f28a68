/*
 * Gives typed access to the mark_view_2 layout, a ConstraintLayout root with eight required
 * children. These include two FixedRecyclerViews, a FontTextClockView and a nested
 * ConstraintLayout. The inflate overloads build the tree and pass its root to bind. bind looks up
 * each child id in a fixed order below that root. It returns a holder only when every lookup finds
 * a view; otherwise it throws a NullPointerException with the first missing id's resource name.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FixedRecyclerView;
import com.melvenix.camera.widget.FontTextClockView;

public final class MarkView2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An ImageView found under brand_image. Its field name follows the id in camel case, like the
   * others.
   */
  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FixedRecyclerView rv;

  @NonNull
  public final FixedRecyclerView rvBlue;

  /**
   * Typed as FontTextClockView. The lookup returns whatever view carries tv_time, so a view of
   * another type in the layout would fail at assignment.
   */
  @NonNull
  public final FontTextClockView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores all nine references without validation. Since rv and rvBlue share a type, swapping them
   * compiles without error.
   */
  public MarkView2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView brandImage,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivSign, @NonNull ImageView ivVip,
      @NonNull FixedRecyclerView rv, @NonNull FixedRecyclerView rvBlue,
      @NonNull FontTextClockView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.brandImage = brandImage;
    this.clTop = clTop;
    this.ivSign = ivSign;
    this.ivVip = ivVip;
    this.rv = rv;
    this.rvBlue = rvBlue;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps inflate from attaching, so the returned view is the layout root. When attachToParent
    // is true, the caller must also pass a non-null parent for addView.
    View root = inflater.inflate(R.layout.mark_view_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView2Binding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each of the eight lookups first sets id, so the throw below reports exactly the view that
    // was absent. If cl_top and tv_title are both missing, cl_top is reported because it comes
    // earlier.
    missingId: {
      id = R.id.brand_image;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_sign;
      ImageView ivSign = ViewBindings.findChildViewById(rootView, id);
      if (ivSign == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      // Lookups search only below rootView. A view with id rv elsewhere in the window is not
      // found.
      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv_blue;
      FixedRecyclerView rvBlue = ViewBindings.findChildViewById(rootView, id);
      if (rvBlue == null) {
        break missingId;
      }

      id = R.id.tv_time;
      FontTextClockView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. It runs only after every child lookup has
      // succeeded.
      return new MarkView2Binding((ConstraintLayout) rootView, brandImage, clTop, ivSign, ivVip, rv,
          rvBlue, tvTime, tvTitle);
    }
    // Reached only through a break, with id naming the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
