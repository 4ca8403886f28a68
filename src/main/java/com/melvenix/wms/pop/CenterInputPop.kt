/*
 * Shows a centered dialog with one text field and returns the entered string through
 * finishWithResult when commit is tapped, while cancel calls dismiss without passing a result. A
 * TextWatcher caps the input at maxLength when that is positive and keeps a count/limit indicator
 * in step. The watcher is attached before the initial value is set, so a preset value that is too
 * long is also cut and counted. The commit handler enforces allowBlank by showing the hint as a
 * toast and leaving the dialog open.
 */
package com.melvenix.wms.pop

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.databinding.WmsPopInputCenterBinding
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.wms.core.VBCenterPop
import com.melvenix.wms.fields.latlng.setupEditText

class CenterInputPop(
    context: Context,
    private val title: String = "",
    private val value: String = "",
    private val valueHint: String = "请输入内容",
    private val allowBlank: Boolean = true,
    private val lines: Int = 1,
    private val attentionText: String? = null,
    private val maxLength: Int = -1
) : VBCenterPop<WmsPopInputCenterBinding, String>(context, WmsPopInputCenterBinding::inflate) {

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        viewBinding.title.text = title
        if (title.isBlank()) {
            viewBinding.title.gone()
        }

        viewBinding.inputEt.hint = valueHint

        viewBinding.inputEt.setLines(lines)
        viewBinding.inputEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Cut the input back to maxLength when a limit is set
                s?.let {
                    // The setText below re-enters afterTextChanged, but the shortened text then
                    // fits, so the cut happens only once; for example, a limit of 5 with 7
                    // characters keeps the first 5 and moves the cursor to the end.
                    if (maxLength > 0 && s.length > maxLength) {
                        viewBinding.inputEt.setText(it.subSequence(0, maxLength).toString())
                        viewBinding.inputEt.setSelection(viewBinding.inputEt.text.length)
                        ToastUtils.showShort("最多输入${maxLength}个字符")
                    }
                }

                if (maxLength > 0) {
                    viewBinding.tvIndicator.text = "${viewBinding.inputEt.text?.length ?: 0}/$maxLength"
                    viewBinding.tvIndicator.visible()
                } else {
                    viewBinding.tvIndicator.gone()
                }
            }
        })

        viewBinding.inputEt.setText(value)

        viewBinding.attentionTv.text = attentionText ?: ""
        viewBinding.attentionTv.visibility = if (attentionText.isNullOrBlank()) View.GONE else View.VISIBLE

        viewBinding.commitBtn.setOnClickListener {
            // Text made only of whitespace counts as blank here, so it is refused when allowBlank
            // is false.
            if (!allowBlank && viewBinding.inputEt.text.toString().isBlank()) {
                ToastUtils.showLong(valueHint)
                return@setOnClickListener
            }

            val text = viewBinding.inputEt.text
            // The watcher already caps the length, so coerceAtMost only guards text that still
            // exceeds the limit; with no limit, the whole text is returned.
            val ret = if (maxLength > 0) {
                text.subSequence(0, text.length.coerceAtMost(maxLength)).toString()
            } else {
                text.subSequence(0, text.length).toString()
            }
            finishWithResult(ret)
        }

        viewBinding.inputEt.setupEditText()

        viewBinding.cancelBtn.setOnClickListener {
            dismiss()
        }

    }
}
