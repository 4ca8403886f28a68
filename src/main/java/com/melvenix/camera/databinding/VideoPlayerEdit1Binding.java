/*
 * Binds the twenty views of the video_player_edit1 layout under a RelativeLayout root. It has the
 * same playback children as VideoPlayerEditBinding plus five more required ones: dragView,
 * glRenderView, ivMarkBg, start1 and videoHandleLayout. inflate builds the tree and calls bind.
 * bind resolves all nineteen children in declaration order and stops at the first ID it cannot
 * find. Only a full set of children reaches the constructor, whose fields are final for the
 * binding's lifetime.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.WaterMarkBgView;
import com.melvenix.wms.views.VDHLayout;
import com.gd.glrecord.egl.texture.EglRenderView;

public final class VideoPlayerEdit1Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SeekBar bottomSeekProgress;

  @NonNull
  public final TextView current;

  /**
   * Typed with VDHLayout from a separate views package, so a replacement view in the layout under
   * this ID must keep that class or a subclass.
   */
  @NonNull
  public final VDHLayout dragView;

  /**
   * Typed with EglRenderView from the glrecord package. Like every child, a view with this ID of
   * another class breaks bind with ClassCastException.
   */
  @NonNull
  public final EglRenderView glRenderView;

  /**
   * Typed with the project's WaterMarkBgView; it must be present under iv_mark_bg or bind throws.
   */
  @NonNull
  public final WaterMarkBgView ivMarkBg;

  @NonNull
  public final RelativeLayout layoutBottom;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView poster;

  @NonNull
  public final TextView replayText;

  @NonNull
  public final TextView retryBtn;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final ImageView start;

  /**
   * A second ImageView with its own ID, separate from start; both are required, so removing either
   * from the layout makes bind throw.
   */
  @NonNull
  public final ImageView start1;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView total;

  @NonNull
  public final FrameLayout videoHandleLayout;

  /**
   * Copies the twenty references unchecked. Six ImageView-or-TextView pairs share types (for
   * example start and start1), so argument order alone decides which field gets which view.
   */
  public VideoPlayerEdit1Binding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull SeekBar bottomSeekProgress, @NonNull TextView current, @NonNull VDHLayout dragView,
      @NonNull EglRenderView glRenderView, @NonNull WaterMarkBgView ivMarkBg,
      @NonNull RelativeLayout layoutBottom, @NonNull RelativeLayout layoutTop,
      @NonNull ProgressBar loading, @NonNull ImageView poster, @NonNull TextView replayText,
      @NonNull TextView retryBtn, @NonNull LinearLayout retryLayout, @NonNull ImageView start,
      @NonNull ImageView start1, @NonNull LinearLayout startLayout,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView total,
      @NonNull FrameLayout videoHandleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.bottomSeekProgress = bottomSeekProgress;
    this.current = current;
    this.dragView = dragView;
    this.glRenderView = glRenderView;
    this.ivMarkBg = ivMarkBg;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.poster = poster;
    this.replayText = replayText;
    this.retryBtn = retryBtn;
    this.retryLayout = retryLayout;
    this.start = start;
    this.start1 = start1;
    this.startLayout = startLayout;
    this.surfaceContainer = surfaceContainer;
    this.total = total;
    this.videoHandleLayout = videoHandleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerEdit1Binding inflate(@NonNull LayoutInflater inflater) {
    // Gives the inflater no parent, so the root comes back detached and without layout parameters
    // derived from a container.
    return inflate(inflater, null, false);
  }

  /**
   * false keeps the inflater from attaching, so the root passed to bind is the layout's root.
   * Attaching is done here only when asked, and it needs a non-null parent.
   */
  @NonNull
  public static VideoPlayerEdit1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_player_edit1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is assigned to a typed local. Because findChildViewById is generic, a class
   * mismatch surfaces as ClassCastException rather than as the missing-ID error.
   */
  @NonNull
  public static VideoPlayerEdit1Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Breaking out skips the constructor call, and id keeps the ID of the failing lookup. For
    // example, with back, bottom_seek_progress and current present but dragView absent, the
    // message names R.id.dragView.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_seek_progress;
      SeekBar bottomSeekProgress = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeekProgress == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.dragView;
      VDHLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      // glRenderView is checked before iv_mark_bg. When both are missing, only glRenderView
      // appears in the exception.
      id = R.id.glRenderView;
      EglRenderView glRenderView = ViewBindings.findChildViewById(rootView, id);
      if (glRenderView == null) {
        break missingId;
      }

      id = R.id.iv_mark_bg;
      WaterMarkBgView ivMarkBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkBg == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      RelativeLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.poster;
      ImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.replay_text;
      TextView replayText = ViewBindings.findChildViewById(rootView, id);
      if (replayText == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      TextView retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.retry_layout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start1;
      ImageView start1 = ViewBindings.findChildViewById(rootView, id);
      if (start1 == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.video_handle_layout;
      FrameLayout videoHandleLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoHandleLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and the root cast throws
      // ClassCastException if the inspected view is not a RelativeLayout.
      return new VideoPlayerEdit1Binding((RelativeLayout) rootView, back, bottomSeekProgress,
          current, dragView, glRenderView, ivMarkBg, layoutBottom, layoutTop, loading, poster,
          replayText, retryBtn, retryLayout, start, start1, startLayout, surfaceContainer, total,
          videoHandleLayout);
    }
    // Reached only through a break, so id is always one of the nineteen IDs assigned above, and
    // getResourceName can resolve it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
