/*
 * Anti-fake code tab. Each control builds a new LRData from the current value of the activity's
 * shared lowerRightState and assigns it back. One collector writes every new state into the
 * switch, the code, the title and the spacing count. The views are set only from that flow, so
 * this tab and the preview always show the same state, which the activity saves only on complete.
 */
package com.melvenix.camera.page.lowerright

import android.content.Context
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.gd.baselib.base.BaseFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.melvenix.camera.databinding.FragmentEditLowerRightCodeBinding
import com.melvenix.camera.lowerright.LRData
import com.melvenix.camera.lowerright.LRSecure
import com.melvenix.camera.lowerright.Offset
import com.melvenix.camera.page.model.EditLowerRightModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The anti-fake code: on/off, its text and title (through their popups), a random code, the
 * letter spacing (textW) and the code's offset from the mark.
 */
class EditLowerRightCodeFragment : BaseFragment() {
    private val binding by lazy { FragmentEditLowerRightCodeBinding.inflate(layoutInflater) }
    private val viewModel: EditLowerRightModel by activityViewModels()

    override fun bindingRoot(): View = binding.root

    override fun initView(view: View?) {
        // The collector below also sets isChecked. When that fires this listener, it writes
        // enabled with the value the state already has.
        binding.codeSwitch.setOnCheckedChangeListener { _, isChecked ->
            updateSecure { copy(enabled = isChecked) }
        }
        binding.etCode.setOnClickListener {
            // The pop starts from the current code, and its callback stores the edited text as a
            // new secure value.
            showPop(EditLowerRightSecurityCodePop(requireContext(), secure.secureCode) {
                updateSecure { copy(secureCode = it) }
            })
        }
        binding.etTitle.setOnClickListener {
            showPop(EditLowerRightSecurityTitlePop(requireContext(), secure.title) {
                updateSecure { copy(title = it) }
            })
        }
        binding.tvRandom.setOnClickListener {
            // Replaces only the code. The title, the switch and the offset stay.
            updateSecure { copy(secureCode = EditLowerRightModel.generateSecureCode(14)) }
        }
        // One pixel a step; holding repeats.
        binding.arrowLeft.setOnRepeatClickListener { moveCode(-1, 0) }
        binding.arrowRight.setOnRepeatClickListener { moveCode(1, 0) }
        binding.arrowUp.setOnRepeatClickListener { moveCode(0, -1) }
        binding.arrowDown.setOnRepeatClickListener { moveCode(0, 1) }
        binding.addPadding.setOnRepeatClickListener { update { copy(textW = textW + 1) } }
        // Spacing never goes below 0. At 0, the minus button leaves it at 0.
        binding.deletePadding.setOnRepeatClickListener { update { copy(textW = (textW - 1).coerceAtLeast(0)) } }
        binding.tvReset.setOnClickListener {
            // Reset clears the spacing and the code's offset. The code, the title and the switch
            // are kept.
            update { copy(textW = 0, secure = secure.copy(offset = Offset(0, 0))) }
        }
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, so the views follow every change made by any
            // tab while the fragment exists.
            viewModel.lowerRightState.collectLatest {
                binding.codeSwitch.isChecked = it.secure.enabled
                binding.etCode.text = it.secure.secureCode
                binding.etTitle.text = it.secure.title
                binding.itemCodeTextPadding.text = it.textW.toString()
            }
        }
    }

    override fun initData(context: Context?) {
    }

    /**
     * Read fresh on each call, so the popups always start from the latest state.
     */
    private val secure get() = viewModel.lowerRightState.value.secure

    private fun update(change: LRData.() -> LRData) {
        // A read-modify-write of the whole state. The change block receives the current LRData and
        // returns its replacement.
        viewModel.lowerRightState.value = viewModel.lowerRightState.value.change()
    }

    private fun updateSecure(change: LRSecure.() -> LRSecure) {
        update { copy(secure = secure.change()) }
    }

    private fun moveCode(dx: Int, dy: Int) {
        // For example, offset (3, -2) with the right arrow becomes (4, -2). Negative y moves up.
        updateSecure { copy(offset = Offset(offset.xOffset + dx, offset.yOffset + dy)) }
    }

    private fun showPop(pop: BasePopupView) {
        XPopup.Builder(requireContext()).asCustom(pop).show()
    }
}
