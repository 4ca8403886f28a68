/*
 * Follows the focusedChild chain down from the receiver and returns the focused view, or null.
 */
package com.melvenix.wms.fields.address

import android.view.View
import android.view.ViewGroup

fun View.findFocusedView(): View? {
    var current: View? = this
    while (current != null) {
        if (current.isFocused) return current
        current = if (current is ViewGroup) current.focusedChild else null
    }
    return null
}
