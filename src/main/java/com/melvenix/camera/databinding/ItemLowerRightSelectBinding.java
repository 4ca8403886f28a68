/*
 * Holds typed references to the ten views of the item_lower_right_select layout: a FrameLayout
 * root plus nine children found by id. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up every child in a fixed order and either returns a fully populated binding
 * or throws, naming the first id it could not find. Callers read the public final fields; the
 * binding keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.lowerright.LRView;
import com.gcssloop.widget.RCFontTextView;
import com.gcssloop.widget.RCFrameLayout;

public final class ItemLowerRightSelectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RCFrameLayout content;

  @NonNull
  public final ImageView delAction;

  @NonNull
  public final ImageView disableImage;

  @NonNull
  public final RCFontTextView editAction;

  @NonNull
  public final LinearLayout editActionLl;

  @NonNull
  public final FrameLayout editLl;

  @NonNull
  public final LRView lrView;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final ImageView userImage;

  /**
   * The constructor only stores its arguments and checks nothing, so a direct caller, rather than
   * bind, must pass views that belong to this layout.
   */
  public ItemLowerRightSelectBinding(@NonNull FrameLayout rootView, @NonNull RCFrameLayout content,
      @NonNull ImageView delAction, @NonNull ImageView disableImage,
      @NonNull RCFontTextView editAction, @NonNull LinearLayout editActionLl,
      @NonNull FrameLayout editLl, @NonNull LRView lrView, @NonNull TextView tvUsername,
      @NonNull ImageView userImage) {
    this.rootView = rootView;
    this.content = content;
    this.delAction = delAction;
    this.disableImage = disableImage;
    this.editAction = editAction;
    this.editActionLl = editActionLl;
    this.editLl = editLl;
    this.lrView = lrView;
    this.tvUsername = tvUsername;
    this.userImage = userImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes are not turned into layout params, and
   * the caller must add the returned root to a container itself.
   */
  @NonNull
  public static ItemLowerRightSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLowerRightSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. parent still supplies the
    // root's layout params, and addView below does the attaching, so the returned view is the
    // layout root and not the parent, which the framework's inflate would return when attaching.
    View root = inflater.inflate(R.layout.item_lower_right_select, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly
    // and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLowerRightSelectBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found.
    int id;
    // The labeled block lets every failed lookup jump to the error path with a single break. The
    // return inside it is reached only when all nine views were found.
    missingId: {
      // id is assigned before each lookup, so after a break it still names the view that failed.
      // For example, if content is present but delAction is missing, id is R.id.delAction when the
      // block exits.
      id = R.id.content;
      RCFrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delAction;
      ImageView delAction = ViewBindings.findChildViewById(rootView, id);
      if (delAction == null) {
        break missingId;
      }

      id = R.id.disableImage;
      ImageView disableImage = ViewBindings.findChildViewById(rootView, id);
      if (disableImage == null) {
        break missingId;
      }

      id = R.id.editAction;
      RCFontTextView editAction = ViewBindings.findChildViewById(rootView, id);
      if (editAction == null) {
        break missingId;
      }

      id = R.id.edit_action_ll;
      LinearLayout editActionLl = ViewBindings.findChildViewById(rootView, id);
      if (editActionLl == null) {
        break missingId;
      }

      id = R.id.edit_ll;
      FrameLayout editLl = ViewBindings.findChildViewById(rootView, id);
      if (editLl == null) {
        break missingId;
      }

      id = R.id.lrView;
      LRView lrView = ViewBindings.findChildViewById(rootView, id);
      if (lrView == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.userImage;
      ImageView userImage = ViewBindings.findChildViewById(rootView, id);
      if (userImage == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout. A root of another type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new ItemLowerRightSelectBinding((FrameLayout) rootView, content, delAction,
          disableImage, editAction, editActionLl, editLl, lrView, tvUsername, userImage);
    }
    // getResourceName turns the numeric id into its resource name in package:type/entry form, so a
    // missing edit_ll gives a message ending in ":id/edit_ll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
