/*
 * Wraps a JzvdStd player with its own layout. Each overridden callback runs the parent first and
 * then fixes views: startButton's play/pause icon, the poster after completion, and the top bar
 * after dismissal. setAllControlsVisiblity replaces the parent's version with its own view
 * mapping.
 */
package com.melvenix.camera.page.video.edit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.jzvd.JzvdStd
import com.blankj.utilcode.util.LogUtils
import com.melvenix.camera.R

class PlayVideoCustom : JzvdStd {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    override fun getLayoutId(): Int {
        return R.layout.video_player_edit
    }
    override fun init(context: Context?) {
        super.init(context)
    }

    override fun onCompletion() {
        super.onCompletion()
        // Runs after the parent's completion handling, so the poster ends hidden whatever the
        // parent set.
        posterImageView.visibility = View.GONE
    }

    override fun onStatePause() {
        super.onStatePause()
        startButton.setImageResource(R.drawable.jz_click_play_selector)
    }

    /**
     * Left empty, so the parent's startDismissControlViewTimer behaviour never runs.
     */
    override fun startDismissControlViewTimer() {

    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        startButton.setImageResource(R.drawable.jz_click_pause_selector)

    }

    override fun dissmissControlView() {
        super.dissmissControlView()
        // Values 0, 8 and 7 skip the overlay update. Posting delays it until after super.dissmissControlView has
        // set its own visibilities.
        if (state != 0 && state != 8 && state != 7) {
            post {
                updateOverlayVisibility()
            }
        }
    }

    override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int) {
        super.onVideoSizeChanged(videoWidth, videoHeight)
        LogUtils.d("EditVideoActivity", "Video size is 宽度：${videoWidth}高度：${videoHeight}rotation: $rotation")
    }


    /**
     * Called only from the runnable posted in dissmissControlView, so it runs on the UI thread
     * after that dismissal.
     */
    private fun updateOverlayVisibility() {

        // 隐藏 topContainer，screen 不为 2 时显示 bottomProgressBar
        topContainer.visibility = View.INVISIBLE

        if (screen != 2) {
            bottomProgressBar.visibility = View.VISIBLE
        }

    }

    override fun startVideo() {
        super.startVideo()
        // Bottom bar and start button are forced visible with the pause icon, whatever
        // super.startVideo left them as.
        bottomContainer.visibility = View.VISIBLE
        startButton.visibility = View.VISIBLE
        startButton.setImageResource(R.drawable.jz_click_pause_selector)


    }

    /**
     * The first value goes to topContainer, the fourth to loadingProgressBar, the fifth to
     * posterImageView, the sixth to bottomProgressBar and the seventh to mRetryLayout; the
     * parent's version is not called.
     */
    override fun setAllControlsVisiblity(bottomProgress: Int, currentTimeTextViewInt: Int, totalTimeTextViewInt: Int, bottomContainerInt: Int, startButtonInt: Int, loadingProgressBarInt: Int, thumbImageViewInt: Int) {
        topContainer.visibility = bottomProgress
        loadingProgressBar.visibility = bottomContainerInt
        posterImageView.visibility = startButtonInt
        bottomProgressBar.visibility = loadingProgressBarInt
        mRetryLayout.visibility = thumbImageViewInt

    }



}
