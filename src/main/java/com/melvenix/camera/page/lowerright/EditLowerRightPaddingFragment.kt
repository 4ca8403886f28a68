/*
 * Position tab: the arrows change LRData.offset of the shared lowerRightState one pixel at a time.
 * Reset takes the starting offset of the template list entry that matches the current state. A
 * collector shows the x and y values and raises a mask over the controls whenever the mark would
 * show nothing.
 */
package com.melvenix.camera.page.lowerright

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.gd.baselib.base.BaseFragment
import com.melvenix.camera.databinding.FragmentEditLowerRightPaddingBinding
import com.melvenix.camera.lowerright.LRData
import com.melvenix.camera.lowerright.Offset
import com.melvenix.camera.page.model.EditLowerRightModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The mark's distance from the lower-right corner (LRData.offset, in px), moved by the arrows.
 */
class EditLowerRightPaddingFragment : BaseFragment() {
    private val binding by lazy { FragmentEditLowerRightPaddingBinding.inflate(layoutInflater) }
    private val viewModel: EditLowerRightModel by activityViewModels()

    override fun bindingRoot(): View = binding.root

    override fun initView(view: View?) {
        binding.leftRightText.text = "左右"
        binding.upDownText.text = "上下"
        // One pixel a step; holding repeats.
        binding.leftArrow.setOnRepeatClickListener { move(-1, 0) }
        binding.rightArrow.setOnRepeatClickListener { move(1, 0) }
        binding.upArrow.setOnRepeatClickListener { move(0, -1) }
        binding.downArrow.setOnRepeatClickListener { move(0, 1) }
        binding.resetText.setOnClickListener {
            val state = viewModel.lowerRightState
            // Back to the offset the template starts with in the template list.
            val offset = EditLowerRightMarkFragment().buildDataList()
                .firstOrNull { it.sameItem(state.value) }?.offset ?: LRData("", "", template = 0).offset
            state.value = state.value.copy(offset = offset)
        }
        // With no template and no code nothing shows, so there is nothing to move.
        binding.maskLayer.setOnClickListener { }
        lifecycleScope.launch {
            viewModel.lowerRightState.collectLatest {
                // The mask covers the arrows for template 0 or -2 while the code is off. For
                // example, template 3 with the code off hides the mask.
                binding.maskLayer.isVisible = (it.template == 0 || it.template == -2) && !it.secure.enabled
                binding.xValue.text = it.offset.xOffset.toString()
                binding.yValue.text = it.offset.yOffset.toString()
            }
        }
    }

    override fun initData(context: Context?) {
    }

    /**
     * Read and written through the same state, so for example (10, 10) with the up arrow becomes
     * (10, 9).
     */
    private fun move(dx: Int, dy: Int) {
        val state = viewModel.lowerRightState
        val offset = state.value.offset
        state.value = state.value.copy(offset = Offset(offset.xOffset + dx, offset.yOffset + dy))
    }
}
