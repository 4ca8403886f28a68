package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

/**
 * Row of the item lists of templates 8, 102 and 118 (R.layout.item_mark_8): key, colon and
 * value. MarkView8, MarkView102 and MarkView118 name these three views differently, so each
 * view is also held under the other callers' names; the aliases are the same objects.
 */
public final class ItemMark8Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ivMaohao;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /** Same view as {@link #tvTitle}. */
  @NonNull
  public final TextView keyTv;

  /** Same view as {@link #tvTitle}. */
  @NonNull
  public final TextView tvKey;

  /** Same view as {@link #ivMaohao}. */
  @NonNull
  public final TextView keyDivider;

  /** Same view as {@link #ivMaohao}. */
  @NonNull
  public final TextView keySeparator;

  /** Same view as {@link #tvContent}. */
  @NonNull
  public final TextView valueTv;

  /** Same view as {@link #tvContent}. */
  @NonNull
  public final TextView tvValue;

  public ItemMark8Binding(@NonNull LinearLayout rootView, @NonNull TextView ivMaohao,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMaohao = ivMaohao;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.keyTv = tvTitle;
    this.tvKey = tvTitle;
    this.keyDivider = ivMaohao;
    this.keySeparator = ivMaohao;
    this.valueTv = tvContent;
    this.tvValue = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMark8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching goes through addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mark_8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark8Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_maohao;
      TextView ivMaohao = ViewBindings.findChildViewById(rootView, id);
      if (ivMaohao == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemMark8Binding((LinearLayout) rootView, ivMaohao, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
