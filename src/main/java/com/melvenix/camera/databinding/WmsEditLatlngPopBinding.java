/*
 * Binds the views of the wms_edit_latlng_pop layout: a FrameLayout root with five EditText fields,
 * two SwitchCompat toggles with their groups, two step containers, a format RecyclerView and text
 * buttons. It also holds an included highlight block, exposed as its own StubHighlightBinding. The
 * inflate overloads create the view tree and pass its root to bind. bind resolves twenty-two
 * children by id in a fixed order and either builds the binding or throws naming the first absent
 * id. The nested highlight binding is created in that same pass, so an instance always carries
 * one.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class WmsEditLatlngPopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText allEt;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final RecyclerView formatRv;

  /**
   * Not a view but a binding object over the block found at R.id.highLight. Views inside that
   * block are reached through this object, not through fields of this class.
   */
  @NonNull
  public final StubHighlightBinding highLight;

  @NonNull
  public final LinearLayout ht;

  @NonNull
  public final TextView item1Title;

  @NonNull
  public final TextView item2Title;

  @NonNull
  public final EditText latEt;

  @NonNull
  public final EditText lngEt;

  @NonNull
  public final LinearLayout normalLatLng;

  @NonNull
  public final LinearLayout ownerGroup;

  @NonNull
  public final SwitchCompat ownerSwitch;

  @NonNull
  public final TextView resetTv;

  @NonNull
  public final LinearLayout step1;

  @NonNull
  public final LinearLayout step2;

  @NonNull
  public final TextView tTitle;

  @NonNull
  public final EditText trendsCount;

  @NonNull
  public final LinearLayout trendsGroup;

  @NonNull
  public final SwitchCompat trendsSwitch;

  @NonNull
  public final EditText trendsTime;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  /**
   * Stores the arguments without checks. The guarantee that every view was found, and that
   * highLight wraps the view at R.id.highLight, comes only from bind.
   */
  public WmsEditLatlngPopBinding(@NonNull FrameLayout rootView, @NonNull EditText allEt,
      @NonNull TextView confirmBtn, @NonNull RecyclerView formatRv,
      @NonNull StubHighlightBinding highLight, @NonNull LinearLayout ht,
      @NonNull TextView item1Title, @NonNull TextView item2Title, @NonNull EditText latEt,
      @NonNull EditText lngEt, @NonNull LinearLayout normalLatLng,
      @NonNull LinearLayout ownerGroup, @NonNull SwitchCompat ownerSwitch,
      @NonNull TextView resetTv, @NonNull LinearLayout step1, @NonNull LinearLayout step2,
      @NonNull TextView tTitle, @NonNull EditText trendsCount,
      @NonNull LinearLayout trendsGroup, @NonNull SwitchCompat trendsSwitch,
      @NonNull EditText trendsTime, @NonNull TextView tvCancel, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.allEt = allEt;
    this.confirmBtn = confirmBtn;
    this.formatRv = formatRv;
    this.highLight = highLight;
    this.ht = ht;
    this.item1Title = item1Title;
    this.item2Title = item2Title;
    this.latEt = latEt;
    this.lngEt = lngEt;
    this.normalLatLng = normalLatLng;
    this.ownerGroup = ownerGroup;
    this.ownerSwitch = ownerSwitch;
    this.resetTv = resetTv;
    this.step1 = step1;
    this.step2 = step2;
    this.tTitle = tTitle;
    this.trendsCount = trendsCount;
    this.trendsGroup = trendsGroup;
    this.trendsSwitch = trendsSwitch;
    this.trendsTime = trendsTime;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsEditLatlngPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only so the root picks up LayoutParams for that container.
   * Attaching is done separately with addView, so inflate returns the layout root rather than
   * parent. attachToParent true needs a non-null parent.
   */
  @NonNull
  public static WmsEditLatlngPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wms_edit_latlng_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every child under rootView, returning a full binding or throwing NullPointerException
   * with the resource name of the first missing view.
   */
  @NonNull
  public static WmsEditLatlngPopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that failed. For example,
    // if allEt, confirmBtn and formatRv exist but highLight does not, the exception names
    // R.id.highLight.
    missingId: {
      id = R.id.allEt;
      EditText allEt = ViewBindings.findChildViewById(rootView, id);
      if (allEt == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.formatRv;
      RecyclerView formatRv = ViewBindings.findChildViewById(rootView, id);
      if (formatRv == null) {
        break missingId;
      }

      id = R.id.highLight;
      // Looked up as a plain View because only its id matters here. The typed wrapper is made from
      // it on the next step.
      View highLight = ViewBindings.findChildViewById(rootView, id);
      if (highLight == null) {
        break missingId;
      }
      // The nested binding is built right after its view passes the null check and before ht and
      // the rest are looked up. It is therefore created even when a later view turns out to be
      // missing, in which case it is dropped along with everything else when the exception is
      // thrown.
      StubHighlightBinding binding_highLight = StubHighlightBinding.bind(highLight);

      id = R.id.ht;
      LinearLayout ht = ViewBindings.findChildViewById(rootView, id);
      if (ht == null) {
        break missingId;
      }

      // The layout ids use underscores, such as item1_title, while the fields are camel case.
      // Renaming an id in the layout means changing the R.id reference here, not the field name.
      id = R.id.item1_title;
      TextView item1Title = ViewBindings.findChildViewById(rootView, id);
      if (item1Title == null) {
        break missingId;
      }

      id = R.id.item2_title;
      TextView item2Title = ViewBindings.findChildViewById(rootView, id);
      if (item2Title == null) {
        break missingId;
      }

      id = R.id.latEt;
      EditText latEt = ViewBindings.findChildViewById(rootView, id);
      if (latEt == null) {
        break missingId;
      }

      id = R.id.lngEt;
      EditText lngEt = ViewBindings.findChildViewById(rootView, id);
      if (lngEt == null) {
        break missingId;
      }

      id = R.id.normal_lat_lng;
      LinearLayout normalLatLng = ViewBindings.findChildViewById(rootView, id);
      if (normalLatLng == null) {
        break missingId;
      }

      id = R.id.owner_group;
      LinearLayout ownerGroup = ViewBindings.findChildViewById(rootView, id);
      if (ownerGroup == null) {
        break missingId;
      }

      id = R.id.owner_switch;
      SwitchCompat ownerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ownerSwitch == null) {
        break missingId;
      }

      id = R.id.resetTv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      id = R.id.step1;
      LinearLayout step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      LinearLayout step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.t_title;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      id = R.id.trends_count;
      EditText trendsCount = ViewBindings.findChildViewById(rootView, id);
      if (trendsCount == null) {
        break missingId;
      }

      id = R.id.trends_group;
      LinearLayout trendsGroup = ViewBindings.findChildViewById(rootView, id);
      if (trendsGroup == null) {
        break missingId;
      }

      id = R.id.trends_switch;
      SwitchCompat trendsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (trendsSwitch == null) {
        break missingId;
      }

      id = R.id.trends_time;
      EditText trendsTime = ViewBindings.findChildViewById(rootView, id);
      if (trendsTime == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeeded. rootView is cast to FrameLayout here,
      // so a different root class fails with ClassCastException.
      return new WmsEditLatlngPopBinding((FrameLayout) rootView, allEt, confirmBtn, formatRv,
          binding_highLight, ht, item1Title, item2Title, latEt, lngEt, normalLatLng, ownerGroup,
          ownerSwitch, resetTv, step1, step2, tTitle, trendsCount, trendsGroup, trendsSwitch,
          trendsTime, tvCancel, tvComplete);
    }
    // getResourceName yields a readable package:id/entry string for the failing id, which makes
    // the missing view identifiable from the crash message alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
