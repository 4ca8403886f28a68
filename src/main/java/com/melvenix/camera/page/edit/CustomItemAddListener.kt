/*
 * Receives results from the custom-item popup, and only onAdd acts. It appends the model to a copy
 * of the watermark's items, then reassigns the live data.
 */
package com.melvenix.camera.page.edit

import com.melvenix.camera.page.edit.common.EditCustomAddPop
import com.melvenix.camera.watermark.model.MarkItemModel

internal class CustomItemAddListener(private val activity: EditMarkActivity) :
    EditCustomAddPop.CustomActionListener {
    override fun onEdit(model: MarkItemModel) {
    }

    override fun onAdd(model: MarkItemModel) {
        // This flag is what AddItemClickListener counts when it enforces the limit of 8.
        model.isUserSet = true
        val newList = activity.waterMarkLiveData.value?.items?.toMutableList() ?: mutableListOf()
        newList.add(model)
        activity.waterMarkLiveData.value = activity.waterMarkLiveData.value?.apply { items = newList }
    }

    override fun onDelete(model: MarkItemModel) {
    }
}
