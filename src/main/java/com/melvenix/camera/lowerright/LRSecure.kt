/*
 * Settings for the anti-counterfeit block; with the defaults, each new instance gets its own
 * freshly generated 14-character code.
 */
package com.melvenix.camera.lowerright

import androidx.annotation.Keep

import com.melvenix.camera.page.model.EditLowerRightModel

@Keep
data class LRSecure(
    val autoRefresh: Boolean = true,
    val offset: Offset = Offset(0, 0),
    val title: String = "防伪",
    var secureCode: String = EditLowerRightModel.generateSecureCode(14),
    val enabled: Boolean = true,
    val textOuter: Boolean = false,
)
