/*
 * Binds item_mark_106: a LinearLayout root holding tvContent, tvMaohao and tvTitle, where tvMaohao
 * is a plain TextView and the other two are FontTextViews. Both inflate overloads feed bind, which
 * checks the three ids in order and returns a binding only when all are present.
 */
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
import com.melvenix.camera.widget.FontTextView;

public final class ItemMark106Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontTextView tvContent;

  @NonNull
  public final TextView tvMaohao;

  @NonNull
  public final FontTextView tvTitle;

  public ItemMark106Binding(@NonNull LinearLayout rootView, @NonNull FontTextView tvContent,
      @NonNull TextView tvMaohao, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvMaohao = tvMaohao;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMark106Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark106Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // adding it; the add happens below.
    View root = inflater.inflate(R.layout.item_mark_106, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark106Binding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // Lookups go tv_content, tv_maohao, tv_title. id is set before each lookup so the failing one
    // is reported; for example, R.id.tv_maohao when tv_content exists but tv_maohao does not.
    missingId: {
      id = R.id.tv_content;
      FontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_maohao;
      TextView tvMaohao = ViewBindings.findChildViewById(rootView, id);
      if (tvMaohao == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // LinearLayout cast: a different root type throws ClassCastException even though all three
      // children were found.
      return new ItemMark106Binding((LinearLayout) rootView, tvContent, tvMaohao, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
