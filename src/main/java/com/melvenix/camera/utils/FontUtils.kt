package com.melvenix.camera.utils

import android.content.Context
import android.graphics.Typeface
import android.util.Log

/**
 * Loads fonts from the app's assets once and hands out the same Typeface afterwards. Watermark rows
 * set their font on every bind, so without the cache each bind would read the font file again.
 */
class FontUtils private constructor() {

    companion object {
        private const val TAG = "FontUtils"

        @JvmStatic
        val instance: FontUtils by lazy { FontUtils() }
    }

    private val cache = HashMap<String, Typeface>()

    /**
     * The Typeface of the asset at [path] (e.g. "fonts/HYQiHeiX2-65W.otf"), or null for an empty path
     * or an asset that is missing or not a font. Failures are not cached, so a later call tries again.
     */
    @Synchronized
    fun createTypefaceFromAsset(context: Context, path: String?): Typeface? {
        if (path.isNullOrEmpty()) return null
        cache[path]?.let { return it }
        return try {
            Typeface.createFromAsset(context.assets, path).also { cache[path] = it }
        } catch (e: RuntimeException) {
            Log.w(TAG, "font $path not loaded", e)
            null
        }
    }
}
