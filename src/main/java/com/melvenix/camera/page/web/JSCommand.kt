/*
 * Holds a versioned command with a string payload; @Keep protects it from shrinking.
 */
package com.melvenix.camera.page.web

import androidx.annotation.Keep

@Keep
data class JSCommand(
    var ver: Int,
    var cmd: String,
    var data: String
) {

}
