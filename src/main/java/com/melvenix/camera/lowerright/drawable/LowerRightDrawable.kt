package com.melvenix.camera.lowerright.drawable

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable

/**
 * An [LRTextDrawable] whose own drawing is done in [draw] (canvas, bounds, raw image, text) rather
 * than drawContent. The raw image of [rawImgRes] is drawn instead when [renderStr] equals [rawStr].
 */
abstract class LowerRightDrawable(
    rawStr: String,
    renderStr: String,
    rawImgRes: Int
) : LRTextDrawable(rawStr, renderStr, rawImgRes) {

    abstract fun draw(canvas: Canvas, bounds: Rect, drawable: Drawable?, text: String)

    final override fun drawContent(canvas: Canvas, bounds: Rect, rawDrawable: Drawable?, text: String) {
        draw(canvas, bounds, rawDrawable, text)
    }
}
