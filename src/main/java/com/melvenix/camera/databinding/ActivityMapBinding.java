/*
 * Binds the activity_map layout to typed fields: a ConstraintLayout root, a map view from
 * com.amap.api.maps, and six other required children. The inflate overloads inflate the layout and
 * call bind. bind searches the tree for each id in order and throws on the first one absent,
 * naming it. The binding makes no calls on the views it holds, so any setup of the map view is
 * done by whoever uses the fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivResetLocate;

  @NonNull
  public final ImageView ivSearch;

  /**
   * A TextureMapView from com.amap.api.maps, found by R.id.map_view; this class makes no calls on
   * it beyond holding the reference.
   */
  @NonNull
  public final TextureMapView mapView;

  /**
   * Found by R.id.rl_search and typed as StatusBarLayout, so the element with that id must be a
   * StatusBarLayout or a subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StatusBarLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSearchClick;

  @NonNull
  public final TextView tvMapCancel;

  @NonNull
  public final TextView tvMapSearch;

  public ActivityMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivResetLocate,
      @NonNull ImageView ivSearch, @NonNull TextureMapView mapView,
      @NonNull StatusBarLayout rlSearch, @NonNull RelativeLayout rlSearchClick,
      @NonNull TextView tvMapCancel, @NonNull TextView tvMapSearch) {
    this.rootView = rootView;
    this.ivResetLocate = ivResetLocate;
    this.ivSearch = ivSearch;
    this.mapView = mapView;
    this.rlSearch = rlSearch;
    this.rlSearchClick = rlSearchClick;
    this.tvMapCancel = tvMapCancel;
    this.tvMapSearch = tvMapSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching, if asked for,
    // happens next.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing is reported by its id.
    int id;
    // Each lookup sets id first, so on a break id names the lookup that failed; for example, with
    // both iv_search and tv_map_search absent, iv_search is reported.
    missingId: {
      id = R.id.iv_reset_locate;
      ImageView ivResetLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivResetLocate == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.map_view;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl_search;
      StatusBarLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_search_click;
      RelativeLayout rlSearchClick = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchClick == null) {
        break missingId;
      }

      id = R.id.tv_map_cancel;
      TextView tvMapCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMapCancel == null) {
        break missingId;
      }

      id = R.id.tv_map_search;
      TextView tvMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvMapSearch == null) {
        break missingId;
      }

      // Reached only after all seven lookups return a view; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMapBinding((ConstraintLayout) rootView, ivResetLocate, ivSearch, mapView,
          rlSearch, rlSearchClick, tvMapCancel, tvMapSearch);
    }
    // For example, an absent map_view gives "Missing required view with ID:
    // com.melvenix.camera:id/map_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
