/*
 * Gives typed access to every view in the pop_edit_azimuth_input layout: an edit field, eighteen
 * item text views, title views, a switch and time field in a trends group, cancel and complete
 * texts, an inner constraint layout and a nested highlight binding. Both inflate overloads inflate
 * the layout and then call bind. bind looks up each id in a fixed order and builds the object only
 * when all of them are found. The highlight section is bound separately by
 * StubHighlightBinding.bind and stored as a binding object rather than a plain view. All fields
 * are final and are set once in the constructor.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class PopEditAzimuthInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  /**
   * Holds the binding for the included highlight section, not a view; its root is the view found
   * under R.id.highLight.
   */
  @NonNull
  public final StubHighlightBinding highlight;

  @NonNull
  public final LinearLayout inputGroup;

  /**
   * The item fields and their constructor parameters follow the string order of the ids (item0,
   * item1, item10 through item17, then item2 through item9), not numeric order, so positional
   * arguments must match that order.
   */
  @NonNull
  public final TextView item0;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item10;

  @NonNull
  public final TextView item11;

  @NonNull
  public final TextView item12;

  @NonNull
  public final TextView item13;

  @NonNull
  public final TextView item14;

  @NonNull
  public final TextView item15;

  @NonNull
  public final TextView item16;

  @NonNull
  public final TextView item17;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  @NonNull
  public final TextView item5;

  @NonNull
  public final TextView item6;

  @NonNull
  public final TextView item7;

  @NonNull
  public final TextView item8;

  @NonNull
  public final TextView item9;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final TextView tTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout trendsGroup;

  @NonNull
  public final SwitchCompat trendsSwitch;

  @NonNull
  public final EditText trendsTime;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView completeText;

  /**
   * Bound to the view whose id is R.id.view; the field name differs from the id, so search by the
   * id when tracing it in the layout.
   */
  @NonNull
  public final ConstraintLayout viewLayout;

  /**
   * Parameters are positional and many share the TextView type, so swapping two of them still
   * compiles but wires the wrong view to a field; bind below passes them in field declaration
   * order.
   */
  public PopEditAzimuthInputBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editText,
      @NonNull StubHighlightBinding highlight, @NonNull LinearLayout inputGroup,
      @NonNull TextView item0, @NonNull TextView item1, @NonNull TextView item10,
      @NonNull TextView item11, @NonNull TextView item12, @NonNull TextView item13,
      @NonNull TextView item14, @NonNull TextView item15, @NonNull TextView item16,
      @NonNull TextView item17, @NonNull TextView item2, @NonNull TextView item3,
      @NonNull TextView item4, @NonNull TextView item5, @NonNull TextView item6,
      @NonNull TextView item7, @NonNull TextView item8, @NonNull TextView item9,
      @NonNull RelativeLayout titleContainer, @NonNull TextView tTitle, @NonNull TextView title,
      @NonNull LinearLayout trendsGroup, @NonNull SwitchCompat trendsSwitch,
      @NonNull EditText trendsTime, @NonNull TextView cancelText, @NonNull TextView completeText,
      @NonNull ConstraintLayout viewLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.highlight = highlight;
    this.inputGroup = inputGroup;
    this.item0 = item0;
    this.item1 = item1;
    this.item10 = item10;
    this.item11 = item11;
    this.item12 = item12;
    this.item13 = item13;
    this.item14 = item14;
    this.item15 = item15;
    this.item16 = item16;
    this.item17 = item17;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.item9 = item9;
    this.titleContainer = titleContainer;
    this.tTitle = tTitle;
    this.title = title;
    this.trendsGroup = trendsGroup;
    this.trendsSwitch = trendsSwitch;
    this.trendsTime = trendsTime;
    this.cancelText = cancelText;
    this.completeText = completeText;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopEditAzimuthInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditAzimuthInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only contributes layout parameters; the view is added below
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_edit_azimuth_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditAzimuthInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so when several ids are absent
      // the error names the earliest. For example, with item_2 and item_15 both missing, item_15
      // is reported because it is checked before item_2.
      id = R.id.et;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.highLight;
      // Found first as a plain View so that a missing include reports R.id.highLight through the
      // shared error path before any nested binding is attempted.
      View highLight = ViewBindings.findChildViewById(rootView, id);
      if (highLight == null) {
        break missingId;
      }
      // Checks on the included section's own children belong to StubHighlightBinding.bind;
      // anything it throws passes straight out of this method, bypassing the missingId label.
      StubHighlightBinding binding_highlight = StubHighlightBinding.bind(highLight);

      id = R.id.input_group;
      LinearLayout inputGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputGroup == null) {
        break missingId;
      }

      // Eighteen item lookups follow, item_0 to item_17, and each is required, so removing any one
      // from the layout makes every bind fail.
      id = R.id.item_0;
      TextView item0 = ViewBindings.findChildViewById(rootView, id);
      if (item0 == null) {
        break missingId;
      }

      id = R.id.item_1;
      TextView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item_10;
      TextView item10 = ViewBindings.findChildViewById(rootView, id);
      if (item10 == null) {
        break missingId;
      }

      id = R.id.item_11;
      TextView item11 = ViewBindings.findChildViewById(rootView, id);
      if (item11 == null) {
        break missingId;
      }

      id = R.id.item_12;
      TextView item12 = ViewBindings.findChildViewById(rootView, id);
      if (item12 == null) {
        break missingId;
      }

      id = R.id.item_13;
      TextView item13 = ViewBindings.findChildViewById(rootView, id);
      if (item13 == null) {
        break missingId;
      }

      id = R.id.item_14;
      TextView item14 = ViewBindings.findChildViewById(rootView, id);
      if (item14 == null) {
        break missingId;
      }

      id = R.id.item_15;
      TextView item15 = ViewBindings.findChildViewById(rootView, id);
      if (item15 == null) {
        break missingId;
      }

      id = R.id.item_16;
      TextView item16 = ViewBindings.findChildViewById(rootView, id);
      if (item16 == null) {
        break missingId;
      }

      id = R.id.item_17;
      TextView item17 = ViewBindings.findChildViewById(rootView, id);
      if (item17 == null) {
        break missingId;
      }

      id = R.id.item_2;
      TextView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item_3;
      TextView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.item_4;
      TextView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      id = R.id.item_5;
      TextView item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }

      id = R.id.item_6;
      TextView item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }

      id = R.id.item_7;
      TextView item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }

      id = R.id.item_8;
      TextView item8 = ViewBindings.findChildViewById(rootView, id);
      if (item8 == null) {
        break missingId;
      }

      id = R.id.item_9;
      TextView item9 = ViewBindings.findChildViewById(rootView, id);
      if (item9 == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.t_title;
      TextView tTitle = ViewBindings.findChildViewById(rootView, id);
      if (tTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every required id was found and
      // binding_highlight was built. The local named view becomes the viewLayout field.
      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the passed root is another type,
      // which is a different failure from the missing-id message.
      return new PopEditAzimuthInputBinding((ConstraintLayout) rootView, editText,
          binding_highlight, inputGroup, item0, item1, item10, item11, item12, item13, item14,
          item15, item16, item17, item2, item3, item4, item5, item6, item7, item8, item9,
          titleContainer, tTitle, title, trendsGroup, trendsSwitch, trendsTime, cancelText,
          completeText, view);
    }
    // id names the lookup that failed because each step assigns it before searching;
    // getResourceName expands it to package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
