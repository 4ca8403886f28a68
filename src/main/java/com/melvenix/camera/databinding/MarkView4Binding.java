/*
 * Binds the mark_view_4 layout, a FrameLayout root, to fourteen child views. The fields do not
 * carry the layout ids' names: each item_* id is stored under a renamed field, such as
 * item_address in addressView and item_line_0 in lineZeroView. The constructor takes the views in
 * the same item_* order that bind looks them up. Both inflate overloads funnel into bind, which
 * resolves the children one by one and builds the binding only when all fourteen are found.
 * Otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView4Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView addressView;

  @NonNull
  public final LinearLayout addressGroup;

  @NonNull
  public final AppCompatTextView contentView;

  @NonNull
  public final LinearLayout contentGroup;

  /**
   * Holds the view with id item_line; lineZeroView and bottomLineView below hold item_line_0 and
   * item_line_bottom.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineZeroView;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final AppCompatTextView markView;

  @NonNull
  public final LinearLayout markGroup;

  @NonNull
  public final ImageView tagImageView;

  /**
   * timeView1 and timeView2 hold item_time1 and item_time2, both FontTextViews, and timeGroup
   * holds item_time_group.
   */
  @NonNull
  public final FontTextView timeView1;

  @NonNull
  public final FontTextView timeView2;

  @NonNull
  public final LinearLayout timeGroup;

  @NonNull
  public final TextView titleView;

  /**
   * Parameters follow the lookup order in bind and are stored under differently named fields.
   * Swapping two arguments of the same type, such as two of the four LinearLayouts or two of the
   * three Views, compiles but binds the wrong view.
   */
  public MarkView4Binding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView itemAddress,
      @NonNull LinearLayout itemAddressGroup, @NonNull AppCompatTextView itemContent,
      @NonNull LinearLayout itemContentGroup, @NonNull View itemLine, @NonNull View itemLine0,
      @NonNull View itemLineBottom, @NonNull AppCompatTextView itemMark,
      @NonNull LinearLayout itemMarkGroup, @NonNull ImageView itemTag,
      @NonNull FontTextView itemTime1, @NonNull FontTextView itemTime2,
      @NonNull LinearLayout itemTimeGroup, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.addressView = itemAddress;
    this.addressGroup = itemAddressGroup;
    this.contentView = itemContent;
    this.contentGroup = itemContentGroup;
    this.lineView = itemLine;
    this.lineZeroView = itemLine0;
    this.bottomLineView = itemLineBottom;
    this.markView = itemMark;
    this.markGroup = itemMarkGroup;
    this.tagImageView = itemTag;
    this.timeView1 = itemTime1;
    this.timeView2 = itemTime2;
    this.timeGroup = itemTimeGroup;
    this.titleView = itemTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkView4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkView4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is not yet in parent and parent only supplies layout
    // params. attachToParent true requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.mark_view_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkView4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_address;
      AppCompatTextView itemAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemAddress == null) {
        break missingId;
      }

      id = R.id.item_address_group;
      LinearLayout itemAddressGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemAddressGroup == null) {
        break missingId;
      }

      id = R.id.item_content;
      AppCompatTextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_content_group;
      LinearLayout itemContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemContentGroup == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.item_line_0;
      View itemLine0 = ViewBindings.findChildViewById(rootView, id);
      if (itemLine0 == null) {
        break missingId;
      }

      id = R.id.item_line_bottom;
      View itemLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemLineBottom == null) {
        break missingId;
      }

      id = R.id.item_mark;
      AppCompatTextView itemMark = ViewBindings.findChildViewById(rootView, id);
      if (itemMark == null) {
        break missingId;
      }

      id = R.id.item_mark_group;
      LinearLayout itemMarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemMarkGroup == null) {
        break missingId;
      }

      id = R.id.item_tag;
      ImageView itemTag = ViewBindings.findChildViewById(rootView, id);
      if (itemTag == null) {
        break missingId;
      }

      id = R.id.item_time1;
      FontTextView itemTime1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTime1 == null) {
        break missingId;
      }

      id = R.id.item_time2;
      FontTextView itemTime2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTime2 == null) {
        break missingId;
      }

      id = R.id.item_time_group;
      LinearLayout itemTimeGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeGroup == null) {
        break missingId;
      }

      id = R.id.item_title;
      // item_title is the last lookup, so a NullPointerException naming it means the other
      // thirteen children were found.
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. The FrameLayout cast
      // throws ClassCastException if the layout root is another type.
      return new MarkView4Binding((FrameLayout) rootView, itemAddress, itemAddressGroup,
          itemContent, itemContentGroup, itemLine, itemLine0, itemLineBottom, itemMark,
          itemMarkGroup, itemTag, itemTime1, itemTime2, itemTimeGroup, itemTitle);
    }
    // For example, a layout without item_tag reaches this point with id set to R.id.item_tag, and
    // item_time1 and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
