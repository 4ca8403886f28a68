/*
 * Handles taps on the watermark editor's add-item button. For a watermark whose moduleId is 107,
 * it shows a type picker whose choice goes to addItemForType. Otherwise it opens the custom-item
 * popup, whose additions go through CustomItemAddListener. Both paths change the current
 * watermark's items, then reassign the live data.
 */
package com.melvenix.camera.page.edit

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.page.edit.common.EditCustomAddPop
import com.melvenix.camera.page.edit.own.OwnItemSelectPopup
import com.melvenix.camera.utils.PopUtils
import com.melvenix.camera.watermark.model.MarkItemModel
import ownitem.OnItemSelectListener

internal class AddItemClickListener(private val activity: EditMarkActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (activity.currentWaterMark()?.moduleId == 107) {
            OwnItemSelectPopup(view.context).apply {
                listener = OnItemSelectListener { type -> activity.addItemForType(type) }
            }.let { PopUtils.showPopup(it) }
            return
        }
        // Counts items of type 11 that are user-set, and a missing watermark or item list counts
        // as 0. With 8 or more, the tap only shows a toast and no popup opens.
        if ((activity.currentWaterMark()?.items?.count { it.type == 11 && it.isUserSet == true }
                ?: 0) >= 8) {
            ToastUtils.showShort("自定义项目数量最多为8个！")
            return
        }
        PopUtils.showPopup(EditCustomAddPop(null, addListener, activity, activity.currentWaterMark()), null)
    }

    private val addListener = CustomItemAddListener(activity)

    companion object {
        // Adds a new item for type 0, 3 or 2 by setting items to items.orEmpty() plus that item.
        // Any other type adds nothing but still republishes. Reassigning waterMarkLiveData.value
        // with the same watermark object is what makes observers see the change.
        fun EditMarkActivity.addItemForType(type: Int) {
            when (type) {
                0 -> {
                    MarkItemModel().apply {
                        this.type = type
                        key = "自定义"
                        disableSwitch = false
                    }.also { newItem ->
                        currentWaterMark()?.apply { items = items.orEmpty() + newItem }
                    }
                }

                3 -> {
                    MarkItemModel().apply {
                        this.type = type
                        key = "地址"
                        disableSwitch = false
                    }.also { newItem ->
                        currentWaterMark()?.apply { items = items.orEmpty() + newItem }
                    }
                }

                2 -> {
                    MarkItemModel().apply {
                        this.type = type
                        key = "时间"
                        dateFormat = "yyyy-MM-dd HH:mm"
                        disableSwitch = false
                    }.also { newItem ->
                        currentWaterMark()?.apply { items = items.orEmpty() + newItem }
                    }
                }
            }
            // 修改水印，更新数据
            currentWaterMark()?.let { waterMarkLiveData.value = it }
        }
    }
}
