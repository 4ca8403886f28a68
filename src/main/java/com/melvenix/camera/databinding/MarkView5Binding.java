/*
 * Gives typed access to the mark_view_5 layout, whose root is a ConstraintLayout with fourteen
 * required children. The inflate overloads create the layout and pass it to bind, and bind can
 * also wrap a tree inflated elsewhere. bind looks up the children by id in a fixed order and stops
 * at the first one it cannot find, throwing a NullPointerException that names it. On success the
 * constructor stores every reference in a final field, so the binding always points at the same
 * views.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FixedRecyclerView;

public final class MarkView5Binding implements ViewBinding {
  /**
   * The root view given to bind, cast to ConstraintLayout; it is distinct from clContent, which is
   * found among its children.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id under the root, so it is a separate view from rootView even
   * though it has the same type.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView ivBottomLine;

  @NonNull
  public final ImageView ivTopLine;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivYinhao;

  @NonNull
  public final LinearLayout llClock;

  @NonNull
  public final FixedRecyclerView rv;

  /**
   * These three are plain TextView fields, and bind looks them up as that type.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYear;

  /**
   * Only copies the fifteen references; it makes no lookups and does no checking, which is left to
   * bind.
   */
  public MarkView5Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView ivBottomLine,
      @NonNull ImageView ivTopLine, @NonNull ImageView ivVip, @NonNull ImageView ivYinhao,
      @NonNull LinearLayout llClock, @NonNull FixedRecyclerView rv, @NonNull TextView tvTitle,
      @NonNull TextView tvWeek, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ivBottomLine = ivBottomLine;
    this.ivTopLine = ivTopLine;
    this.ivVip = ivVip;
    this.ivYinhao = ivYinhao;
    this.llClock = llClock;
    this.rv = rv;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView5Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, which keeps the returned view as the layout root. Attaching
    // is done separately below, and a null parent combined with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.mark_view_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView5Binding bind(@NonNull View rootView) {
    // Updated before every lookup, so its value after a break is always the id whose lookup
    // returned null.
    int id;
    // Fourteen lookups run in field order, and the first null exits the block. For example, if
    // iv_3 is missing, iv_1 and iv_2 are found, id becomes R.id.iv_3, the break happens, and iv_4
    // onward are never looked up.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_bottom_line;
      ImageView ivBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLine == null) {
        break missingId;
      }

      id = R.id.iv_top_line;
      ImageView ivTopLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTopLine == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_yinhao;
      ImageView ivYinhao = ViewBindings.findChildViewById(rootView, id);
      if (ivYinhao == null) {
        break missingId;
      }

      id = R.id.ll_clock;
      LinearLayout llClock = ViewBindings.findChildViewById(rootView, id);
      if (llClock == null) {
        break missingId;
      }

      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a ConstraintLayout throws ClassCastException,
      // even after every child was found.
      return new MarkView5Binding((ConstraintLayout) rootView, clContent, iv1, iv2, iv3, iv4,
          ivBottomLine, ivTopLine, ivVip, ivYinhao, llClock, rv, tvTitle, tvWeek, tvYear);
    }
    // Only reached through a break; the resource name of the failing id makes up the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
