/*
 * Customizes the JzvdStd player with its own layout and keeps the start button's icon in step with
 * the player state, a play icon when paused and a pause icon while playing. It reports an event
 * each time playback starts. The bottom bar and start button stay on screen, because startVideo
 * forces them visible and setAllControlsVisiblity never touches them.
 */
package com.melvenix.camera.page.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.jzvd.JzvdStd
import com.melvenix.camera.R
import com.melvenix.camera.utils.ReporterUtil

class AGVideoCustom(context: Context, attributeSet: AttributeSet):JzvdStd(context, attributeSet){
    override fun getLayoutId(): Int {
        return R.layout.video_player_custom
    }

    override fun onStatePause() {
        super.onStatePause()
        startButton.setImageResource(R.drawable.jz_click_play_selector)
    }

    override fun onStatePlaying() {
        super.onStatePlaying()
        startButton.setImageResource(R.drawable.jz_click_pause_selector)
    }

    override fun startVideo() {
        super.startVideo()
        ReporterUtil.reportEvent("video.bofang.CK")
        // These two are forced visible here because setAllControlsVisiblity below never sets
        // bottomContainer or startButton, so nothing in this class hides them again.
        bottomContainer.visibility = View.VISIBLE
        startButton.visibility = View.VISIBLE
        startButton.setImageResource(R.drawable.jz_click_pause_selector)
    }

    override fun dissmissControlView() {
        super.dissmissControlView()
        // For state equal to 0, 8 or 7 nothing extra happens. Otherwise the reset is posted, so it
        // runs after super.dissmissControlView() returns and wins over whatever visibility that call set.
        if (state == 0
            || state == 8
            || state == 7) {
        } else {
            post{
                resetControlsVisibility(this)
            }
        }
    }

    override fun onCompletion() {
        super.onCompletion()
        posterImageView.visibility = View.GONE
    }

    private fun resetControlsVisibility(video: AGVideoCustom) {
        video.apply {
            topContainer.visibility = View.INVISIBLE
            // bottomProgressBar stays as it is when screen is 2.
            if (screen != 2) {
                bottomProgressBar.visibility = View.VISIBLE
            }
        }
    }

    /*
    * 控制组件是否可见
    * */
    override fun setAllControlsVisiblity(
        rVisibility: Int,
        q: Int,
        t: Int,
        uVisibility: Int,
        wVisibility: Int,
        tVisibility: Int,
        fVisibility: Int
    ) {
        // Only five of the seven arguments are applied; q and t are ignored, and startButton and
        // bottomContainer keep their current visibility.
        topContainer.visibility = rVisibility
        loadingProgressBar.visibility = uVisibility
        posterImageView.visibility = wVisibility
        bottomProgressBar.visibility = tVisibility
        mRetryLayout.visibility = fVisibility
    }

    /**
     * Left empty, so the timer that would hide the controls after a delay is never started from
     * this player.
     */
    override fun startDismissControlViewTimer() {}
}
