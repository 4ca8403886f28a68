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
 * as l_3 in most state changes.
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
        // l_3, so both buttons run one click handler.
        startButton1.setOnClickListener {
            l_3.performClick()
        }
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
        startButton1.setImageResource(R.drawable.jz_click_play_selector)
    }

    /**
     * Left empty, so the parent's O0 behaviour never runs.
     */
    override fun O0() {

    }

    override fun D() {
        super.D()
        l_3.setImageResource(R.drawable.jz_click_pause_selector)
        startButton1.setImageResource(R.drawable.jz_click_pause_selector)
    }

    override fun D0() {
        super.D0()
        // Values 0, STATE_CLOSED and 7 skip the overlay update. In every other case it is posted,
        // so it runs after super.D0 returns and overrides visibilities set there.
        if (a != 0 && a != STATE_CLOSED && a != 7) {
            post {
                updateOverlayVisibility()
            }
        }
    }

    override fun H(videoWidth: Int, videoHeight: Int) {
        super.H(videoWidth, videoHeight)
        LogUtils.d("EditVideoActivity", "Video size is 宽度：${videoWidth}高度：${videoHeight}rotation: $rotation")
    }

    override fun Q0() {
        super.Q0()
        // Each branch updates only one of the two buttons, so l_3 and startButton1 can show
        // different icons after this call.
        if (a == 5) {
            l_3.setImageResource(R.drawable.jz_click_pause_selector)
        } else if (a == STATE_CLOSED) {
            startButton1.setImageResource(R.drawable.jz_click_play_selector)
        } else if (a == 7) {
            startButton1.setImageResource(R.drawable.jz_click_play_selector)
        } else {
            l_3.setImageResource(R.drawable.jz_click_play_selector)
        }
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
        startButton1.setImageResource(R.drawable.jz_click_pause_selector)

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
