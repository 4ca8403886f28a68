/*
 * Describes one lower-right overlay: its text, placement, template, optional image and
 * anti-counterfeit block. It can pick a default image by child id and tell whether two
 * configurations are the same item.
 */
package com.melvenix.camera.lowerright

import androidx.annotation.Keep

import com.melvenix.camera.R
import com.melvenix.camera.utils.dp2px

@Keep
data class LRData(
    var title: String,
    var userName: String,
    val offset: Offset = Offset(
        (-5).dp2px,
        (-2).dp2px
    ),
    val alpha: Float = 1f,
    val scale: Float = 1f,
    var template: Int,
    val secure: LRSecure = LRSecure(),
    var image: String? = null,
    var textW: Int = 0,
    var childId: Int? = -1,
    val style: Int = 0,
) {

    /**
     * A childId of 1 gives water17_1, and any other value, including null, 0 or 2, gives water17.
     */
    fun get17DefaultImage(): Int {
        val value = when {
            childId == null || childId!! <= 0 -> 0
            childId!! == 1 -> 1
            else -> 0
        }

        return when (value) {
            0 -> R.mipmap.water17
            1 -> R.mipmap.water17_1
            else -> R.mipmap.water17
        }
    }

    fun sameItem(other: LRData?): Boolean {
        if (other == null) {
            return false
        }
        if (template != other.template) {
            return false
        }

        // Null and non-positive child ids both become -1, so null and 0 count as the same item,
        // while 2 and 3 do not.
        val childId1 = (childId ?: -1).takeIf { it > 0 } ?: -1
        val childId2 = (other.childId ?: -1).takeIf { it > 0 } ?: -1

        return childId1 == childId2
    }
}
