package com.melvenix.camera.page.lowerright

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.gd.baselib.base.BaseFragment
import com.melvenix.camera.databinding.FragmentEditLowerRightAlphaBinding
import com.melvenix.camera.page.model.EditLowerRightModel
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The mark's opacity (LRData.alpha) from 10% to 100%, set by the seek bar or one percent a step.
 */
class EditLowerRightAlphaFragment : BaseFragment() {
    private val binding by lazy { FragmentEditLowerRightAlphaBinding.inflate(layoutInflater) }
    private val viewModel: EditLowerRightModel by activityViewModels()

    override fun bindingRoot(): View = binding.root

    override fun initView(view: View?) {
        binding.smallText.text = "淡"
        binding.bigText.text = "浓"
        // Progress p is the opacity (p + 10)%.
        binding.seekBar.max = 90
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) setPercent(progress + 10)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.smallText.setOnRepeatClickListener { setPercent(binding.seekBar.progress + 9) }
        binding.bigText.setOnRepeatClickListener { setPercent(binding.seekBar.progress + 11) }
        binding.resetText.setOnClickListener { setPercent(100) }
        // With no template and no code nothing shows, so there is nothing to fade.
        binding.maskLayerView.setOnClickListener { }
        lifecycleScope.launch {
            viewModel.lowerRightState.collectLatest {
                binding.maskLayerView.isVisible = (it.template == 0 || it.template == -2) && !it.secure.enabled
                showPercent((it.alpha * 100).roundToInt())
            }
        }
    }

    override fun initData(context: Context?) {
    }

    private fun setPercent(percent: Int) {
        val state = viewModel.lowerRightState
        state.value = state.value.copy(alpha = percent.coerceIn(10, 100) / 100f)
    }

    @SuppressLint("SetTextI18n")
    private fun showPercent(percent: Int) {
        binding.seekBar.progress = percent - 10
        binding.tabPText.text = "$percent%"
    }
}
