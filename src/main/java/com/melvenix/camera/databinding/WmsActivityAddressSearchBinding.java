/*
 * Gives typed access to the root and five required children of the wms_activity_address_search
 * layout. An inflate overload builds the view tree, then bind looks up appBar, dataList,
 * input_helper, keywordInput and tv_cancel in that order. The constructor stores them. If any
 * lookup returns null, bind throws a NullPointerException naming that ID, so no binding is created
 * with a missing view.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;

public final class WmsActivityAddressSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final StatusBarLayout appBar;

  @NonNull
  public final RecyclerView dataList;

  @NonNull
  public final LinearLayout inputHelper;

  @NonNull
  public final EditText keywordInput;

  /**
   * Holds the view bound from R.id.tv_cancel, passed in as the tvCancel parameter.
   */
  @NonNull
  public final TextView cancelText;

  /**
   * Stores its arguments without checks; bind ensures none is null before calling.
   */
  public WmsActivityAddressSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusBarLayout appBar, @NonNull RecyclerView dataList,
      @NonNull LinearLayout inputHelper, @NonNull EditText keywordInput,
      @NonNull TextView tvCancel) {
    this.root = rootView;
    this.appBar = appBar;
    this.dataList = dataList;
    this.inputHelper = inputHelper;
    this.keywordInput = keywordInput;
    this.cancelText = tvCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static WmsActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityAddressSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned; a given parent only
    // supplies layout params at this point.
    View root = inflater.inflate(R.layout.wms_activity_address_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsActivityAddressSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Break target for failed lookups: id keeps the last ID tried. For example, with appBar,
    // dataList and input_helper found but keywordInput missing, id is left as R.id.keywordInput.
    missingId: {
      id = R.id.appBar;
      StatusBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.dataList;
      RecyclerView dataList = ViewBindings.findChildViewById(rootView, id);
      if (dataList == null) {
        break missingId;
      }

      id = R.id.input_helper;
      LinearLayout inputHelper = ViewBindings.findChildViewById(rootView, id);
      if (inputHelper == null) {
        break missingId;
      }

      id = R.id.keywordInput;
      EditText keywordInput = ViewBindings.findChildViewById(rootView, id);
      if (keywordInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WmsActivityAddressSearchBinding((ConstraintLayout) rootView, appBar, dataList,
          inputHelper, keywordInput, tvCancel);
    }
    // The NullPointerException reports a layout lacking a required view, naming it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
