/*
 * Binds the mark_view_17 layout to typed references for its root RelativeLayout and seven
 * descendant views. inflate creates the tree from R.layout.mark_view_17 and hands it to bind. bind
 * resolves each id in turn and builds the binding only when all seven are present; otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView17Binding implements ViewBinding {
  /**
   * Root view. bind casts its argument to RelativeLayout, which is why getRoot can return that
   * type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FontTextView ftAddress;

  @NonNull
  public final FontTextView ftHour;

  @NonNull
  public final FontTextView ftMinute;

  @NonNull
  public final FontTextView ftTime;

  @NonNull
  public final ImageView ivMaohao;

  @NonNull
  public final ImageView ivVip;

  /**
   * Distinct from rootView even though both are RelativeLayouts: this one is found by the
   * timeLayout id beneath the root, not taken from the root itself.
   */
  @NonNull
  public final RelativeLayout timeLayout;

  public MarkView17Binding(@NonNull RelativeLayout rootView, @NonNull FontTextView ftAddress,
      @NonNull FontTextView ftHour, @NonNull FontTextView ftMinute, @NonNull FontTextView ftTime,
      @NonNull ImageView ivMaohao, @NonNull ImageView ivVip, @NonNull RelativeLayout timeLayout) {
    this.rootView = rootView;
    this.ftAddress = ftAddress;
    this.ftHour = ftHour;
    this.ftMinute = ftMinute;
    this.ftTime = ftTime;
    this.ivMaohao = ivMaohao;
    this.ivVip = ivVip;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView17Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is otherwise called on it.
   */
  @NonNull
  public static MarkView17Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent so it gets layout params, but it is not attached, so the
    // returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.mark_view_17, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView17Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block with id left at the failing lookup. Falling
    // through to the return means all seven views exist.
    missingId: {
      // Order matters only for reporting. If ft_hour and iv_vip are both missing, the exception
      // names ft_hour.
      id = R.id.ft_address;
      FontTextView ftAddress = ViewBindings.findChildViewById(rootView, id);
      if (ftAddress == null) {
        break missingId;
      }

      id = R.id.ft_hour;
      FontTextView ftHour = ViewBindings.findChildViewById(rootView, id);
      if (ftHour == null) {
        break missingId;
      }

      id = R.id.ft_minute;
      FontTextView ftMinute = ViewBindings.findChildViewById(rootView, id);
      if (ftMinute == null) {
        break missingId;
      }

      id = R.id.ft_time;
      FontTextView ftTime = ViewBindings.findChildViewById(rootView, id);
      if (ftTime == null) {
        break missingId;
      }

      id = R.id.iv_maohao;
      ImageView ivMaohao = ViewBindings.findChildViewById(rootView, id);
      if (ivMaohao == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      RelativeLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      return new MarkView17Binding((RelativeLayout) rootView, ftAddress, ftHour, ftMinute, ftTime,
          ivMaohao, ivVip, timeLayout);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
