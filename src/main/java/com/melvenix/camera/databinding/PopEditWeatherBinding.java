/*
 * Gives typed access to the views of the pop_edit_weather layout. The inflate overloads build the
 * view tree and pass it to bind; callers that already hold an inflated root call bind directly.
 * bind looks up each required child by resource ID in a fixed order and stops at the first one it
 * cannot find, throwing an exception that names that ID. When every view is found, it passes them
 * all to the constructor, which stores each one in a final field. The child with ID highLight is
 * wrapped in its own StubHighlightBinding instead of being stored as a plain view.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

/**
 * Each field refers to a view inside the tree rooted at rootView. All fields are final, so a
 * binding stays tied to the one tree it was built from and must be rebuilt for a newly inflated
 * layout.
 */
public final class PopEditWeatherBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind obtains it by casting the view it was given, so the
   * layout's top element has to be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView container;

  @NonNull
  public final FrameLayout editContent;

  @NonNull
  public final FrameLayout heavyRainGroup;

  @NonNull
  public final ImageView heavyRainSelect;

  @NonNull
  public final LinearLayout hesitoryLl;

  @NonNull
  public final LinearLayout highContent;

  @NonNull
  public final FontTextView highContentShow;

  @NonNull
  public final EditText highLeft;

  /**
   * This is a nested binding rather than a View, built from the child with ID highLight, so the
   * views inside that child are reached through it.
   */
  @NonNull
  public final StubHighlightBinding highLight;

  @NonNull
  public final TextView highNormal;

  @NonNull
  public final EditText highRight;

  @NonNull
  public final FrameLayout highTempGroup;

  @NonNull
  public final ImageView highTempSelect;

  @NonNull
  public final RecyclerView hsRl;

  @NonNull
  public final ConstraintLayout llContainer;

  @NonNull
  public final LinearLayout llTianqi;

  @NonNull
  public final LinearLayout normalContent;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TextView textSpace;

  @NonNull
  public final ImageView textSpaceAdd;

  @NonNull
  public final ImageView textSpaceDelete;

  @NonNull
  public final LinearLayout textSpaceGroup;

  @NonNull
  public final EditText tianqiEt1;

  @NonNull
  public final EditText tianqiEt2;

  @NonNull
  public final EditText tianqiEt3;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvRebuild;

  /**
   * The name comes from the layout ID view and is unrelated to rootView. It was found as a
   * descendant of the root, so it is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout view;

  @NonNull
  public final FrameLayout weekWeatherTextHighGroup;

  @NonNull
  public final ImageView weekWeatherTextHighIcon;

  /**
   * Takes the views in field order and only assigns them. bind is the caller here and passes only
   * views it has already null-checked, which matches the NonNull annotations.
   */
  public PopEditWeatherBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView container,
      @NonNull FrameLayout editContent, @NonNull FrameLayout heavyRainGroup,
      @NonNull ImageView heavyRainSelect, @NonNull LinearLayout hesitoryLl,
      @NonNull LinearLayout highContent, @NonNull FontTextView highContentShow,
      @NonNull EditText highLeft, @NonNull StubHighlightBinding highLight,
      @NonNull TextView highNormal, @NonNull EditText highRight,
      @NonNull FrameLayout highTempGroup, @NonNull ImageView highTempSelect,
      @NonNull RecyclerView hsRl, @NonNull ConstraintLayout llContainer,
      @NonNull LinearLayout llTianqi, @NonNull LinearLayout normalContent,
      @NonNull RelativeLayout rlTitleContainer, @NonNull TextView textSpace,
      @NonNull ImageView textSpaceAdd, @NonNull ImageView textSpaceDelete,
      @NonNull LinearLayout textSpaceGroup, @NonNull EditText tianqiEt1,
      @NonNull EditText tianqiEt2, @NonNull EditText tianqiEt3, @NonNull TextView title,
      @NonNull TextView tvCancel, @NonNull TextView tvComplete, @NonNull TextView tvRebuild,
      @NonNull ConstraintLayout view, @NonNull FrameLayout weekWeatherTextHighGroup,
      @NonNull ImageView weekWeatherTextHighIcon) {
    this.rootView = rootView;
    this.container = container;
    this.editContent = editContent;
    this.heavyRainGroup = heavyRainGroup;
    this.heavyRainSelect = heavyRainSelect;
    this.hesitoryLl = hesitoryLl;
    this.highContent = highContent;
    this.highContentShow = highContentShow;
    this.highLeft = highLeft;
    this.highLight = highLight;
    this.highNormal = highNormal;
    this.highRight = highRight;
    this.highTempGroup = highTempGroup;
    this.highTempSelect = highTempSelect;
    this.hsRl = hsRl;
    this.llContainer = llContainer;
    this.llTianqi = llTianqi;
    this.normalContent = normalContent;
    this.rlTitleContainer = rlTitleContainer;
    this.textSpace = textSpace;
    this.textSpaceAdd = textSpaceAdd;
    this.textSpaceDelete = textSpaceDelete;
    this.textSpaceGroup = textSpaceGroup;
    this.tianqiEt1 = tianqiEt1;
    this.tianqiEt2 = tianqiEt2;
    this.tianqiEt3 = tianqiEt3;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvRebuild = tvRebuild;
    this.view = view;
    this.weekWeatherTextHighGroup = weekWeatherTextHighGroup;
    this.weekWeatherTextHighIcon = weekWeatherTextHighIcon;
  }

  /**
   * Lets code that only knows the ViewBinding interface reach the top-level view, for example to
   * install it as a window's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML layout params of the root are not resolved against any
   * container and nothing is attached. The caller must place getRoot() somewhere itself.
   */
  @NonNull
  public static PopEditWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater build layout params suited
    // to the parent's type. It still returns the inflated root rather than parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.pop_edit_weather, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for every required view. For example, if the layout has no
   * high_left view, the break runs while id holds R.id.high_left, no later lookups happen, and the
   * exception message names that resource.
   */
  @NonNull
  public static PopEditWeatherBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the labeled block is left early it still holds
    // the ID of the lookup that failed.
    int id;
    // Every break jumps past the return straight to the throw. The block cannot finish normally
    // because it ends in a return, so the throw runs only after a failed lookup.
    missingId: {
      id = R.id.container;
      ImageView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit_content;
      FrameLayout editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.heavy_rain_group;
      FrameLayout heavyRainGroup = ViewBindings.findChildViewById(rootView, id);
      if (heavyRainGroup == null) {
        break missingId;
      }

      id = R.id.heavy_rain_select;
      ImageView heavyRainSelect = ViewBindings.findChildViewById(rootView, id);
      if (heavyRainSelect == null) {
        break missingId;
      }

      id = R.id.hesitory_ll;
      LinearLayout hesitoryLl = ViewBindings.findChildViewById(rootView, id);
      if (hesitoryLl == null) {
        break missingId;
      }

      id = R.id.high_content;
      LinearLayout highContent = ViewBindings.findChildViewById(rootView, id);
      if (highContent == null) {
        break missingId;
      }

      id = R.id.high_content_show;
      FontTextView highContentShow = ViewBindings.findChildViewById(rootView, id);
      if (highContentShow == null) {
        break missingId;
      }

      id = R.id.high_left;
      EditText highLeft = ViewBindings.findChildViewById(rootView, id);
      if (highLeft == null) {
        break missingId;
      }

      id = R.id.highLight;
      // Fetched as a plain View because StubHighlightBinding.bind takes a View. The nested binding
      // is built only after this null check passes.
      View highLight = ViewBindings.findChildViewById(rootView, id);
      if (highLight == null) {
        break missingId;
      }
      StubHighlightBinding binding_highLight = StubHighlightBinding.bind(highLight);

      id = R.id.high_normal;
      TextView highNormal = ViewBindings.findChildViewById(rootView, id);
      if (highNormal == null) {
        break missingId;
      }

      id = R.id.high_right;
      EditText highRight = ViewBindings.findChildViewById(rootView, id);
      if (highRight == null) {
        break missingId;
      }

      id = R.id.high_temp_group;
      FrameLayout highTempGroup = ViewBindings.findChildViewById(rootView, id);
      if (highTempGroup == null) {
        break missingId;
      }

      id = R.id.high_temp_select;
      ImageView highTempSelect = ViewBindings.findChildViewById(rootView, id);
      if (highTempSelect == null) {
        break missingId;
      }

      id = R.id.hs_rl;
      RecyclerView hsRl = ViewBindings.findChildViewById(rootView, id);
      if (hsRl == null) {
        break missingId;
      }

      id = R.id.ll_container;
      ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_tianqi;
      LinearLayout llTianqi = ViewBindings.findChildViewById(rootView, id);
      if (llTianqi == null) {
        break missingId;
      }

      id = R.id.normal_content;
      LinearLayout normalContent = ViewBindings.findChildViewById(rootView, id);
      if (normalContent == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
        break missingId;
      }

      id = R.id.text_space;
      TextView textSpace = ViewBindings.findChildViewById(rootView, id);
      if (textSpace == null) {
        break missingId;
      }

      id = R.id.text_space_add;
      ImageView textSpaceAdd = ViewBindings.findChildViewById(rootView, id);
      if (textSpaceAdd == null) {
        break missingId;
      }

      id = R.id.text_space_delete;
      ImageView textSpaceDelete = ViewBindings.findChildViewById(rootView, id);
      if (textSpaceDelete == null) {
        break missingId;
      }

      id = R.id.text_space_group;
      LinearLayout textSpaceGroup = ViewBindings.findChildViewById(rootView, id);
      if (textSpaceGroup == null) {
        break missingId;
      }

      id = R.id.tianqi_et_1;
      EditText tianqiEt1 = ViewBindings.findChildViewById(rootView, id);
      if (tianqiEt1 == null) {
        break missingId;
      }

      id = R.id.tianqi_et_2;
      EditText tianqiEt2 = ViewBindings.findChildViewById(rootView, id);
      if (tianqiEt2 == null) {
        break missingId;
      }

      id = R.id.tianqi_et_3;
      EditText tianqiEt3 = ViewBindings.findChildViewById(rootView, id);
      if (tianqiEt3 == null) {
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

      id = R.id.tv_rebuild;
      TextView tvRebuild = ViewBindings.findChildViewById(rootView, id);
      if (tvRebuild == null) {
        break missingId;
      }

      id = R.id.view;
      ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.weekWeatherText_high_group;
      FrameLayout weekWeatherTextHighGroup = ViewBindings.findChildViewById(rootView, id);
      if (weekWeatherTextHighGroup == null) {
        break missingId;
      }

      id = R.id.weekWeatherText_high_icon;
      ImageView weekWeatherTextHighIcon = ViewBindings.findChildViewById(rootView, id);
      if (weekWeatherTextHighIcon == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Any other root type fails here with a
      // ClassCastException, even though every lookup has already succeeded.
      return new PopEditWeatherBinding((ConstraintLayout) rootView, container, editContent,
          heavyRainGroup, heavyRainSelect, hesitoryLl, highContent, highContentShow, highLeft,
          binding_highLight, highNormal, highRight, highTempGroup, highTempSelect, hsRl, llContainer,
          llTianqi, normalContent, rlTitleContainer, textSpace, textSpaceAdd, textSpaceDelete,
          textSpaceGroup, tianqiEt1, tianqiEt2, tianqiEt3, title, tvCancel, tvComplete, tvRebuild,
          view, weekWeatherTextHighGroup, weekWeatherTextHighIcon);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown when the view tree lacks a required ID, for instance a layout variant that
    // leaves out one of these views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
