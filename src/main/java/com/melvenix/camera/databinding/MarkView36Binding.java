/*
 * Binds the mark_view_36 layout, whose top view is a RelativeLayout, holding two ImageViews, two
 * TextViews and one FontTextView. inflate creates the tree, attaches it only when asked, and
 * passes it to bind. bind finds the five children in a fixed order and either returns a binding
 * with every field set or throws naming the first missing id.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView36Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRabbit;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final FontTextView tvTitle;

  /**
   * Field assignment only. bind performs the checks before calling this.
   */
  public MarkView36Binding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRabbit,
      @NonNull ImageView ivTitle, @NonNull TextView tvData, @NonNull TextView tvLocation,
      @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.ivRabbit = ivRabbit;
    this.ivTitle = ivTitle;
    this.tvData = tvData;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView36Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView36Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; passing false keeps the returned view the layout's own
    // RelativeLayout.
    View root = inflater.inflate(R.layout.mark_view_36, parent, false);
    // A null parent is accepted only with attachToParent false, since addView is called on it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView36Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_rabbit;
      ImageView ivRabbit = ViewBindings.findChildViewById(rootView, id);
      if (ivRabbit == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout-rooted bindings, this cast needs the layout's top view to be a
      // RelativeLayout.
      return new MarkView36Binding((RelativeLayout) rootView, ivRabbit, ivTitle, tvData, tvLocation,
          tvTitle);
    }
    // If tv_data is the first absent view, iv_rabbit and iv_title were found and id holds
    // R.id.tv_data. The message ends in a name like com.melvenix.camera:id/tv_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
