/*
 * Shows a centered popup where the user picks a color and gets it back as a text string. Each
 * picker change repaints the swatch and rewrites the text field via int2Hex2, so the field, not
 * the picker, holds the value that is confirmed. On create, the default string seeds the field,
 * swatch and picker together. Confirm checks the field with Color.parseColor and only then passes
 * the unchanged string to onComplete and dismisses.
 */
package com.melvenix.camera.page.edit.common

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.databinding.PopEditStyleSelectColorBinding
import com.melvenix.camera.pop.base.BaseCenterPopup
import com.melvenix.camera.utils.int2Hex2
import com.melvenix.camera.utils.singleClick

/**
 * 选择颜色
 */
class EditStyleSelectColorPop(
  context: Context, val defaultValue: String? = null, val onComplete: (color: String) -> Unit
) : BaseCenterPopup(context) {

  private val bindingLazy = lazy {
    PopEditStyleSelectColorBinding.inflate(
      LayoutInflater.from(context), centerPopupContainer, false
    )
  }
  private val binding by bindingLazy

  override fun onCreate() {
    super.onCreate()
    binding.tvCancel.singleClick { dismiss() }
    binding.colorPicker.subscribe { color, isLongPress, fromUser ->
      binding.selectColorBg.setBackgroundColor(color)
      binding.colorText.setText(int2Hex2(color))
    }
    binding.tvComplete.setOnClickListener(::onConfirmClicked)
    // Invalid or missing default falls back to white (-1)
    val defaultColorValue = defaultValue.takeIf { !it.isNullOrEmpty() }?.let {
      // A string Color.parseColor rejects, such as "#12", yields -1, the same int as Color.WHITE.
      runCatching { Color.parseColor(it) }.getOrElse { -1 }
    } ?: Color.WHITE
    binding.colorText.setText(int2Hex2(defaultColorValue))
    binding.selectColorBg.setBackgroundColor(defaultColorValue)
    binding.colorPicker.setInitialColor(defaultColorValue)
  }

  private fun onConfirmClicked(view: View) {
    val colorValueString = binding.colorText.text.toString()
    if (colorValueString.isEmpty()) { // 颜色值错误
      ToastUtils.showShort("颜色值错误")
      return
    }
    try {
      // Called only to check the value; on failure it throws, which skips onComplete and dismiss
      // and leaves the popup open.
      Color.parseColor(colorValueString)
      onComplete.invoke(colorValueString)
      dismiss()
    } catch (e: Exception) {
      ToastUtils.showShort("颜色值错误")
    }
  }

  override fun getBindingRoot(): View {
    return binding.root
  }
}
