/*
 * Reuses MarkView101 as it is and overrides only the default color string it supplies.
 */
package com.melvenix.camera.watermark.modelview

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class MarkView114 : MarkView101() {

    override val defaultColor: String get() {
        // 默认颜色
        return "#206C3E"
    }

}
