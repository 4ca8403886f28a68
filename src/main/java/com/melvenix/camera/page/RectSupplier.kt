/*
 * Singleton supplier that returns a new empty Rect on every call.
 */
package com.melvenix.camera.page

import android.graphics.Rect

object RectSupplier : () -> Rect {
    override fun invoke(): Rect {
        return Rect()
    }
}
