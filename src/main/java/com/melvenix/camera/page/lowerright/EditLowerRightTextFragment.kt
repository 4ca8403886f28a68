/*
 * Shows the current template's title and user name as read-only fields, each with a length counter
 * against the template's limits, and edits them through a popup. The fragment collects the shared
 * lower-right state and rebinds on each emission. A confirmed popup writes a new LRData copy back
 * to that state, and that write triggers the rebind.
 */
package com.melvenix.camera.page.lowerright

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.gd.baselib.base.BaseFragment
import com.melvenix.camera.databinding.FragmentEditLowerRightTextBinding
import com.melvenix.camera.lowerright.LRData
import com.melvenix.camera.page.model.EditLowerRightModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Shows the lines of the current template. The fields only display them; a tap opens
 * [EditLowerRightTextPop], whose result goes into the shared state.
 */
class EditLowerRightTextFragment : BaseFragment() {
    private val binding by lazy { FragmentEditLowerRightTextBinding.inflate(layoutInflater) }
    private val viewModel: EditLowerRightModel by activityViewModels()

    override fun bindingRoot(): View = binding.root

    override fun initView(view: View?) {
        // With focus off, a tap runs the click listener and opens the popup, not the keyboard in
        // the field.
        binding.titleEdit.isFocusable = false
        binding.userNameEdit.isFocusable = false
        binding.titleEdit.setOnClickListener { editText() }
        binding.userNameEdit.setOnClickListener { editText() }
        lifecycleScope.launch {
            viewModel.lowerRightState.collectLatest { bindText(it) }
        }
    }

    override fun initData(context: Context?) {
    }

    @SuppressLint("SetTextI18n")
    private fun bindText(data: LRData) {
        // Templates without a rule (none, image, placeholder) have no text to edit.
        val rule = LRRule.ruleForTemplate(data.template)
        binding.noTipsText.isVisible = rule == null
        binding.titleEdit.isVisible = rule != null
        binding.titleNumText.isVisible = rule != null
        // The user name row shows only when a rule exists and has a user name; a null rule gives
        // false.
        binding.userNameEdit.isVisible = rule?.hasUserName == true
        binding.userNameNumText.isVisible = rule?.hasUserName == true
        if (rule == null) {
            binding.noTipsText.text = "当前样式没有可编辑的文字"
            return
        }
        binding.titleEdit.setText(data.title)
        // For example, a 6-character title under a maxLen of 12 reads "6/12字".
        binding.titleNumText.text = "${data.title.length}/${rule.maxLen}字"
        binding.userNameEdit.setText(data.userName)
        binding.userNameNumText.text = "${data.userName.length}/${rule.userMaxLen}字"
    }

    private fun editText() {
        lifecycleScope.launch {
            val state = viewModel.lowerRightState
            // A null result means the popup was dismissed, and nothing changes.
            val text = EditLowerRightTextPop(requireContext(), state.value, keyboard = true)
                .showWithResult() ?: return@launch
            // A null name from the popup becomes an empty user name. The copy is made from
            // state.value as it is when the popup returns, so other changes made while it was open
            // are kept.
            state.value = state.value.copy(title = text.text, userName = text.name ?: "")
        }
    }
}
