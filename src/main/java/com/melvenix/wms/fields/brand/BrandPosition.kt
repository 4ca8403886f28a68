/*
 * Lists brand placements, each pairing a string tag with an Android Gravity value; fromTag turns a
 * stored tag back into its constant.
 */
package com.melvenix.wms.fields.brand

import android.view.Gravity
import androidx.annotation.Keep

@Keep enum class BrandPosition(val tag: String, val gravity: Int) {
    INSIDE("inside", -1),
    FOLLOW("follow", -1),
    LEFT_TOP("lt", Gravity.START or Gravity.TOP),
    RIGHT_TOP("rt", Gravity.END or Gravity.TOP),
    CENTER("center", Gravity.CENTER);


    companion object {
        /**
         * Exact, case-sensitive match; unknown tags return null.
         */
        fun fromTag(tag: String): BrandPosition? {
            for (value in values()) {
                if (value.tag == tag) {
                    return value
                }
            }
            return null
        }
    }
}
