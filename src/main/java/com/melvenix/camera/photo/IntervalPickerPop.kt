/*
 * Lets the user pick a time interval in milliseconds as the upper or lower bound of a range, using
 * three wheel pickers for hours, minutes and seconds. When the popup is created, setupPickerRanges
 * sets each wheel's range and label, then all three wheels get the same styling. The starting
 * bound is split into hours, minutes and seconds, clamped, and loaded into the wheels. On confirm,
 * the wheels are added back up to milliseconds and checked against the other bound before
 * finishWithResult returns the value.
 */
package com.melvenix.camera.photo

import android.content.Context
import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.App
import com.melvenix.camera.databinding.WmsSelectInervalPopBinding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.singleClick
import com.melvenix.wms.core.VBTopPopup

class IntervalPickerPop(
  context: Context,
  val isMax: Boolean = false,
  val minValue: Long,
  val maxValue: Long
) : VBTopPopup<WmsSelectInervalPopBinding, Long>(context, WmsSelectInervalPopBinding::inflate) {

  override fun onCreate() {
    super.onCreate()
    // Ranges are set before the wheels get their starting values further down, so those values
    // fall inside 0–23 and 0–59.
    setupPickerRanges()
    listOf(viewBinding.selectHou, viewBinding.selectMin, viewBinding.selectSec).forEach { picker ->
      picker.run {
        setDividerDistance(dp2px(App.context, 25))
        setDividerThickness(dp2px(App.context, 1))
        setMinTextSize(13F.dp2px)
        setTextSize(dp2px(App.context, 16).toFloat())
        setItemSpacing(0)
        val textColor = Color.parseColor("#333333")
        setSelectedTextColor(textColor)
        setTextColor(textColor)
        setSelectedTextSize(dp2px(App.context, 19).toFloat())
        setWheelItemCount(5)
      }
    }

    viewBinding.dTitle.text = if (isMax) "最多时间间隔" else "最少时间间隔"
    viewBinding.ivClose.singleClick { dismiss() }
    viewBinding.okay.setOnClickListener { v ->
      onConfirmClick(v)
    }
    viewBinding.cancel.setOnClickListener { v ->
      onCancelClick(v)
    }

    // Split the interval (ms) into hours, minutes and seconds, clamped to the pickers' ranges
    val value = (if (isMax) maxValue else minValue)
    // For example, 5,430,000 ms gives 1 hour, then (5,430,000 − 3,600,000) / 60,000 = 30 minutes,
    // then 30,000 ms / 1000 = 30 seconds.
    val a = value / 1000 / 60 / 60L
    val b = (value - 1000 * 60 * 60 * a) / 1000 / 60
    val c = (value - 1000 * 60 * 60 * a - 1000 * 60 * b) / 1000
    var hour = a
    var min = b
    var sec = c

    // Long division rounds toward zero, so a negative bound gives parts that are zero or below,
    // and these clamp to 0.
    if (hour > 23) {
      hour = 23
    } else if (hour < 0) {
      hour = 0
    }

    if (min > 59) {
      min = 59
    } else if (min < 0) {
      min = 0
    }

    if (sec > 59) {
      sec = 59
    } else if (sec < 0) {
      sec = 0
    }

    viewBinding.selectHou.value = hour.toInt()
    viewBinding.selectMin.value = min.toInt()
    viewBinding.selectSec.value = sec.toInt()
  }

  private fun onCancelClick(v: View) {
    dismiss()
  }

  private fun onConfirmClick(v: View) {
    // The button is disabled while the check runs. The finally block turns it back on even when a
    // toast return leaves early.
    v.isClickable = false
    try {
      val hour = viewBinding.selectHou.value * 60 * 60 * 1000L
      val min = viewBinding.selectMin.value * 60 * 1000L
      val sec = viewBinding.selectSec.value * 1000

      val selectTime = hour + min + sec

      // The check is strict. A maximum equal to the minimum, or a minimum equal to the maximum, is
      // turned down with a toast and the popup stays open.
      if (isMax) {
        if (selectTime <= minValue) {
          ToastUtils.showLong("最多间隔需要比最少间隔大")
          return
        }
      } else {
        if (selectTime >= maxValue) {
          ToastUtils.showLong("最少间隔需要比最多间隔小")
          return
        }
      }
      finishWithResult(selectTime)
    } finally {
      v.isClickable = true
    }
  }

  fun setupPickerRanges() {
    viewBinding.selectHou.apply {
      minValue = 0
      maxValue = 23
      setFormatter { value -> "${value}时" }
    }

    viewBinding.selectMin.apply {
      minValue = 0
      maxValue = 59
      setFormatter { value -> "${value}分" }
    }

    viewBinding.selectSec.apply {
      minValue = 0
      maxValue = 59
      setFormatter { value -> "${value}秒" }
    }
  }
}
