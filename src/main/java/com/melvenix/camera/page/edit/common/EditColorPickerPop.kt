/*
 * Shows a color picker in a centered popup and passes the picked color to onComplete as an RGB
 * string from ColorUtils.int2RgbString. onCreate resets the picker, and tvComplete logs the
 * string, hands it on and dismisses the popup.
 */
package com.melvenix.camera.page.edit.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.melvenix.camera.databinding.PopEditColorPickerBinding
import com.melvenix.camera.pop.base.BaseCenterPopup

class EditColorPickerPop(
    context: Context,
    val onComplete: (String) -> Unit
) : BaseCenterPopup(context) {

    /**
     * Inflated into centerPopupContainer without being attached, and getBindingRoot returns it.
     */
    private val binding by lazy { PopEditColorPickerBinding.inflate(LayoutInflater.from(context), this@EditColorPickerPop.centerPopupContainer, false) }

    override fun onCreate() {
        super.onCreate()
        binding.colorPickerView.reset()
        binding.tvComplete.setOnClickListener {
            LogUtils.dTag("colorPickerView",ColorUtils.int2RgbString(binding.colorPickerView.color))
            onComplete(ColorUtils.int2RgbString(binding.colorPickerView.color))
            dismiss()
        }
    }

    override fun getBindingRoot(): View = binding.root
}
