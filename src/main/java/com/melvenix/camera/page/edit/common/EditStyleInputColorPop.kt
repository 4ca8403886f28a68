/*
 * Shows a centred popup that asks for a colour in hex digits without the leading '#'. Confirm
 * prepends '#', checks the value with Color.parseColor, passes it to onComplete and dismisses.
 * Empty or unparsable input shows a toast and keeps the popup open.
 */
package com.melvenix.camera.page.edit.common

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.databinding.PopEditStyleInputColorBinding
import com.melvenix.camera.pop.base.BaseCenterPopup
import com.melvenix.camera.utils.singleClick

class EditStyleInputColorPop(context: Context,
                             val onComplete: (String)->Unit)
    :BaseCenterPopup(context) {
    private val binding by lazy {
        PopEditStyleInputColorBinding.inflate(LayoutInflater.from(context),centerPopupContainer,false)
    }

    override fun getBindingRoot(): View  = binding.root

    private fun onConfirmClick(view: View) {
        val colorStr = binding.etContent.text.toString()
        if (colorStr.isEmpty()) {
            ToastUtils.showShort("颜色值错误")
            return
        }
        try {
            // For example, "FF0000" becomes "#FF0000", which parses and is delivered; "xyz" throws
            // and reaches the toast.
            Color.parseColor("#" + colorStr)
            onComplete("#" + colorStr)
            dismiss()
        } catch (e: Exception) {
            ToastUtils.showShort("颜色值错误")
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The input is cleared each time the popup is created.
        binding.etContent.setText(null)
        binding.tvCancel.singleClick { dismiss() }
        binding.tvComplete.setOnClickListener { onConfirmClick(it) }
    }
}
