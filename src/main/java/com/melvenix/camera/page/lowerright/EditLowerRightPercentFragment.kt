package com.melvenix.camera.page.lowerright

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.gd.baselib.base.BaseFragment
import com.melvenix.camera.lowerright.LRData
import com.melvenix.camera.page.model.EditLowerRightModel
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A percentage of the mark from [min]% to [max]%, set by the seek bar (progress p is (p + min)%), by the small and
 * big texts one percent a step, or reset to 100%.
 */
abstract class EditLowerRightPercentFragment(private val min: Int, private val max: Int) : BaseFragment() {
    private val viewModel: EditLowerRightModel by activityViewModels()

    /** The tab's views; maskLayer covers it while nothing shows. */
    protected class Views(
        val seekBar: SeekBar, val smallText: View, val bigText: View, val resetText: View,
        val maskLayer: View, val percentText: TextView
    )

    protected abstract val views: Views

    /** This tab's value of the mark, as a fraction. */
    protected abstract fun LRData.percent(): Float

    /** The mark with this tab's value set to [value] (a fraction). */
    protected abstract fun LRData.withPercent(value: Float): LRData

    override fun initView(view: View?) {
        val views = views
        views.seekBar.max = max - min
        views.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) setPercent(progress + min)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        views.smallText.setOnRepeatClickListener { setPercent(views.seekBar.progress + min - 1) }
        views.bigText.setOnRepeatClickListener { setPercent(views.seekBar.progress + min + 1) }
        views.resetText.setOnClickListener { setPercent(100) }
        // With no template and no code nothing shows, so there is nothing to change.
        views.maskLayer.setOnClickListener { }
        lifecycleScope.launch {
            viewModel.lowerRightState.collectLatest {
                views.maskLayer.isVisible = (it.template == 0 || it.template == -2) && !it.secure.enabled
                showPercent((it.percent() * 100).roundToInt())
            }
        }
    }

    override fun initData(context: Context?) {
    }

    private fun setPercent(percent: Int) {
        val state = viewModel.lowerRightState
        state.value = state.value.withPercent(percent.coerceIn(min, max) / 100f)
    }

    @SuppressLint("SetTextI18n")
    private fun showPercent(percent: Int) {
        views.seekBar.progress = percent - min
        views.percentText.text = "$percent%"
    }
}
