/*
 * Binds one MarkItemModel to an item_edit_mark row and relays user actions. bind records the item
 * in boundItem and fills the key, value, icon and switch according to type. The delete and switch
 * listeners are set once and read boundItem when they fire. The switch handler skips changes that
 * match the item's stored isSwitch, so setting the switch inside bind does not call back.
 */
package com.melvenix.camera.page.edit

import android.annotation.SuppressLint
import android.view.View
import android.widget.CompoundButton
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemEditMarkBinding
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.watermark.model.WaterMarkModel

class ItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
    /**
     * The view binding is created on first access and reused for the holder's lifetime.
     */
    private val bindingLazy by lazy({ ItemEditMarkBinding.bind(itemView) })
    val itemBinding: ItemEditMarkBinding
        get() = bindingLazy

    /**
     * Set by bind and read by both listeners. While it is null, delete does nothing and the switch
     * check is skipped.
     */
    var boundItem: MarkItemModel? = null

    @SuppressLint("SetTextI18n")
    fun bind(
        item: MarkItemModel,
        model: WaterMarkModel? = null
    ) {
        boundItem = item
        itemBinding.tvKey.text = item.key
        itemBinding.jwdMode.gone()
        // Alpha is shown as a truncated percentage, so 0.75 gives "75%" and 0.999 gives "99%".
        if (item.type == 13) {
            // 透明度
            itemBinding.ivIcon.setImageResource(R.drawable.wm_transparency_icon)
            itemBinding.tvValue.setText(((item.alpha * 100).toInt()).toString() + "%")
        } else if (item.type == 14) {
            itemBinding.ivIcon.setImageResource(R.drawable.wm_theme_color_icon)
            val color = item.value?.toString()
            // Known color strings map to fixed Chinese labels. Any other value, including null,
            // gets the custom-color label.
            itemBinding.tvValue.text = when (color) {
                GlobalData.color_default -> "默认"
                GlobalData.color_black -> "黑色"
                GlobalData.color_red -> "红色"
                GlobalData.color_blue -> "蓝色"
                GlobalData.color_yellow -> "黄色"
                GlobalData.color_purple -> "紫色"
                else -> "自定义颜色值"
            }
        } else {
            itemBinding.tvKey.text = item.key
            if (item.type == 6 && item.isTrends) {
                itemBinding.jwdMode.visible()
            } else if (item.type == 0 && item.isTrends) {
                itemBinding.jwdMode.visible()
            }
            itemBinding.tvValue.text =
                item.getValue(
                    timeDefault = if (model != null) model.ownerTime else null
                )
            // isEnabled is set before isChecked. Setting the checked state fires onSwitchChanged,
            // which ignores a disabled switch and skips a value equal to isSwitch.
            if (item.disableSwitch) {
                itemBinding.switchLanguage.isEnabled = false
                itemBinding.switchLanguage.isChecked = true
            } else {
                itemBinding.switchLanguage.isEnabled = true
                itemBinding.switchLanguage.isChecked = item.isSwitch
            }

        }
    }

    fun setOnDeleteListener(callback: (MarkItemModel) -> Unit) {
        itemBinding.itemDelete.setOnClickListener { view ->
            onDeleteClicked(callback, view)
        }
    }

    fun setOnSwitchListener(callback: (Boolean, Int) -> Unit) {
        itemBinding.switchLanguage.setOnCheckedChangeListener { compoundButton, b ->
            onSwitchChanged(callback, compoundButton, b)
        }
    }

    private fun onDeleteClicked(callback: (MarkItemModel) -> Unit, view: View) {
        boundItem?.let {
            callback(it)
        }
    }

    private fun onSwitchChanged(
        callback: (Boolean, Int) -> Unit,
        compoundButton: CompoundButton,
        b: Boolean
    ) {
        // With isSwitch true, a change to true returns here, while a user toggle to false passes
        // on.
        if (boundItem != null && b == boundItem?.isSwitch) {
            return
        }
        if (compoundButton.isEnabled) {
            // Only enabled switches report, so a switch forced on by disableSwitch never calls
            // back.
            callback(b, absoluteAdapterPosition)
        }
    }
}
