/*
 * Opacity tab: EditLowerRightPercentFragment(10, 100) runs the slider, step and reset logic, and
 * this class maps it to LRData.alpha and labels the two ends.
 */
package com.melvenix.camera.page.lowerright

import android.view.View
import com.melvenix.camera.databinding.FragmentEditLowerRightAlphaBinding
import com.melvenix.camera.lowerright.LRData

/**
 * The mark's opacity (LRData.alpha) from 10% to 100%, set by the seek bar or one percent a step.
 */
class EditLowerRightAlphaFragment : EditLowerRightPercentFragment(10, 100) {
    private val binding by lazy { FragmentEditLowerRightAlphaBinding.inflate(layoutInflater) }
    override val views by lazy {
        with(binding) { Views(seekBar, smallText, bigText, resetText, maskLayerView, tabPText) }
    }

    override fun bindingRoot(): View = binding.root

    override fun initView(view: View?) {
        binding.smallText.text = "淡"
        binding.bigText.text = "浓"
        super.initView(view)
    }

    override fun LRData.percent() = alpha

    /**
     * Returns a new LRData rather than changing the old one, so the shared state gets a new value.
     */
    override fun LRData.withPercent(value: Float) = copy(alpha = value)
}
