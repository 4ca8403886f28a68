/*
 * Collects the required child views of the activity_video_preview layout into one holder with a
 * typed final field per view, so callers skip repeated lookups. The usual path is inflate, which
 * builds the view tree and passes its root to bind; bind finds each child by id and hands them all
 * to the constructor. bind can also wrap a tree inflated elsewhere. If any child is absent, bind
 * throws rather than return a holder with a null field.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.page.video.AGVideoCustom;
import com.melvenix.camera.widget.ClickTransparentImage;
import com.melvenix.camera.widget.ClickTransparentTextView;

public final class ActivityVideoPreviewBinding implements ViewBinding {
  /**
   * The same object that was given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final ClickTransparentImage ivSure;

  @NonNull
  public final ClickTransparentTextView tvRephotograph;

  @NonNull
  public final ClickTransparentTextView tvShare;

  @NonNull
  public final AGVideoCustom videoViewer;

  /**
   * Stores the views as given without checking them; only the bind path guarantees that none is
   * null.
   */
  public ActivityVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPreview, @NonNull ClickTransparentImage ivSure,
      @NonNull ClickTransparentTextView tvRephotograph,
      @NonNull ClickTransparentTextView tvShare, @NonNull AGVideoCustom videoViewer) {
    this.rootView = rootView;
    this.clPreview = clPreview;
    this.ivSure = ivSure;
    this.tvRephotograph = tvRephotograph;
    this.tvShare = tvShare;
    this.videoViewer = videoViewer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no parent to build layout params from,
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies the
    // root's layout params; attaching happens in addView below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is reassigned before each search, so after a break it still holds the id that failed; if
    // iv_sure and tv_share were both absent, the message names iv_sure because it is checked
    // first.
    missingId: {
      id = R.id.cl_preview;
      // The search covers views below rootView, not rootView itself, and the result is cast to the
      // declared type, so a view with this id but another class throws ClassCastException.
      ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
      if (clPreview == null) {
        break missingId;
      }

      id = R.id.iv_sure;
      ClickTransparentImage ivSure = ViewBindings.findChildViewById(rootView, id);
      if (ivSure == null) {
        break missingId;
      }

      id = R.id.tv_rephotograph;
      ClickTransparentTextView tvRephotograph = ViewBindings.findChildViewById(rootView, id);
      if (tvRephotograph == null) {
        break missingId;
      }

      id = R.id.tv_share;
      ClickTransparentTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.video_viewer;
      AGVideoCustom videoViewer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewer == null) {
        break missingId;
      }

      return new ActivityVideoPreviewBinding((ConstraintLayout) rootView, clPreview, ivSure,
          tvRephotograph, tvShare, videoViewer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
