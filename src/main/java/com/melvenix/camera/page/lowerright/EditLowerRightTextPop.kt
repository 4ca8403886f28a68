/*
 * Shows a centered popup that edits the title and, for some templates, the user name of an LRData,
 * and returns the edited values as an LRText. onCreate looks up the LRRule for data.template and
 * closes at once if there is none. Otherwise it shows the user-name field only when the rule asks
 * for one, attaches watchers that cut input to the maximum length and refresh the counters, and
 * then fills the fields from data. The complete button checks the minimum lengths before passing
 * an LRText to finishWithResult. showWithResult stores the coroutine in resultWaiter and shows the
 * popup, suspending the caller until it is resumed.
 */
package com.melvenix.camera.page.lowerright

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.databinding.PopEditLowerRightTextBinding
import com.melvenix.camera.lowerright.LRData
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.utils.visible
import com.melvenix.wms.core.VBCenterPop
import kotlin.coroutines.suspendCoroutine
import com.lxj.xpopup.XPopup

/**
 * A focusIndex of -1 puts the title cursor at the end. The keyboard flag is passed to the builder
 * as its request-focus option.
 */
@SuppressLint("ViewConstructor")
class EditLowerRightTextPop(
    context: Context,
    val data: LRData,
    val focusIndex: Int = -1,
    val keyboard:Boolean
) : VBCenterPop<PopEditLowerRightTextBinding, LRText>(context, PopEditLowerRightTextBinding::inflate) {
    private val binding get() = this.viewBinding

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        // Templates outside 1–17 have no rule, so the popup closes before any field is set up.
        val rule = LRRule.ruleForTemplate(data.template)
        if (rule == null) {
            dismiss()
            return
        }
        val binding = this.binding
        if (rule.hasUserName) {
            binding.tvNoTips.gone()
            binding.etTitle.visible()
            binding.tvTitleNum.visible()
            binding.etUserName.visible()
            binding.tvUserNameNum.visible()
            binding.etUserName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, pos: Int, before: Int, count: Int) {
                }

                override fun onTextChanged(text: CharSequence?, pos: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    if (editable == null) {
                        return
                    }
                    // Rule 5 keeps the default userMaxLen of 16, so pasting 20 characters keeps
                    // the first 16. The nested setText runs this watcher again, which then only
                    // refreshes the counter.
                    if (editable.length > rule.userMaxLen) {
                        binding.etUserName.setText(editable.subSequence(0, rule.userMaxLen).toString())
                        binding.etUserName.setSelection(binding.etUserName.text.length)
                    }
                    binding.tvUserNameNum.setText("${binding.etUserName.text.length}/${rule.userMaxLen}字")
                }
            })
        } else {
            binding.tvNoTips.gone()
            binding.etTitle.visible()
            binding.tvTitleNum.visible()
            binding.etUserName.gone()
            binding.tvUserNameNum.gone()
        }
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, pos: Int, before: Int, count: Int) {
            }

            override fun onTextChanged(text: CharSequence?, pos: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                if (editable == null) {
                    return
                }
                // For template 6, maxLen is 2, so typing a third character cuts the text back to
                // two. setSelection then places the cursor after the kept text.
                if (editable.length > rule.maxLen) {
                    binding.etTitle.setText(editable.subSequence(0, rule.maxLen).toString())
                    binding.etTitle.setSelection(binding.etTitle.text.length)
                }
                binding.tvTitleNum.setText("${binding.etTitle.text.length}/${rule.maxLen}字")
            }
        })
        // The fields are filled only after the watchers are attached, so an over-long stored title
        // is cut and the counters start out correct.
        binding.etTitle.setText(data.title)
        binding.etUserName.setText(data.userName)
        // The selection is set on the title after any cutting, so a focusIndex beyond that length
        // makes setSelection throw.
        if (focusIndex == -1) {
            binding.etTitle.setSelection(binding.etTitle.text.length)
        } else {
            binding.etTitle.setSelection(focusIndex)
        }
        binding.etTitle.requestFocus()
        binding.tvCancel.singleClick {
            dismiss()
        }
        // The button is made unclickable while the handler runs. The finally block makes it
        // clickable again, even after an early return that follows a validation toast.
        binding.tvComplete.setOnClickListener {
            it.isClickable = false
            try {
                val title = binding.etTitle.text.toString()
                // userName is null only when the field is hidden, which happens for rules without
                // a user name.
                val userName = if (binding.etUserName.isVisible) {
                    binding.etUserName.text.toString()
                } else {
                    null
                }
                // Example: template 1 needs 4 characters, so a 3-character title shows a toast and
                // leaves the popup open.
                if (title.length < rule.minLen) {
                    ToastUtils.showShort("文案不能不于${rule.minLen}字")
                    return@setOnClickListener
                }
                if (rule.hasUserName) {
                    if (rule.userMinLen > binding.etUserName.text.length) {
                        ToastUtils.showShort("用户名不能不于${rule.minLen}字")
                        return@setOnClickListener
                    }
                }

                finishWithResult(LRText(title, userName))
            } finally {
                it.isClickable = true
            }
        }
    }

    // Shows the popup and suspends until a result is delivered; any failure yields null.
    override suspend fun showWithResult(dismiss: Boolean?): LRText? {
        return try {
            suspendCoroutine { coroutine ->
                resultWaiter = coroutine
                // The waiter is stored before the popup is shown. Soft-input opening and edit-text
                // autofocus are turned off, so focus comes from requestFocus in onCreate.
                XPopup.Builder(context)
                    .isDestroyOnDismiss(true)
                    .moveUpToKeyboard(false)
                    .isRequestFocus(keyboard)
                    .hasStatusBar(true)
                    .hasNavigationBar(true)
                    .dismissOnTouchOutside(dismissWithOut)
                    .autoOpenSoftInput(false)
                    .autoFocusEditText(false)
                    .enableDrag(false)
                    .isViewMode(false)
                    .isLightStatusBar(true)
                    .asCustom(this)
                    .show()
            }
        } catch (err: Throwable) {
            null
        }
    }
}
