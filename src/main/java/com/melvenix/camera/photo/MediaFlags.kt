/*
 * Holds one process-wide on/off switch, false until something sets it.
 */
package com.melvenix.camera.photo

object MediaFlags {
    /**
     * 是否启用
     */
    var enabled: Boolean = false
}
