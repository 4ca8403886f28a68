package com.melvenix.camera.page.lowerright

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.gd.baselib.base.BaseFragment
import com.melvenix.camera.databinding.FragmentEditLowerRightScaleBinding
import com.melvenix.camera.page.model.EditLowerRightModel
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The mark's size (LRData.scale) from 50% to 200%, set by the seek bar or one percent a step.
 */
class EditLowerRightScaleFragment : BaseFragment() {
    private val binding by lazy { FragmentEditLowerRightScaleBinding.inflate(layoutInflater) }
    private val viewModel: EditLowerRightModel by activityViewModels()

    override fun bindingRoot(): View = binding.root

    override fun initView(view: View?) {
        binding.title.text = "大小"
        binding.smallText.text = "小"
        binding.bigText.text = "大"
        // Progress p is the scale (p + 50)%.
        binding.seekBarX.max = 150
        binding.seekBarX.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) setPercent(progress + 50)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.smallText.setOnRepeatClickListener { setPercent(binding.seekBarX.progress + 49) }
        binding.bigText.setOnRepeatClickListener { setPercent(binding.seekBarX.progress + 51) }
        binding.resetText.setOnClickListener { setPercent(100) }
        // With no template and no code nothing shows, so there is nothing to scale.
        binding.maskLayer.setOnClickListener { }
        lifecycleScope.launch {
            viewModel.lowerRightState.collectLatest {
                binding.maskLayer.isVisible = (it.template == 0 || it.template == -2) && !it.secure.enabled
                showPercent((it.scale * 100).roundToInt())
            }
        }
    }

    override fun initData(context: Context?) {
    }

    private fun setPercent(percent: Int) {
        val state = viewModel.lowerRightState
        state.value = state.value.copy(scale = percent.coerceIn(50, 200) / 100f)
    }

    @SuppressLint("SetTextI18n")
    private fun showPercent(percent: Int) {
        binding.seekBarX.progress = percent - 50
        binding.tabPercent.text = "$percent%"
    }
}
