/*
 * Keeps direct references to the views of the activity_photo_line_map layout: a LinearLayout root
 * and thirteen required children. Callers do not need to look these views up again. Both inflate
 * overloads turn the layout resource into a view tree and pass its root to bind. bind can also
 * wrap a tree that was inflated elsewhere. It finds each child by id and either builds the
 * instance or throws. The object holds only these final references, and getRoot returns the same
 * view stored in rootView.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.page.map.PhotoLineView;
import com.melvenix.camera.widget.StatusBarLayout;

public final class ActivityPhotoLineMapBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout after every lookup succeeds, so a tree with
   * another root type fails with ClassCastException at that point.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView addressCount;

  @NonNull
  public final LinearLayout addressTab;

  @NonNull
  public final EditText count;

  @NonNull
  public final TextView delete;

  @NonNull
  public final EditText distance;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PhotoLineView photoView;

  @NonNull
  public final TextView reset;

  @NonNull
  public final TextView save;

  @NonNull
  public final StatusBarLayout statusBar;

  @NonNull
  public final SwitchCompat switchAuto;

  @NonNull
  public final TextView time;

  /**
   * Stores the references without checking them. The non-null promise of the annotations holds
   * when instances come from bind, which throws before reaching this constructor if any view is
   * missing.
   */
  public ActivityPhotoLineMapBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull TextView addressCount, @NonNull LinearLayout addressTab, @NonNull EditText count,
      @NonNull TextView delete, @NonNull EditText distance, @NonNull ImageView ivBack,
      @NonNull PhotoLineView photoView, @NonNull TextView reset, @NonNull TextView save,
      @NonNull StatusBarLayout statusBar, @NonNull SwitchCompat switchAuto, @NonNull TextView time) {
    this.rootView = rootView;
    this.add = add;
    this.addressCount = addressCount;
    this.addressTab = addressTab;
    this.count = count;
    this.delete = delete;
    this.distance = distance;
    this.ivBack = ivBack;
    this.photoView = photoView;
    this.reset = reset;
    this.save = save;
    this.statusBar = statusBar;
    this.switchAuto = switchAuto;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoLineMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoLineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attachToRoot is
    // always false, so inflate returns the layout root itself rather than the parent, and bind
    // receives the right view.
    View root = inflater.inflate(R.layout.activity_photo_line_map, parent, false);
    // Attaching is done here by hand. When attachToParent is true, parent must be non-null, or
    // addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoLineMapBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id of the view that
    // was not found.
    int id;
    // Lookups run in a fixed order and stop at the first miss. For example, if add is found but
    // address_count is not, control leaves the block with id equal to R.id.address_count, and the
    // later views are never searched.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.address_count;
      TextView addressCount = ViewBindings.findChildViewById(rootView, id);
      if (addressCount == null) {
        break missingId;
      }

      id = R.id.address_tab;
      LinearLayout addressTab = ViewBindings.findChildViewById(rootView, id);
      if (addressTab == null) {
        break missingId;
      }

      id = R.id.count;
      EditText count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.distance;
      EditText distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.photo_view;
      PhotoLineView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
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

      id = R.id.switch_auto;
      SwitchCompat switchAuto = ViewBindings.findChildViewById(rootView, id);
      if (switchAuto == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new ActivityPhotoLineMapBinding((LinearLayout) rootView, add, addressCount,
          addressTab, count, delete, distance, ivBack, photoView, reset, save, statusBar,
          switchAuto, time);
    }
    // getResourceName gives the package:id/name form, so in the example above the message ends in
    // id/address_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
