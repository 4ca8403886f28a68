/*
 * Wraps the view tree of layout pop_edit_jwd, whose root is a ConstraintLayout, in one object with
 * a typed final field for each required child. A caller gets an instance from inflate, which
 * builds the tree and hands its root to bind, or calls bind directly on a tree it already has.
 * bind looks the children up in a fixed order and either builds the object with all of them or
 * throws on the first that is absent, so a returned binding never holds a null field. The
 * highLight child is kept as a StubHighlightBinding of its own, not as a plain view.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class PopEditJwdBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView container;

  @NonNull
  public final EditText etLat;

  @NonNull
  public final EditText etLon;

  @NonNull
  public final LinearLayout hesitoryLl;

  /**
   * A nested binding made from the included view found under R.id.highLight, so that view's own
   * children are reached through it rather than through this class.
   */
  @NonNull
  public final StubHighlightBinding highLight;

  @NonNull
  public final RecyclerView hsRl;

  @NonNull
  public final RecyclerView jwdrl;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llStyle;

  @NonNull
  public final RelativeLayout rlTitleContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvRebuild;

  @NonNull
  public final ConstraintLayout view;

  public PopEditJwdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView container,
      @NonNull EditText etLat, @NonNull EditText etLon, @NonNull LinearLayout hesitoryLl,
      @NonNull StubHighlightBinding highLight, @NonNull RecyclerView hsRl,
      @NonNull RecyclerView jwdrl, @NonNull LinearLayout llContainer, @NonNull LinearLayout llStyle,
      @NonNull RelativeLayout rlTitleContainer, @NonNull TextView title,
      @NonNull TextView tvCancel, @NonNull TextView tvComplete, @NonNull TextView tvRebuild,
      @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.container = container;
    this.etLat = etLat;
    this.etLon = etLon;
    this.hesitoryLl = hesitoryLl;
    this.highLight = highLight;
    this.hsRl = hsRl;
    this.jwdrl = jwdrl;
    this.llContainer = llContainer;
    this.llStyle = llStyle;
    this.rlTitleContainer = rlTitleContainer;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvComplete = tvComplete;
    this.tvRebuild = tvRebuild;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no parent to build layout params from and the
   * layout_ attributes on the root are not applied.
   */
  @NonNull
  public static PopEditJwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopEditJwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new root itself; parent, when
    // given, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.pop_edit_jwd, parent, false);
    // Adding the root by hand keeps the return value pointing at the new tree. With attachToParent
    // true, parent must not be null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopEditJwdBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below; reaching the end of
    // the block means every required child was found.
    missingId: {
      id = R.id.container;
      ImageView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_lat;
      EditText etLat = ViewBindings.findChildViewById(rootView, id);
      if (etLat == null) {
        break missingId;
      }

      id = R.id.et_lon;
      EditText etLon = ViewBindings.findChildViewById(rootView, id);
      if (etLon == null) {
        break missingId;
      }

      id = R.id.hesitory_ll;
      LinearLayout hesitoryLl = ViewBindings.findChildViewById(rootView, id);
      if (hesitoryLl == null) {
        break missingId;
      }

      id = R.id.highLight;
      View highLight = ViewBindings.findChildViewById(rootView, id);
      if (highLight == null) {
        break missingId;
      }
      // The highlight binding is built before the later lookups, so if any of them fails this
      // object is dropped along with the others.
      StubHighlightBinding binding_highLight = StubHighlightBinding.bind(highLight);

      id = R.id.hs_rl;
      RecyclerView hsRl = ViewBindings.findChildViewById(rootView, id);
      if (hsRl == null) {
        break missingId;
      }

      id = R.id.jwdrl;
      RecyclerView jwdrl = ViewBindings.findChildViewById(rootView, id);
      if (jwdrl == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_style;
      LinearLayout llStyle = ViewBindings.findChildViewById(rootView, id);
      if (llStyle == null) {
        break missingId;
      }

      id = R.id.rl_title_container;
      RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleContainer == null) {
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

      // Throws ClassCastException if rootView is not a ConstraintLayout, since the cast is not
      // checked beforehand.
      return new PopEditJwdBinding((ConstraintLayout) rootView, container, etLat, etLon,
          hesitoryLl, binding_highLight, hsRl, jwdrl, llContainer, llStyle, rlTitleContainer, title,
          tvCancel, tvComplete, tvRebuild, view);
    }
    // Turns the int id into its resource name, such as com.melvenix.camera:id/et_lat, so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; lookups after it never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
