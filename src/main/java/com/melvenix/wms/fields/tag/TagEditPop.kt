/*
 * Shows a top popup for editing a watermark item's tag text, limited to two characters. onCreate
 * fills the edit field from the model and keeps an "n/2" counter in step with every edit. It
 * writes the text back into the model only when Complete is tapped, and Cancel dismisses without
 * changing it.
 */
package com.melvenix.wms.fields.tag

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.compose.runtime.internal.StabilityInferred
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.databinding.TagEditBinding
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.wms.core.NoResultVBTopPopup

@StabilityInferred(parameters = 0)
class TagEditPop(context: Context, private val data: MarkItemModel) :
    NoResultVBTopPopup<TagEditBinding>(context, TagEditBinding::inflate) {


    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        val binding = viewBinding

        // A null model value shows as an empty field, so the counter starts at 0/2.
        binding.tagValue.setText(data.value?.toString() ?: "")
        binding.tagCount.text = "${binding.tagValue.text.length}/2"
        binding.tagValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Tags are limited to two characters
                s?.apply {
                    if (length > 2) {
                        ToastUtils.showShort("最多两个字")
                        // Setting the text here fires this watcher again. The nested call sees
                        // length 2 and skips truncation, so pasting "abc" leaves "ab" and the
                        // counter reads 2/2.
                        binding.tagValue.setText(subSequence(0, 2).toString())
                        // Puts the cursor back at the end of the shortened text.
                        binding.tagValue.setSelection(binding.tagValue.text.length)
                    }
                }
                binding.tagCount.text = "${binding.tagValue.text.length}/2"
            }

            override fun afterTextChanged(s: Editable?) {
                // Do nothing
            }

        })
        binding.tagValue.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) binding.tagValue.setSelection(binding.tagValue.text.length)
        }
        binding.tvCancel.singleClick {
            dismiss()
        }
        binding.tvComplete.singleClick {
            // Only this path changes the model, and it stores the field's text as a String.
            data.value = binding.tagValue.text.toString()
            dismiss()
        }
    }
}
