/*
 * Gives typed access to the fragment_edit_lower_right_alpha layout: its FrameLayout root and six
 * children, namely a nested FrameLayout, a SeekBar and four TextView. inflate builds the tree, and
 * bind looks up the six IDs one after another. A binding returned by bind holds every view, while
 * a layout lacking any of them makes bind throw. The fields let callers reach the views without
 * repeated findViewById calls.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class FragmentEditLowerRightAlphaBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout maskLayerView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tabPText;

  @NonNull
  public final TextView bigText;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView smallText;

  public FragmentEditLowerRightAlphaBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout maskLayerView, @NonNull SeekBar seekBar, @NonNull TextView tabPText,
      @NonNull TextView bigText, @NonNull TextView resetText, @NonNull TextView smallText) {
    this.rootView = rootView;
    this.maskLayerView = maskLayerView;
    this.seekBar = seekBar;
    this.tabPText = tabPText;
    this.bigText = bigText;
    this.resetText = resetText;
    this.smallText = smallText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditLowerRightAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditLowerRightAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root and the parent, if any,
    // only lends layout parameters.
    View root = inflater.inflate(R.layout.fragment_edit_lower_right_alpha, parent, false);
    if (attachToParent) {
      // Attaching after inflation needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditLowerRightAlphaBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in the order maskLayer, sb_x, tabP, tv_big, tvReset, tv_small. Each sets id
    // first, so with the first three found and tv_big absent, the message names tv_big.
    missingId: {
      id = R.id.maskLayer;
      FrameLayout maskLayerView = ViewBindings.findChildViewById(rootView, id);
      if (maskLayerView == null) {
        break missingId;
      }

      id = R.id.sb_x;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tabP;
      TextView tabPText = ViewBindings.findChildViewById(rootView, id);
      if (tabPText == null) {
        break missingId;
      }

      id = R.id.tv_big;
      TextView bigText = ViewBindings.findChildViewById(rootView, id);
      if (bigText == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView smallText = ViewBindings.findChildViewById(rootView, id);
      if (smallText == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout root; any other type throws ClassCastException.
      return new FragmentEditLowerRightAlphaBinding((FrameLayout) rootView, maskLayerView, seekBar,
          tabPText, bigText, resetText, smallText);
    }
    // The message joins a fixed prefix with the package:type/entry name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
