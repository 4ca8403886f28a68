/*
 * Binds the item_home_page_ad layout: a ConstraintLayout root with three ConstraintLayout
 * containers (cl_count, cl_count_down, cl_dismiss) and four TextViews (tv_count_day, tv_hour,
 * tv_min, tv_sec). inflate creates the tree from the layout and passes it to bind. bind resolves
 * the seven children by ID in a fixed order and stores them in final fields. The binding exists
 * only when every lookup succeeds.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class ItemHomePageAdBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCount;

  @NonNull
  public final ConstraintLayout clCountDown;

  @NonNull
  public final ConstraintLayout clDismiss;

  @NonNull
  public final TextView tvCountDay;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvSec;

  /**
   * Several parameters share a type, so their order must match the call in bind. A swap there
   * would compile and silently bind the wrong views.
   */
  public ItemHomePageAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCount, @NonNull ConstraintLayout clCountDown,
      @NonNull ConstraintLayout clDismiss, @NonNull TextView tvCountDay, @NonNull TextView tvHour,
      @NonNull TextView tvMin, @NonNull TextView tvSec) {
    this.rootView = rootView;
    this.clCount = clCount;
    this.clCountDown = clCountDown;
    this.clDismiss = clDismiss;
    this.tvCountDay = tvCountDay;
    this.tvHour = tvHour;
    this.tvMin = tvMin;
    this.tvSec = tvSec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout params. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_page_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cl_count, cl_count_down, cl_dismiss, tv_count_day, tv_hour, tv_min, tv_sec. For
    // example, if tv_hour and tv_sec are both absent, the block breaks at tv_hour with id equal to
    // R.id.tv_hour, so only that name appears in the message.
    missingId: {
      id = R.id.cl_count;
      // The result is cast to the local's declared type. A view of a different class under this ID
      // throws ClassCastException rather than reaching the missing-ID path.
      ConstraintLayout clCount = ViewBindings.findChildViewById(rootView, id);
      if (clCount == null) {
        break missingId;
      }

      id = R.id.cl_count_down;
      ConstraintLayout clCountDown = ViewBindings.findChildViewById(rootView, id);
      if (clCountDown == null) {
        break missingId;
      }

      id = R.id.cl_dismiss;
      ConstraintLayout clDismiss = ViewBindings.findChildViewById(rootView, id);
      if (clDismiss == null) {
        break missingId;
      }

      id = R.id.tv_count_day;
      TextView tvCountDay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDay == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_sec;
      TextView tvSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSec == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the view given to bind is not a
      // ConstraintLayout.
      return new ItemHomePageAdBinding((ConstraintLayout) rootView, clCount, clCountDown, clDismiss,
          tvCountDay, tvHour, tvMin, tvSec);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. It throws
    // Resources.NotFoundException if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
