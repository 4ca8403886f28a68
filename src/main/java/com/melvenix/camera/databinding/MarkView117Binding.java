/*
 * Gives typed, final references to the LinearLayout root of layout mark_view_117 and to nine views
 * inside it. Either inflate overload builds the layout and passes its root to bind, which finds
 * each child by ID and hands them all to the constructor. bind can also be called on its own for a
 * view already inflated from the same layout. No field is ever reassigned, so the references stay
 * tied to the one view tree they came from.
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
import com.gcssloop.widget.RCLinearLayout;

public final class MarkView117Binding implements ViewBinding {
  /**
   * The same object bind received; getRoot returns it unchanged, and the binding neither creates
   * nor detaches it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final FontTextView ftTime;

  @NonNull
  public final FontTextView ftTime1;

  @NonNull
  public final View itemLine;

  @NonNull
  public final View mLine;

  @NonNull
  public final RCLinearLayout markRootView;

  @NonNull
  public final FontTextView markTitle;

  @NonNull
  public final FixedRecyclerView recyclerView;

  @NonNull
  public final FontTextView tvTime3;

  /**
   * Stores the views without checking them; only bind guarantees each one is non-null and comes
   * from the same tree.
   */
  public MarkView117Binding(@NonNull LinearLayout rootView, @NonNull ImageView brandImage,
      @NonNull FontTextView ftTime, @NonNull FontTextView ftTime1, @NonNull View itemLine,
      @NonNull View mLine, @NonNull RCLinearLayout markRootView, @NonNull FontTextView markTitle,
      @NonNull FixedRecyclerView recyclerView, @NonNull FontTextView tvTime3) {
    this.rootView = rootView;
    this.brandImage = brandImage;
    this.ftTime = ftTime;
    this.ftTime1 = ftTime1;
    this.itemLine = itemLine;
    this.mLine = mLine;
    this.markRootView = markRootView;
    this.markTitle = markTitle;
    this.recyclerView = recyclerView;
    this.tvTime3 = tvTime3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView117Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView117Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is always left to the next step. So when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.mark_view_117, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView117Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A labeled block: a missing view breaks out of it, skipping the return, while id still holds
    // the ID that failed. For example, if brand_image and ft_time resolve but ft_time_1 does not,
    // the exception names ft_time_1 and the later IDs are never searched.
    missingId: {
      id = R.id.brand_image;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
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

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.m_line;
      View mLine = ViewBindings.findChildViewById(rootView, id);
      if (mLine == null) {
        break missingId;
      }

      id = R.id.mark_root_view;
      RCLinearLayout markRootView = ViewBindings.findChildViewById(rootView, id);
      if (markRootView == null) {
        break missingId;
      }

      id = R.id.mark_title;
      FontTextView markTitle = ViewBindings.findChildViewById(rootView, id);
      if (markTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The result is assigned to a FixedRecyclerView, so a different class declared under this ID
      // raises ClassCastException here rather than returning null.
      FixedRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_time_3;
      FontTextView tvTime3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime3 == null) {
        break missingId;
      }

      // rootView is cast, so a root that is not a LinearLayout fails here even after every child
      // was found.
      return new MarkView117Binding((LinearLayout) rootView, brandImage, ftTime, ftTime1, itemLine,
          mLine, markRootView, markTitle, recyclerView, tvTime3);
    }
    // Reached only through a break, so id is always the lookup that just returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
