/*
 * Holds typed references to the five child views of one inflated item layout and its
 * ConstraintLayout root. inflate creates the layout and delegates to bind, which finds each child
 * by id. bind returns only when every lookup succeeds and throws for the first id that is absent.
 * A returned instance therefore never has a null field.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.gcssloop.widget.RCImageView;

public final class WmsBrandImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final RCImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final RCImageView userAvatar;

  @NonNull
  public final TextView userName;

  public WmsBrandImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createDate, @NonNull RCImageView image, @NonNull TextView title,
      @NonNull RCImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.createDate = createDate;
    this.image = image;
    this.title = title;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WmsBrandImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the caller decides later where
    // the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsBrandImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the item root itself; the optional
    // attachment happens in the next step.
    View root = inflater.inflate(R.layout.wms_brand_image_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WmsBrandImageItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups stop at the first miss. For example, if title is absent, createDate and image are
    // found, the third check breaks with id set to title, and userAvatar and userName are not
    // searched.
    missingId: {
      id = R.id.createDate;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.image;
      RCImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      RCImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Runs only after all five lookups passed; a root that is not a ConstraintLayout fails this
      // cast with a ClassCastException.
      return new WmsBrandImageItemBinding((ConstraintLayout) rootView, createDate, image, title,
          userAvatar, userName);
    }
    // Turns the numeric id into a name such as com.melvenix.camera:id/createDate for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
