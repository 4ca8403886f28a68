/*
 * Saves the bitmap held in a shared Ref through BitmapUtil at the given quality; a null element
 * throws.
 */
package com.melvenix.camera.page

import android.graphics.Bitmap
import com.melvenix.camera.utils.BitmapUtil
import kotlin.jvm.internal.Ref

class SaveMarkBitmapCoroutine(
    private val activity: MainActivity,
    private val markBitmap: Ref.ObjectRef<Bitmap?>,
    private val quality: Int
) {
    suspend operator fun invoke(): String? {
        return BitmapUtil.saveBitmap(activity, markBitmap.element!!, quality)
    }
}
