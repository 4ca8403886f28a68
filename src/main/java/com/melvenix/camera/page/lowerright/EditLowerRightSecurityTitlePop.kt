/*
 * Shows a centered popup for editing a title of at most 3 characters, prefilled with text and
 * opened focused with all of it selected. Cancel dismisses without a result. Complete sends the
 * field's text to onComplete before dismissing. A TextWatcher trims anything past the limit and
 * refreshes the "n/3" counter, using currentText so the label is only rewritten when the content
 * differs from the last seen value.
 */
package com.melvenix.camera.page.lowerright

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.melvenix.camera.databinding.PopEditSecurityTitleBinding
import com.melvenix.camera.pop.base.BaseCenterPopup
import com.melvenix.camera.utils.singleClick
import com.melvenix.wms.fields.latlng.focusAndSelect
import com.lxj.xpopup.util.XPopupUtils

class EditLowerRightSecurityTitlePop(
    context: Context,
    val text: String,
    val onComplete: (String) -> Unit,
) : BaseCenterPopup(context) {
    private var currentText: String = ""
    /**
     * Limit applied by the watcher; setMaxEms only caps the field's width in ems, so it does not
     * stop longer input.
     */
    private var maxLength: Int = 3

    private val bindingHolder by lazy {
        PopEditSecurityTitleBinding.inflate(
            LayoutInflater.from(context), centerPopupContainer, false
        )
    }

    private val binding: PopEditSecurityTitleBinding
        get() = bindingHolder

    override fun onCreate() {
        super.onCreate()
        // Set before the watcher exists, so an over-long initial title is not trimmed and the
        // counter is not filled until the user edits.
        binding.etTitle.setText(text)
        binding.etTitle.setMaxEms(maxLength)
        binding.etTitle.focusAndSelect()
        binding.tvCancel.singleClick {
            dismiss()
        }
        binding.tvComplete.singleClick {
            onComplete(binding.etTitle.text.toString())
            dismiss()
        }
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // Cut the input back to the allowed length
                if (binding.etTitle.text.toString().length > maxLength) {
                    // Example: entering "ABCD" yields "ABC". The nested watcher call triggered by
                    // setText finds 3 characters, so it only sets the counter to "3/3字". This call
                    // then puts the caret at 3 and skips the counter, since currentText already
                    // matches.
                    val text = binding.etTitle.text.toString().subSequence(0, maxLength)
                    binding.etTitle.setText(text)
                    binding.etTitle.setSelection(maxLength)
                }
                // Refresh the character counter only when the text really changed
                if (currentText != binding.etTitle.text.toString()) {
                    currentText = binding.etTitle.text.toString()
                    binding.tvTitleNum.text = "${binding.etTitle.text.length}/${maxLength}字"
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
            }
        })
    }

    override fun getBindingRoot(): View {
        return binding.root
    }

    override fun getMaxHeight(): Int {
        return (XPopupUtils.getAppHeight(context) * .8f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (XPopupUtils.getAppWidth(context) * .9f).toInt()
    }
}
