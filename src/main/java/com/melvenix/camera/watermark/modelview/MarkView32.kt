/*
 * Shows watermark items as a titled list whose time rows follow a stored date. bindData splits the
 * model's formatted items: rows that are not of the title class feed the adapter, and the first
 * switched-on title row, if there is one, fills the header and chooses the list's background.
 * refreshDate replaces the stored date and rebinds every row so that the time text follows it.
 * initView sets up the RecyclerView before it calls startLoop.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark32Binding
import com.melvenix.camera.databinding.MarkView32Binding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.util.Date

class MarkView32 : BaseMarkView<MarkView32Binding>() {
    /**
     * The adapter reads this whenever a time row binds. It holds the construction time until
     * refreshDate replaces it.
     */
    private var mDate: Date = Date()
    override fun getViewBinding(context: Context): MarkView32Binding {
        return MarkView32Binding.inflate(LayoutInflater.from(context))
    }


    private val mAdapter: MarkView32Adapter by lazy {
        MarkView32Adapter()
    }

    override fun refreshDate(date: Date, timeDateTimeStamp: Long) {
        this.mDate = date
        // Every row is rebound because any row may be a time row, and only time rows read mDate.
        mAdapter.notifyDataSetChanged()
    }

    override fun initView() {
        mBinding?.rv?.run {
            this.layoutManager = LinearLayoutManager(context)
            this.adapter = mAdapter
            // Adds 2.6dp of space below each row, the last row included.
            this.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    outRect.bottom = 2.6f.dp2px.toInt()
                }
            })
        }
        startLoop()
    }


    inner class MarkView32Adapter :
        BaseQuickAdapter<MarkItemModel, MarkView32Adapter.Mark32Holder>(R.layout.item_mark_32) {

        inner class Mark32Holder(itemView: View) : BaseViewHolder(
            itemView,
        ) {
            val itemBinding: ItemMark32Binding by lazy {
                ItemMark32Binding.bind(itemView)
            }
        }

        override fun convert(holder: Mark32Holder, item: MarkItemModel) {
            holder.itemBinding.apply {
                // A row whose key contains the checked text shows the stored date as yyyy/MM/dd
                // HH:mm:ss instead of its own value. The key must not be null here, or the !!
                // assertion throws.
                if (item.key!!.contains("时间")) {
                    tvContent.setContent(item.key, "：" + TimeUtils.date2String(mDate, "yyyy/MM/dd HH:mm:ss"))
                } else {
                    tvContent.setContent(item.key, "：" + item.value)
                }
            }
        }

    }

    override fun bindData(context: Context) {
        // Rows of the title class never reach the list, whether or not they are switched on.
        val tempData1 = mWaterMarkModel?.formatItem()?.filter { model ->
            (model.className != "title")
        }
        mAdapter.setList(tempData1)

        // formatItem is called a second time for the header. When mWaterMarkModel is null, this
        // block is skipped and the header keeps its previous state.
        mWaterMarkModel?.formatItem()?.filter {
            (it.className == "title") && (it.isSwitch)
        }?.run {
            mBinding?.apply {
                // If several title rows are switched on, only the first one's value is shown, and
                // the list takes the drawable named for bottom-only rounding. With none, the title
                // is hidden and the list takes the other drawable.
                if (this@run.isNotEmpty()) {
                    tvTitle.visible()
                    tvTitle.text = this@run[0].value.toString()
                    rv.background =
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.shape_color_52dadada_bottom_radiu_6,
                            null
                        )
                } else {
                    tvTitle.gone()
                    rv.background =
                        ResourcesCompat.getDrawable(
                            context.resources,
                            R.drawable.shape_color_73dadada_radiu_6,
                            null
                        )
                }
            }
        }
    }
}
