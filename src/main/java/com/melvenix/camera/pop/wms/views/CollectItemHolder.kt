/*
 * Renders one favourited watermark entry and turns its three click targets into calls of the
 * adapter's action callback. bindItem stores the item in a field and sets the like button, title,
 * address and time summary, preview image and edit overlay. The listeners installed once by
 * bindListeners read that field when clicked, so a click does nothing until a bind has run. Each
 * click disables its view, runs a coroutine in the view tree's lifecycle scope, and re-enables the
 * view when that coroutine completes. The callback receives the item, the current adapter position
 * and an operation code.
 */
package com.melvenix.camera.pop.wms.views

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.config.AppSettings
import com.melvenix.camera.databinding.PopWaterMarkSelectCollectItemBinding
import com.melvenix.camera.utils.invisible
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.WaterMarkManager
import com.melvenix.wms.pop.CenterInputPop
import data.store.MarkCollectInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import com.melvenix.camera.watermark.model.MarkItemType

class CollectItemHolder(view: View) : BaseViewHolder(view), CoroutineScope by MainScope() {

    /**
     * Null until the first bindItem; click coroutines that find it null return without calling the
     * action.
     */
    private var item: MarkCollectInfo? = null

    val binding by lazy { PopWaterMarkSelectCollectItemBinding.bind(view) }

    @SuppressLint("SetTextI18n")
    fun bindItem(item: MarkCollectInfo) {
        this.item = item

        // The first child of collectAction must be a TextView, or the cast throws.
        if (item.like) {
            (binding.collectAction.getChildAt(0) as TextView).apply {
                text = "取消收藏"
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dz_sc_sel, 0, 0, 0)
                // A null tint keeps the selected icon's own colours, while the other branch tints
                // the icon to match its text.
                TextViewCompat.setCompoundDrawableTintList(this, null)
                setTextColor(ColorStateList.valueOf(0xFFE6AD0E.toInt()))
            }
            binding.collectAction.setBackgroundResource(R.drawable.outline_ebbf42_6dp)
        } else {
            (binding.collectAction.getChildAt(0) as TextView).apply {
                text = "收藏"
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.sc_icon, 0, 0, 0)
                TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(0xFF555555.toInt()))
                setTextColor(ColorStateList.valueOf(0xFF555555.toInt()))
            }
            binding.collectAction.setBackgroundResource(R.drawable.outline_555555_6dp)
        }

        binding.title.text = item.getDisplayName()

        // 3: 地点, 2: 时间
        var summary = ""
        // Without an address the time line has no leading newline, and with neither item the
        // summary stays empty.
        item.data.getItemWithType(MarkItemType.Address, false)?.let { info ->
            summary = "水印地点:${info.getValue("暂无")}\n"
        }
        item.data.getItemWithType(MarkItemType.Date, false)?.let { info ->
            summary = "${summary}水印时间:${info.getValue("暂无")}"
        }
        binding.summary.text = summary

        // A moduleId of 5 looks up mipmap module_5; getIdentifier returns 0 when no such resource
        // exists, and takeIf turns that into the xc_img fallback.
        binding.ivMark.setImageResource(
            itemView.context?.resources?.getIdentifier(
                "module_" + item.data.moduleId,
                "mipmap", itemView.context?.packageName ?: ""
            )?.takeIf { it != 0 } ?: R.mipmap.xc_img
        )

        // Invisible rather than gone keeps the row size; contentClickLayer reads editLl's
        // visibility to pick its operation code.
        if (item.getCacheKey() == AppSettings.getLastUseMarkNew()) {
            binding.editLl.visible()
            binding.viewCover.visible()
        } else {
            binding.editLl.invisible()
            binding.viewCover.invisible()
        }
    }

    /**
     * 绑定点击回调
     */
    fun bindListeners(
        action: suspend CoroutineScope.(
            MarkCollectInfo, Int, operation: Int
        ) -> Unit
    ) {
        // Disabling the view until the coroutine completes stops repeated taps from toggling again
        // while the action runs.
        binding.collectAction.setOnClickListener { clickedView ->
            clickedView.isClickable = false
            (ViewTreeLifecycleOwner.get(clickedView)?.lifecycleScope ?: this).launch {
                val collectItem = item ?: return@launch
                // The flag is flipped before the callback, so the action sees the new state with
                // operation 0.
                collectItem.like = !collectItem.like
                action.invoke(this, collectItem, absoluteAdapterPosition, 0)
                if (!collectItem.like) {
                    ToastUtils.showShort(if (collectItem.like) "收藏成功" else "已取消收藏")
                }
            }.invokeOnCompletion {
                clickedView.isClickable = true
            }
        }

        // This coroutine is launched only when the view has a lifecycle owner; no MainScope
        // fallback is used here.
        binding.contentClickLayer.setOnClickListener { clickedView ->
            clickedView.isClickable = false
            ViewTreeLifecycleOwner.get(clickedView)?.lifecycleScope?.launch {
                item?.let {
                    // The selection is made before the callback, which gets operation 2 when the
                    // edit panel is visible and 1 otherwise.
                    WaterMarkManager.selectFromCollect(it)
                    if (binding.editLl.visibility == View.VISIBLE) {
                        action.invoke(this, it, absoluteAdapterPosition, 2)
                    } else {
                        action.invoke(this, it, absoluteAdapterPosition, 1)
                    }
                }
            }?.invokeOnCompletion {
                clickedView.isClickable = true
            }

        }

        binding.modifyAction.setOnClickListener { clickedView ->
            clickedView.isClickable = false
            (ViewTreeLifecycleOwner.get(clickedView)?.lifecycleScope ?: this).launch {
                val colItem = item ?: return@launch
                // Suspends until the dialog closes; a null result ends the coroutine with the name
                // unchanged and no callback.
                val name = CenterInputPop(
                    clickedView.context,
                    "修改收藏水印名称",
                    colItem.name,
                    "请输入水印名称",
                    maxLength = 15
                ).showWithResult()

                colItem.name = name ?: return@launch
                
                // Renaming reports operation 0, the same code as a like toggle.
                action.invoke(this, colItem, absoluteAdapterPosition, 0)

                ToastUtils.showShort("修改成功")
            }.invokeOnCompletion {
                // Runs on any completion, including cancellation or an exception.
                clickedView.isClickable = true
            }
        }


    }

}
