package com.melvenix.camera.utils

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.melvenix.camera.widget.StrokeTextView118

/**
 * Colours an outlined text view: the outline in [strokeColor], the text itself in [textNormalColor].
 * The view's colour filter is rebuilt, since it is made from the stroke colour. The stroke width is
 * left as it is.
 */
fun applyStroke(view: StrokeTextView118, strokeColor: Int, textNormalColor: Int) {
    view.strokeColor = strokeColor
    view.colorFilter = PorterDuffColorFilter(strokeColor, PorterDuff.Mode.SRC)
    view.setTextColor(textNormalColor)
    view.invalidate()
}
