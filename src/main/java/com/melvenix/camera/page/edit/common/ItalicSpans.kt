/*
 * Styles each " I " separator in a string with a font asset and a translucent white color, leaving
 * the other text unchanged. It returns the input unstyled when it is empty, has no separator, or
 * runs below Android P.
 */
package com.melvenix.camera.page.edit.common

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import com.melvenix.camera.App

/**
 * 为文本中的 " I " 分隔符应用专用字体和颜色
 */
fun String?.applyItalicSpans(): CharSequence {
    if (this.isNullOrEmpty()) {
        return ""
    }

    // The TypefaceSpan constructor that takes a Typeface needs API 28, so older devices get plain
    // text.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        return this
    }

    if (!this.contains(" I ")) {
        return this
    }

    val textResults = this.split(" I ")
    if (textResults.size < 2) {
        return this
    }

    val spannedString: SpannableString = SpannableString(this)
    // 只包含 I 字形的字体
    val typeface = Typeface.createFromAsset(App.context.assets, "fonts/HYQiHeiX2-45w_only_i.ttf")
    var startIndex = 0
    var lastIndex: Int
    for ((index, item) in textResults.withIndex()) {
        if (index == textResults.size - 1) {
            break
        } else {
            lastIndex = startIndex + item.length
            // The span covers the whole three-character separator, spaces included. For "A I B I
            // C", the parts are A, B and C, so spans go on [1,4) and [5,8). The last part is
            // skipped because no separator follows it.
            startIndex = lastIndex + 3
            spannedString.setSpan(TypefaceSpan(typeface), lastIndex, startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // 为所有 I 分隔符应用颜色#b3ffffff，而不是只对第一个I应用
            val foregroundSpan = ForegroundColorSpan(Color.parseColor("#b3ffffff"))
            spannedString.setSpan(foregroundSpan, lastIndex, startIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannedString
}
