/*
 * Binds the mark_view_13 layout, rooted at a LinearLayout, to an image view, a FixedRecyclerView
 * and six FontTextViews split into three hour labels and three year labels. inflate builds the
 * tree and hands it to bind. bind looks up the eight children one after another and either returns
 * an instance with every field set or throws NullPointerException naming the first missing id.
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

public final class MarkView13Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final FixedRecyclerView rv;

  @NonNull
  public final FontTextView tvHour1;

  @NonNull
  public final FontTextView tvHour2;

  @NonNull
  public final FontTextView tvHour3;

  @NonNull
  public final FontTextView tvYear1;

  @NonNull
  public final FontTextView tvYear2;

  @NonNull
  public final FontTextView tvYear3;

  public MarkView13Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivVip,
      @NonNull FixedRecyclerView rv, @NonNull FontTextView tvHour1, @NonNull FontTextView tvHour2,
      @NonNull FontTextView tvHour3, @NonNull FontTextView tvYear1, @NonNull FontTextView tvYear2,
      @NonNull FontTextView tvYear3) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.rv = rv;
    this.tvHour1 = tvHour1;
    this.tvHour2 = tvHour2;
    this.tvHour3 = tvHour3;
    this.tvYear1 = tvYear1;
    this.tvYear2 = tvYear2;
    this.tvYear3 = tvYear3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only contributes layout parameters. The explicit
    // addView below runs only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.mark_view_13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView13Binding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break out of the block, it identifies the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.rv;
      FixedRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_hour_1;
      FontTextView tvHour1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHour1 == null) {
        break missingId;
      }

      id = R.id.tv_hour_2;
      FontTextView tvHour2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHour2 == null) {
        break missingId;
      }

      id = R.id.tv_hour_3;
      FontTextView tvHour3 = ViewBindings.findChildViewById(rootView, id);
      if (tvHour3 == null) {
        break missingId;
      }

      // The resource names mix styles: tv_year_1 has an underscore before the digit while tv_year2
      // and tv_year3 do not. Each id here must match the layout's spelling exactly.
      id = R.id.tv_year_1;
      FontTextView tvYear1 = ViewBindings.findChildViewById(rootView, id);
      if (tvYear1 == null) {
        break missingId;
      }

      id = R.id.tv_year2;
      FontTextView tvYear2 = ViewBindings.findChildViewById(rootView, id);
      if (tvYear2 == null) {
        break missingId;
      }

      id = R.id.tv_year3;
      FontTextView tvYear3 = ViewBindings.findChildViewById(rootView, id);
      if (tvYear3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight children resolve. A root of another
      // type throws ClassCastException at this point rather than during the lookups.
      return new MarkView13Binding((LinearLayout) rootView, ivVip, rv, tvHour1, tvHour2, tvHour3,
          tvYear1, tvYear2, tvYear3);
    }
    // Reached only through a break. The id is converted to its resource name so the message shows
    // which of the eight views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
