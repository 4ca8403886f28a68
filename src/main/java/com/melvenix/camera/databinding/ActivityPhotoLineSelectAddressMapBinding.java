/*
 * Binds the activity_photo_line_select_address_map layout. It keeps final references to the
 * LinearLayout root and twelve children, among them a RecyclerView, a TextureMapView, three
 * RCRelativeLayout views and a StatusBarLayout. The inflate overloads build the view tree and hand
 * its root to bind, and bind can also wrap a tree inflated elsewhere. bind looks up every child in
 * a fixed order and either returns a complete instance or throws, naming the first id it could not
 * find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;
import com.gcssloop.widget.RCRelativeLayout;

public final class ActivityPhotoLineSelectAddressMapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView addressView;

  /**
   * item_address and item_collect are FrameLayout containers here. The item layout uses the same
   * id names for a TextView and an ImageView, and each binding resolves them only inside its own
   * view tree.
   */
  @NonNull
  public final FrameLayout itemAddress;

  @NonNull
  public final FrameLayout itemCollect;

  @NonNull
  public final RCRelativeLayout itemTag0;

  @NonNull
  public final RCRelativeLayout itemTag1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RCRelativeLayout rlSearchClick;

  @NonNull
  public final TextView save;

  @NonNull
  public final StatusBarLayout statusBar;

  @NonNull
  public final TextView tvMapSearch;

  /**
   * Assigns the references in parameter order without checks; bind is the path that ensures none
   * of them is null.
   */
  public ActivityPhotoLineSelectAddressMapBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView addressView, @NonNull FrameLayout itemAddress,
      @NonNull FrameLayout itemCollect, @NonNull RCRelativeLayout itemTag0,
      @NonNull RCRelativeLayout itemTag1, @NonNull ImageView ivBack, @NonNull ImageView ivSearch,
      @NonNull TextureMapView mapView, @NonNull RCRelativeLayout rlSearchClick,
      @NonNull TextView save, @NonNull StatusBarLayout statusBar, @NonNull TextView tvMapSearch) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.itemAddress = itemAddress;
    this.itemCollect = itemCollect;
    this.itemTag0 = itemTag0;
    this.itemTag1 = itemTag1;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.mapView = mapView;
    this.rlSearchClick = rlSearchClick;
    this.save = save;
    this.statusBar = statusBar;
    this.tvMapSearch = tvMapSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoLineSelectAddressMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoLineSelectAddressMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root itself. When attachToParent
    // is true the root is added by hand below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_photo_line_select_address_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoLineSelectAddressMapBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was missing.
    int id;
    // For example, if address_view through map_view resolve but rl_search_click does not, the
    // block is left with id equal to R.id.rl_search_click. In that case save, statusBar and
    // tv_map_search are never searched.
    missingId: {
      id = R.id.address_view;
      RecyclerView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.item_address;
      FrameLayout itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_collect;
      FrameLayout itemCollect = ViewBindings.findChildViewById(rootView, id);
      if (itemCollect == null) {
        break missingId;
      }

      id = R.id.item_tag0;
      RCRelativeLayout itemTag0 = ViewBindings.findChildViewById(rootView, id);
      if (itemTag0 == null) {
        break missingId;
      }

      id = R.id.item_tag1;
      RCRelativeLayout itemTag1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTag1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.rl_search_click;
      RCRelativeLayout rlSearchClick = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchClick == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_map_search;
      TextView tvMapSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvMapSearch == null) {
        break missingId;
      }

      // All twelve lookups succeeded; the root must be a LinearLayout for this cast.
      return new ActivityPhotoLineSelectAddressMapBinding((LinearLayout) rootView, addressView,
          itemAddress, itemCollect, itemTag0, itemTag1, ivBack, ivSearch, mapView, rlSearchClick,
          save, statusBar, tvMapSearch);
    }
    // getResourceName converts the int id into a readable package:id/name string, so in the
    // example above the message ends in id/rl_search_click.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
