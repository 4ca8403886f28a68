/*
 * Binds layout item_mark_13, a LinearLayout root holding an image, a colon text, a content text
 * and a title text. Inflating delegates to bind, which resolves the four children and builds the
 * binding. The result only holds references, so it stays tied to the tree it was built from.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class ItemMark13Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView colon;

  @NonNull
  public final FontTextView content;

  @NonNull
  public final AppCompatImageView ivYellow;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Parameter order differs from field order. It follows the id lookups in bind (iv_yellow,
   * tv_colon, tv_content, tv_title), while the fields are declared colon, content, ivYellow,
   * title. tvColon and tvTitle are both AppCompatTextView, so swapping them compiles but binds the
   * wrong views.
   */
  public ItemMark13Binding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivYellow,
      @NonNull AppCompatTextView tvColon, @NonNull FontTextView tvContent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.colon = tvColon;
    this.content = tvContent;
    this.ivYellow = ivYellow;
    this.title = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMark13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view the inflated root and still applies a non-null
    // parent's layout params; a true flag then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mark_13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark13Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_yellow;
      AppCompatImageView ivYellow = ViewBindings.findChildViewById(rootView, id);
      if (ivYellow == null) {
        break missingId;
      }

      id = R.id.tv_colon;
      AppCompatTextView tvColon = ViewBindings.findChildViewById(rootView, id);
      if (tvColon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root throws ClassCastException.
      return new ItemMark13Binding((LinearLayout) rootView, ivYellow, tvColon, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
