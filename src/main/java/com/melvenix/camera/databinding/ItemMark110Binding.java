/*
 * Wraps the layout item_mark_110 so callers get its seven required child views as typed final
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands it
 * to bind, which resolves each child and constructs the binding. bind can also be called directly
 * on a tree inflated elsewhere. The binding holds only references, so one instance stays tied to
 * the one tree it was built from.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class ItemMark110Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontTextView centerText;

  @NonNull
  public final FontTextView text1;

  @NonNull
  public final ConstraintLayout remarkGroup;

  @NonNull
  public final View remarkLine;

  @NonNull
  public final Space space;

  @NonNull
  public final LinearLayout titleGroup;

  @NonNull
  public final FontTextView value;

  /**
   * Several fields are named differently from their layout ids: centerText comes from
   * item_center_text, text1 from item_text1, titleGroup from tv_title_group and value from
   * tv_value. Arguments are positional and follow bind's lookup order. centerText, text1 and value
   * share the FontTextView type, so swapping any of them compiles but binds the wrong views.
   */
  public ItemMark110Binding(@NonNull LinearLayout rootView, @NonNull FontTextView itemCenterText,
      @NonNull FontTextView itemText1, @NonNull ConstraintLayout remarkGroup,
      @NonNull View remarkLine, @NonNull Space space, @NonNull LinearLayout tvTitleGroup,
      @NonNull FontTextView tvValue) {
    this.rootView = rootView;
    this.centerText = itemCenterText;
    this.text1 = itemText1;
    this.remarkGroup = remarkGroup;
    this.remarkLine = remarkLine;
    this.space = space;
    this.titleGroup = tvTitleGroup;
    this.value = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMark110Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMark110Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the inflated root rather than the parent, while
    // a non-null parent still supplies layout params; the root is attached by hand afterwards.
    View root = inflater.inflate(R.layout.item_mark_110, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly; the
    // single-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMark110Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.item_center_text;
      FontTextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.item_text1;
      FontTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.remark_group;
      ConstraintLayout remarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (remarkGroup == null) {
        break missingId;
      }

      id = R.id.remark_line;
      View remarkLine = ViewBindings.findChildViewById(rootView, id);
      if (remarkLine == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_title_group;
      LinearLayout tvTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGroup == null) {
        break missingId;
      }

      id = R.id.tv_value;
      FontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails this cast with
      // ClassCastException rather than the missing-view error.
      return new ItemMark110Binding((LinearLayout) rootView, centerText, text1, remarkGroup,
          remarkLine, space, tvTitleGroup, tvValue);
    }
    // Control reaches here only through a break, so id holds the lookup that returned null, and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
