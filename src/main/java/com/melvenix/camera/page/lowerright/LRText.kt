/*
 * Edited title and user name; name is null when the field is hidden.
 */
package com.melvenix.camera.page.lowerright

import androidx.annotation.Keep

@Keep
data class LRText(val text: String, val name: String?)
