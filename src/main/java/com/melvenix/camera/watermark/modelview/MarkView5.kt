/*
 * Renders a watermark that lists the model's items as key/value rows and shows the current time as
 * four digit images. bindData fills the list adapter, and initView sets up the RecyclerView and
 * collects the four digit ImageViews in display order. refreshDate then updates the weekday, the
 * dotted date and the digit images from the given date. The digit images depend on initView having
 * filled imageViewList before refreshDate runs.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark5Binding
import com.melvenix.camera.databinding.MarkView5Binding
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.utils.LinearSpaceItemDecoration
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.util.Date

class MarkView5 : BaseMarkView<MarkView5Binding>() {

    override fun bindData(context: Context) {
        // Items of type 8, 9 or 4 are kept out of the rows. If the model is null, setList receives
        // null.
        mAdapter.setList(
            mWaterMarkModel?.formatItem()?.filter { it.type != 8 && it.type != 9 && it.type != 4 }
        )
    }

    override fun initView() {
        mBinding?.rv?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(LinearSpaceItemDecoration(0, 0, 10.dp2px))
            adapter = mAdapter
        }

        mBinding?.apply {
            // The order matters: in refreshDate, iv1 to iv4 get the hour tens, hour units, minute
            // tens and minute units digits.
            imageViewList?.add(iv1)
            imageViewList?.add(iv2)
            imageViewList?.add(iv3)
            imageViewList?.add(iv4)
        }
    }

    override fun refreshDate(
        date: Date,
        diffSeconds: Long
    ) {
        mBinding?.apply {
            // 更新日期
            tvWeek.text = AppUtil.getWeek(date)
            tvYear.text = TimeUtils.date2String(date, "yyyy.MM.dd")

            // HHmm always gives four characters, and each one becomes an index into imgList. For
            // 09:45, the string "0945" picks mark5_0, mark5_9, mark5_4 and mark5_5.
            TimeUtils.date2String(date, "HHmm").let {
                // The digit images are not touched until the image views have been collected.
                if (imageViewList.size >= 3){
                    imageViewList.forEachIndexed { index, i ->
                        i.setImageResource(imgList[it[index].toString().toInt()])
                    }
                }
            }
        }
    }

    override fun getViewBinding(context: Context): MarkView5Binding {
        return MarkView5Binding.inflate(LayoutInflater.from(context))
    }

    /**
     * This list is indexed by digit value, so entry n must be the image for digit n.
     */
    private val imgList = arrayListOf(
        R.mipmap.mark5_0,
        R.mipmap.mark5_1,
        R.mipmap.mark5_2,
        R.mipmap.mark5_3,
        R.mipmap.mark5_4,
        R.mipmap.mark5_5,
        R.mipmap.mark5_6,
        R.mipmap.mark5_7,
        R.mipmap.mark5_8,
        R.mipmap.mark5_9,
    )

    private val imageViewList = arrayListOf<ImageView>()

    private val mAdapter by lazy { MarkView5Adapter() }

    inner class MarkView5Adapter :
        BaseQuickAdapter<MarkItemModel, MarkView5Adapter.MarkView5Holder>(R.layout.item_mark_5) {
        inner class MarkView5Holder(itemView: View) : BaseViewHolder(itemView) {
            /**
             * The binding is created once per holder on first use and reused on later convert
             * calls.
             */
            val itemBinding by lazy { ItemMark5Binding.bind(itemView) }
        }

        override fun convert(
            holder: MarkView5Holder,
            item: MarkItemModel
        ) {
            holder.itemBinding.apply {
                tvKey.text = item.key
                tvValue.text = item.value.toString()
            }
        }
    }
}
