/*
 * Binds the scale layout to the shared percent tab. It sets the title and step labels, then lets
 * the base class wire the seek bar, the steps and the reset to LRData.scale, bounded to 50–200%.
 */
package com.melvenix.camera.page.lowerright

import android.view.View
import com.melvenix.camera.databinding.FragmentEditLowerRightScaleBinding
import com.melvenix.camera.lowerright.LRData

/**
 * The mark's size (LRData.scale) from 50% to 200%, set by the seek bar or one percent a step.
 */
class EditLowerRightScaleFragment : EditLowerRightPercentFragment(50, 200) {
    private val binding by lazy { FragmentEditLowerRightScaleBinding.inflate(layoutInflater) }
    override val views by lazy {
        with(binding) { Views(seekBarX, smallText, bigText, resetText, maskLayer, tabPercent) }
    }

    override fun bindingRoot(): View = binding.root

    override fun initView(view: View?) {
        binding.title.text = "大小"
        binding.smallText.text = "小"
        binding.bigText.text = "大"
        super.initView(view)
    }

    /**
     * The scale is a fraction. 1.0 shows as 100%, and a step up from there stores 1.01.
     */
    override fun LRData.percent() = scale

    override fun LRData.withPercent(value: Float) = copy(scale = value)
}
