package com.melvenix.camera.page.edit.common

/**
 * Object and call forms of [applyItalicSpans] (ItalicSpans.kt) for the watermark views that style the
 * imprint text: the " I " separators get the I-only font and a translucent white.
 */
object ItalicSpanHelper {
    fun applyItalicSpans(text: String?): CharSequence = text.applyItalicSpans()
}

/** The name MarkView15 uses for [ItalicSpanHelper]. */
typealias ItalicText = ItalicSpanHelper

/** Same as [ItalicSpanHelper.applyItalicSpans]. */
fun toSpannedText(text: String?): CharSequence = text.applyItalicSpans()
