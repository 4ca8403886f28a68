package com.melvenix.wms.fields.brand.views

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Closes the soft keyboard of a search field, e.g. once the search has started.
 */
object KeyboardHelper {

    fun hideSoftInput(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    /** Same as [hideSoftInput]. */
    fun hideKeyboard(context: Context, view: View) = hideSoftInput(context, view)
}
