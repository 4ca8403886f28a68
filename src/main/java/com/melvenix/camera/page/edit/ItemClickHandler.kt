/*
 * Lets the activity's onItemClicked be passed where an item-click function is expected.
 */
package com.melvenix.camera.page.edit

import com.melvenix.camera.watermark.model.MarkItemModel

internal class ItemClickHandler(private val activity: EditMarkActivity) :
    (MarkItemModel) -> Unit {
    override fun invoke(item: MarkItemModel) {
        activity.onItemClicked(item)
    }
}
