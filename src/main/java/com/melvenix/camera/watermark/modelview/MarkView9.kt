package com.melvenix.camera.watermark.modelview

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible

/**
 * Spreads 2–4 character strings with wider gaps for shorter ones; "abcd" becomes "a b c d". Other
 * lengths are returned unchanged.
 */
fun String.alignment(): String {
    if (this.length >= 5) {
        return this
    } else if (this.length == 4) {
        return this.split("").joinToString(" ").trim()
    } else if (this.length == 3) {
        return this.split("").joinToString("   ").trim()
    } else if (this.length == 2) {
        return this.split("").joinToString("         ").trim()
    } else {
        return this
    }
}

/**
 * Alpha runs 0–1 and replaces the colour's own alpha; 0.5 gives 127.
 */
fun Int.toAlphaColor(alpha: Float): Int {
    return Color.argb(
        (alpha * 255).toInt(),
        Color.red(this),
        Color.green(this),
        Color.blue(this)
    )
}

/**
 * Non-numeric strings give null; Long overflows wrap.
 */
fun Any?.toIntValue():Int?{
    return when(this){
        is Int -> this
        is Long -> this.toInt()
        is String -> this.toIntOrNull()
        else -> null
    }
}
/**
 * Gone with no adapter or zero items.
 */
fun RecyclerView.visibleWithItemCount() {
    if (adapter != null && (adapter?.itemCount?:0)>=1){
        visible()
    } else{
        gone()
    }
}
