package com.melvenix.camera.page.video.edit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import cn.jzvd.JzvdStd
import com.blankj.utilcode.util.LogUtils
import com.melvenix.camera.R
import com.melvenix.camera.widget.WaterMarkBgView
import com.melvenix.wms.views.VDHLayout
import com.gd.glrecord.egl.texture.EglRenderView

/**
 * Edit-screen player with a second start button, startButton1, that gets the same play/pause icon
 * as startButton in most state changes.
 */
class EditVideoCustom : JzvdStd {

    // 控件
    val glRenderView by lazy { findViewById<EglRenderView>(R.id.glRenderView) }
    val dragView by lazy { findViewById<VDHLayout>(R.id.dragView) }
    val ivMarkBg by lazy { findViewById<WaterMarkBgView>(R.id.iv_mark_bg) }
    val startButton1 by lazy { findViewById<ImageView>(R.id.start1) }

    // 播放状态常量
    companion object {
        private const val STATE_CLOSED = 8
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    override fun getLayoutId(): Int {
        return R.layout.video_player_edit1
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Lazy lookups resolve here, after inflation, so the views exist. startButton1 forwards to
        // startButton, so both buttons run one click handler.
        startButton1.setOnClickListener {
            startButton.performClick()
        }
    }

    override fun init(context: Context?) {
        super.init(context)
    }

    override fun onCompletion() {
        super.onCompletion()
        posterImageView.visibility = View.GONE
    }

    override fun onStatePause() {
        super.onStatePause()
        startButton.setImageResource(R.drawable.jz_click_play_selector)
        startButton1.setImageResource(R.drawable.jz_click_play_selector)
    }

    /**
     * Left empty, so the parent's startDismissControlViewTimer behaviour never runs.
     */
    override fun startDismissControlViewTimer() {

    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        startButton.setImageResource(R.drawable.jz_click_pause_selector)
        startButton1.setImageResource(R.drawable.jz_click_pause_selector)
    }

    override fun dissmissControlView() {
        super.dissmissControlView()
        // Values 0, STATE_CLOSED and 7 skip the overlay update. In every other case it is posted,
        // so it runs after super.dissmissControlView returns and overrides visibilities set there.
        if (state != 0 && state != STATE_CLOSED && state != 7) {
            post {
                updateOverlayVisibility()
            }
        }
    }

    override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) {
        super.onVideoSizeChanged(videoWidth, videoHeight)
        LogUtils.d("EditVideoActivity", "Video size is 宽度：${videoWidth}高度：${videoHeight}rotation: $rotation")
    }

    override fun updateStartImage() {
        super.updateStartImage()
        // Each branch updates only one of the two buttons, so startButton and startButton1 can show
        // different icons after this call.
        if (state == 5) {
            startButton.setImageResource(R.drawable.jz_click_pause_selector)
        } else if (state == STATE_CLOSED) {
            startButton1.setImageResource(R.drawable.jz_click_play_selector)
        } else if (state == 7) {
            startButton1.setImageResource(R.drawable.jz_click_play_selector)
        } else {
            startButton.setImageResource(R.drawable.jz_click_play_selector)
        }
    }

    private fun updateOverlayVisibility() {

        // 隐藏 topContainer，screen 不为 2 时显示 bottomProgressBar
        topContainer.visibility = View.INVISIBLE

        if (screen != 2) {
            bottomProgressBar.visibility = View.VISIBLE
        }

    }

    override fun startVideo() {
        super.startVideo()
        bottomContainer.visibility = View.VISIBLE
        startButton.visibility = View.VISIBLE
        startButton.setImageResource(R.drawable.jz_click_pause_selector)
        startButton1.setImageResource(R.drawable.jz_click_pause_selector)

    }

    /**
     * No super call: only these five views change, and the two time-text arguments are ignored.
     */
    override fun setAllControlsVisiblity(bottomProgress: Int, currentTimeTextViewInt: Int, totalTimeTextViewInt: Int, bottomContainerInt: Int, startButtonInt: Int, loadingProgressBarInt: Int, thumbImageViewInt: Int) {
        topContainer.visibility = bottomProgress
        loadingProgressBar.visibility = bottomContainerInt
        posterImageView.visibility = startButtonInt
        bottomProgressBar.visibility = loadingProgressBarInt
        mRetryLayout.visibility = thumbImageViewInt

    }



}
