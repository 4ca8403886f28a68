/*
 * Extension that returns a view's parent only when that parent is itself a View.
 */
package com.melvenix.wms.fields.dayTakeCount

import android.view.View

fun View.parentView(): View? {
    return parent as? View
}
