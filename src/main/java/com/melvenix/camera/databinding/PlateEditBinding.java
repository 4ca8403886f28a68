/*
 * Wraps the plate_edit layout in a typed holder of its views. The inflate methods build the view
 * tree and pass its root to bind. bind looks up seven child views by id and hands them to the
 * constructor, whose final fields then give callers direct access without further findViewById
 * calls. Each bind call makes a new holder for the given tree; nothing is shared between
 * instances.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.wms.views.DatePickerView;

public final class PlateEditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView aTitle;

  @NonNull
  public final DatePickerView datePicker;

  @NonNull
  public final TextView jgDesc;

  @NonNull
  public final EditText jgTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  /**
   * Stores the references as given and checks nothing, so code that calls this directly instead of
   * bind must supply the matching views itself.
   */
  public PlateEditBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aTitle,
      @NonNull DatePickerView datePicker, @NonNull TextView jgDesc, @NonNull EditText jgTitle,
      @NonNull TextView title, @NonNull TextView tvCancel, @NonNull TextView tvComplete) {
    this.rootView = rootView;
    this.aTitle = aTitle;
    this.datePicker = datePicker;
    this.jgDesc = jgDesc;
    this.jgTitle = jgTitle;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlateEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlateEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters for the root.
    // Passing true would make inflate return the parent instead of the layout root, and bind would
    // then look in the wrong tree.
    View root = inflater.inflate(R.layout.plate_edit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlateEditBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed, for the error message below.
    int id;
    missingId: {
      id = R.id.a_title;
      // Returns null when no view with this id sits below rootView. If the view found has another
      // type, the typed assignment throws ClassCastException.
      TextView aTitle = ViewBindings.findChildViewById(rootView, id);
      if (aTitle == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePickerView datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.jg_desc;
      TextView jgDesc = ViewBindings.findChildViewById(rootView, id);
      if (jgDesc == null) {
        break missingId;
      }

      id = R.id.jg_title;
      EditText jgTitle = ViewBindings.findChildViewById(rootView, id);
      if (jgTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Requires the root of the layout to be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new PlateEditBinding((ConstraintLayout) rootView, aTitle, datePicker, jgDesc, jgTitle,
          title, tvCancel, tvComplete);
    }
    // Only the first missing view is reported, because the checks run in order and stop there. For
    // example, if jg_title is absent, id equals R.id.jg_title and the message carries its full
    // resource name, even if tv_cancel is missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
