/*
 * Shows a watermark as a vertical list of key/value rows in a RecyclerView, and styles each row by
 * the ending of its key or by its item type. bindData copies the model's owner time into mMarkTime
 * and gives the model's formatted items to one lazily built adapter. refreshDate later overwrites
 * mMarkTime with the ticking timestamp, sets the header clock and redraws every row. Direction
 * changes and coordinate rebinds only redraw rows, so each row reads isV and jwdItem again.
 * initView just calls startLoop from the base class.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark1Binding
import com.melvenix.camera.databinding.MarkView112Binding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.util.Date

@StabilityInferred(parameters = 0)
class MarkView112 : BaseMarkView<MarkView112Binding>() {

    /**
     * Default time for the time rows. It is null until bindData runs, and each refreshDate call
     * replaces it.
     */
    private var mMarkTime: Long? = null

    override fun getViewBinding(context: Context): MarkView112Binding {
        return MarkView112Binding.inflate(LayoutInflater.from(context))
    }

    override fun canRatio(): Boolean {
        return true
    }

    override fun bindData(context: Context) {
        val waterMarkModel = mWaterMarkModel
        mMarkTime = waterMarkModel?.ownerTime

        mBinding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = mAdapter
        }
        // This replaces the whole row list with the model's formatted items. The adapter is
        // reused, so calling bindData again does not stack rows.
        mAdapter.setList(waterMarkModel?.formatItem())
    }

    override fun changeDirection(isV: Boolean) {
        super.changeDirection(isV)
        mAdapter.notifyDataSetChanged()
    }

    override fun initView() {
        startLoop()
    }

    /**
     * Lazy, so bindData, refreshDate, changeDirection and rebindJwd all work on this single
     * adapter.
     */
    private val mAdapter: CommonAdapter by lazy {
        CommonAdapter()
    }

    override fun rebindJwd(list: List<*>?) {
        // Any exception thrown by the redraw is dropped here, so a failed coordinate rebind leaves
        // the rows as they were.
        runCatching {
            mAdapter.notifyDataSetChanged()
        }
    }

    inner class CommonAdapter :
        BaseQuickAdapter<MarkItemModel, CommonAdapter.CommonViewHolder>(R.layout.item_mark_1) {
        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            // Holders are recycled, so the optional marks are hidden first and each branch below
            // turns back on only what it needs.
            holder.itemBinding.quoteMark.gone()
            holder.itemBinding.txtMask.gone()
            holder.itemBinding.imgMask.gone()
            holder.itemBinding.markPlus.gone()
            // The branches are checked in order and key is force-unwrapped, so a null key throws
            // here. Time values have every space doubled: "a b" becomes "a  b".
            if (item.key!!.endsWith("时间")) {
                holder.itemBinding.value.text =
                    item.getValue(timeDefault = mMarkTime).replace(
                        " ",
                        "  "
                    )
            } else if (item.key!!.endsWith("备注")) {
                holder.itemBinding.quoteMark.visible()
                holder.itemBinding.value.text = item.value.toString()
            } else if (item.key!!.endsWith("时间验证")) {
                // "己" is replaced by "已" before the compare. A match with the fixed sentence shows
                // the image badge, and any other value is shown as text.
                if ((item.value?.toString() ?: "").replace("己", "已")
                    == "水印相机已确保时间不可篡改"
                ) {
                    holder.itemBinding.imgMask.visible()
                    // In vertical mode the badge gets only a 1dp top padding. In horizontal mode
                    // it also gets a 4dp left padding.
                    if (isV) {
                        holder.itemBinding.imgMask.setPadding(0, dp2px(App.context, 1), 0, 0)
                    } else {
                        holder.itemBinding.imgMask.setPadding(
                            dp2px(App.context, 4),
                            dp2px(App.context, 1),
                            0,
                            0
                        )
                    }
                    holder.itemBinding.txtMask.gone()
                } else {
                    holder.itemBinding.imgMask.gone()
                    holder.itemBinding.txtMask.visible()
                    holder.itemBinding.mark.visible()
                    holder.itemBinding.markPlus.visible()
                    holder.itemBinding.mark.alpha = 0.8f
                    holder.itemBinding.markPlus.alpha = 0.9f
                    holder.itemBinding.markPlus.text =
                        item.value?.toString() ?: "水印相机己确保时间不可篡改"
                }
            } else if (item.type == 6) {
                // Index passed to getJwdValue: "经度" gives 1, "纬度" gives 0, and any other type-6
                // key gives 2. The raw value is shown when jwdItem is null.
                val index = if (item.key == "经度") {
                    1
                } else if (item.key == "纬度") {
                    0
                } else {
                    2
                }
                jwdItem?.let {
                    holder.itemBinding.value.text =
                        it.getJwdValue(index, item.value.toString())
                } ?: let {
                    holder.itemBinding.value.text = item.value.toString()
                }

            } else {
                holder.itemBinding.value.text = item.value.toString()
            }

        }

        inner class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
            /**
             * Bound once per holder on first use, then reused by each convert call on that holder.
             */
            val itemBinding: ItemMark1Binding by lazy { ItemMark1Binding.bind(itemView) }
        }
    }

    override fun refreshDate(date: Date, timeStamp: Long) {

        // mMarkTime is set before the redraw, so the time rows format the new timestamp, not the
        // owner time.
        mBinding?.click?.text = TimeUtils.date2String(date, "HH:mm")
        mMarkTime = timeStamp
        mAdapter.notifyDataSetChanged()
    }
}
