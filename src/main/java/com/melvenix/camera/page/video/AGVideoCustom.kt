package com.melvenix.camera.page.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.jzvd.JzvdStd
import com.melvenix.camera.R
import com.melvenix.camera.utils.ReporterUtil

/**
 * Player view built on JzvdStd that swaps in its own layout and overrides several of its hooks.
 */
class AGVideoCustom(context: Context, attributeSet: AttributeSet):JzvdStd(context, attributeSet){
    override fun getLayoutId(): Int {
        return R.layout.video_player_custom
    }

    override fun C() {
        super.C()
        l_3.setImageResource(R.drawable.jz_click_play_selector)
    }

    override fun D() {
        super.D()
        l_3.setImageResource(R.drawable.jz_click_pause_selector)
    }

    override fun b0() {
        super.b0()
        ReporterUtil.reportEvent("video.bofang.CK")
        s.visibility = View.VISIBLE
        l_3.visibility = View.VISIBLE
        l_3.setImageResource(R.drawable.jz_click_pause_selector)
    }

    override fun D0() {
        super.D0()
        // For a equal to 0, 8 or 7 nothing extra happens. Otherwise the reset is posted, so it
        // runs after super.D0() returns and wins over whatever visibility that call set.
        if (a == 0
            || a == 8
            || a == 7) {
        } else {
            post{
                resetControlsVisibility(this)
            }
        }
    }

    override fun t() {
        super.t()
        W0.visibility = View.GONE
    }

    private fun resetControlsVisibility(video: AGVideoCustom) {
        video.apply {
            r.visibility = View.INVISIBLE
            // T0 stays as it is when b is 2.
            if (b != 2) {
                T0.visibility = View.VISIBLE
            }
        }
    }

    /*
    * 控制组件是否可见
    * */
    override fun L0(
        rVisibility: Int,
        q: Int,
        t: Int,
        uVisibility: Int,
        wVisibility: Int,
        tVisibility: Int,
        fVisibility: Int
    ) {
        // q and t are ignored. Only these five views take the given visibility.
        r.visibility = rVisibility
        U0.visibility = uVisibility
        W0.visibility = wVisibility
        T0.visibility = tVisibility
        f1.visibility = fVisibility
    }

    /**
     * Left empty so the base implementation never runs.
     */
    override fun O0() {}
}
