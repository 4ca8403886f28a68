/*
 * Shows a watermark as a vertical list: bindData fills CommonAdapter from the model's formatted
 * items, and convert picks each row's look from its key prefix or its type. Time rows read
 * mMarkTime, which bindData takes from the model and refreshDate replaces, so a refresh ends by
 * rebinding every row. Direction changes and rebindJwd also rebind all rows, so convert reads isV
 * and jwdItem again.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.App
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark1Binding
import com.melvenix.camera.databinding.MarkView1Binding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.util.Date

class MarkView1 : BaseMarkView<MarkView1Binding>() {
    /**
     * Passed to time rows as timeDefault. It is null until bindData runs, or if mWaterMarkModel is
     * null.
     */
    private var mMarkTime: Long? = null

    /**
     * Created on first use, so calls to refreshDate or changeDirection before bindData only touch
     * an empty adapter.
     */
    private val mAdapter: CommonAdapter by lazy {
        CommonAdapter()
    }


    override fun bindData(context: Context) {
        mMarkTime = mWaterMarkModel?.ownerTime
        mBinding?.rv?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = mAdapter
        }
        // A null model passes null to setList, which leaves the list empty.
        mAdapter.setList(mWaterMarkModel?.formatItem())
    }

    override fun refreshDate(date: Date, markTime: Long) {

        // The header clock uses a 24-hour hours:minutes format, for example 14:05. The rows use
        // markTime instead.
        mBinding?.tvClick?.text = TimeUtils.date2String(date, "HH:mm")
        mMarkTime = markTime
        // Rebinds every row, so time rows format the new mMarkTime.
        mAdapter.notifyDataSetChanged()
    }

    override fun initView() {
        startLoop()
    }

    override fun changeDirection(isV: Boolean) {
        super.changeDirection(isV)
        // Rebinding runs convert again, so imgMask gets the padding that matches isV.
        mAdapter.notifyDataSetChanged()
    }

    override fun canRatio(): Boolean {
        return true
    }

    override fun getViewBinding(context: Context): MarkView1Binding {
        return MarkView1Binding.inflate(LayoutInflater.from(context))
    }

    override fun rebindJwd(itemModels: List<*>?) {
        // itemModels is ignored. The rebind makes type-6 rows read jwdItem again, and any
        // exception it throws is discarded.
        kotlin.runCatching {
            mAdapter.notifyDataSetChanged()
        }
    }

    inner class CommonAdapter :
        BaseQuickAdapter<MarkItemModel, CommonAdapter.CommonViewHolder>(R.layout.item_mark_1) {

        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            // Holders are recycled, so these views are hidden first and each branch shows only
            // what its row needs. item.key must be non-null, because the !! checks below throw
            // otherwise.
            holder.itemBinding.quoteMark.gone()
            holder.itemBinding.txtMask.gone()
            holder.itemBinding.imgMask.gone()
            holder.itemBinding.markPlus.gone()
            // Keys starting with "时间" (other than "时间验证") show the value computed from mMarkTime, with spaces doubled
            // and "星期日" shown as "星期天".
            if (item.key!!.startsWith("时间") && !item.key!!.startsWith("时间验证")) {
                // The 时间验证 exclusion above is needed because that key also starts with 时间. For
                // example, a value of "10:00 星期日" is shown as "10:00  星期天".
                holder.itemBinding.value.text = item.getValue(timeDefault = mMarkTime)
                    .replace(" ", "  ")
                    .replace("星期日", "星期天")

            } else if (item.key!!.startsWith("备注")) {
                holder.itemBinding.quoteMark.visible()
                holder.itemBinding.value.text = "${item.value}"
            } else if (item.key!!.startsWith("时间验证")) {
                // Normalizes "己" to "已" before comparing with the default verification text
                val content = (item.value?.toString() ?: "").replace("己", "已")
                // A null value becomes "" and fails this check, so it falls through to the text
                // branch.
                if (content == "水印相机已确保时间不可篡改") {
                    holder.itemBinding.imgMask.visible()
                    // Vertical mode uses only a 1dp top inset. Otherwise a 4dp left inset is added
                    // as well.
                    if (isV) {
                        holder.itemBinding.imgMask.setPadding(0, App.context.dp2px(1f), 0, 0)
                    } else {
                        holder.itemBinding.imgMask.setPadding(App.context.dp2px(4f), App.context.dp2px(1f), 0, 0)
                    }
                    holder.itemBinding.txtMask.gone()
                } else {
                    holder.itemBinding.imgMask.gone()
                    holder.itemBinding.txtMask.visible()
                    holder.itemBinding.mark.visible()
                    holder.itemBinding.markPlus.visible()
                    holder.itemBinding.mark.alpha = 0.8f
                    holder.itemBinding.markPlus.alpha = 0.9f

                    // A null value lands here and shows this default text, spelled with 己.
                    holder.itemBinding.markPlus.text = "${item.value ?: "水印相机己确保时间不可篡改"}"
                }
            } else if (item.type == 6) {
                // Coordinate item: 1 for longitude, 0 for latitude, 2 for anything else
                var type = 2
                if ("经度" == item.key) {
                    type = 1
                } else if ("纬度" == item.key) {
                    type = 0
                }
                // Without jwdItem, the raw value is shown unchanged.
                if (jwdItem != null) {
                    holder.itemBinding.value.text =
                        jwdItem?.getJwdValue(type, "${item.value}")
                } else {
                    holder.itemBinding.value.text = "${item.value}"
                }
            } else {
                holder.itemBinding.value.text = "${item.value}"
            }
        }

        inner class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
            /**
             * The binding is created on first access and then reused for every later bind of this
             * holder.
             */
            val itemBinding by lazy { ItemMark1Binding.bind(itemView) }
        }
    }

}
