package com.melvenix.camera.page.video.edit

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.jzvd.JzvdStd
import com.blankj.utilcode.util.LogUtils
import com.melvenix.camera.R

/**
 * Mirrors EditVideoCustom without startButton1, using layout video_player_edit.
 */
class PlayVideoCustom : JzvdStd {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    override fun getLayoutId(): Int {
        return R.layout.video_player_edit
    }
    override fun s(context: Context?) {
        super.s(context)
    }

    override fun t() {
        super.t()
        W0.visibility = View.GONE
    }

    override fun C() {
        super.C()
        l_3.setImageResource(R.drawable.jz_click_play_selector)
    }

    /**
     * Left empty, so the parent's O0 behaviour never runs.
     */
    override fun O0() {

    }

    override fun D() {
        super.D()
        l_3.setImageResource(R.drawable.jz_click_pause_selector)

    }

    override fun D0() {
        super.D0()
        // Values 0, 8 and 7 skip the overlay update. Posting delays it until after super.D0 has
        // set its own visibilities.
        if (a != 0 && a != 8 && a != 7) {
            post {
                updateOverlayVisibility()
            }
        }
    }

    override fun H(videoWidth: Int, videoHeight: Int) {
        super.H(videoWidth, videoHeight)
        LogUtils.d("EditVideoActivity", "Video size is 宽度：${videoWidth}高度：${videoHeight}rotation: $rotation")
    }


    private fun updateOverlayVisibility() {

        // 隐藏 r，b 不为 2 时显示 T0
        r.visibility = View.INVISIBLE

        if (b != 2) {
            T0.visibility = View.VISIBLE
        }

    }

    override fun b0() {
        super.b0()
        s.visibility = View.VISIBLE
        l_3.visibility = View.VISIBLE
        l_3.setImageResource(R.drawable.jz_click_pause_selector)


    }

    /**
     * No super call: only these five views change, and the two time-text arguments are ignored.
     */
    override fun L0(bottomProgress: Int, currentTimeTextViewInt: Int, totalTimeTextViewInt: Int, bottomContainerInt: Int, startButtonInt: Int, loadingProgressBarInt: Int, thumbImageViewInt: Int) {
        r.visibility = bottomProgress
        U0.visibility = bottomContainerInt
        W0.visibility = startButtonInt
        T0.visibility = loadingProgressBarInt
        f1.visibility = thumbImageViewInt

    }



}
