/*
 * Forwards a check change and its list position unchanged to onItemCheckedChanged.
 */
package com.melvenix.camera.page.edit

internal class ItemCheckedChangeHandler(private val activity: EditMarkActivity) :
    (Boolean, Int) -> Unit {
    override fun invoke(checked: Boolean, position: Int) =
        activity.onItemCheckedChanged(checked, position)
}
