package com.melvenix.camera.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The clock text of a watermark (e.g. "09:05"). It is a FontTextView whose text the watermark view
 * sets in refreshDate; StrokeTextView118 draws its outline on top of it.
 */
open class FontTextClockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FontTextView(context, attrs)
