/*
 * Draws a watermark whose timestamp appears as fourteen digit images above a list of the
 * watermark's text rows. getViewBinding inflates the layout, initView gathers the digit views in
 * display order, bindData paints the stored mark time and fills the list, and refreshDate repaints
 * the digits from a live time. Digits change only after initView has filled dateList; before that
 * each lookup yields null and nothing is drawn.
 */
package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melvenix.camera.R
import com.melvenix.camera.databinding.ItemMark0Binding
import com.melvenix.camera.databinding.MarkView0Binding
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.text.SimpleDateFormat
import java.util.Date

class MarkView0 : BaseMarkView<MarkView0Binding>() {

    /**
     * Fourteen views, one per character of a yyyyMMddHHmmss string: ivYear1–8 take the date
     * digits, ivHour1–6 the time digits.
     */
    private var dateList: List<ImageView>? = null
    /**
     * Indexed by digit value, so character '7' selects clock7; the order must stay 0 through 9.
     */
    private val clockImgList = listOf(
        R.mipmap.clock0,
        R.mipmap.clock1,
        R.mipmap.clock2,
        R.mipmap.clock3,
        R.mipmap.clock4,
        R.mipmap.clock5,
        R.mipmap.clock6,
        R.mipmap.clock7,
        R.mipmap.clock8,
        R.mipmap.clock9
    )

    private val mAdapter: CommonAdapter by lazy {
        CommonAdapter()
    }

    override fun getViewBinding(context: Context): MarkView0Binding {
        val binding: MarkView0Binding = MarkView0Binding.inflate(LayoutInflater.from(context))
        return binding
    }

    override fun initView() {
        mBinding?.apply {
            dateList = listOf(
                ivYear1, ivYear2, ivYear3, ivYear4,
                ivYear5, ivYear6, ivYear7, ivYear8,
                ivHour1, ivHour2, ivHour3, ivHour4,
                ivHour5, ivHour6,
            )
        }

    }

    @SuppressLint("SimpleDateFormat")
    override fun refreshDate(date: Date, timeMs: Long) {

        // A four-digit year gives exactly 14 digits, matching the size of dateList.
        val displayDate = TimeUtils.millis2String(timeMs, SimpleDateFormat("yyyyMMddHHmmss"))
        val chars = displayDate.toCharArray()

        if (mBinding == null) return

        var index = 0
        // Character n goes to view n, and each char becomes its digit by parsing its one-character
        // string, e.g. '3' → 3 → clock3.
        for (value in chars) {
            dateList?.get(index)?.setImageResource(clockImgList[value.toString().toInt()])
            index++
        }
    }

    override fun bindData(context: Context) {


        // Uses the stored mark timestamp, not the current time, so the view shows the saved moment
        // until refreshDate repaints it.
        val date = Date(GlobalData.myMarkTimeStamp)
        mBinding?.apply {
            val time = TimeUtils.date2String(date, SimpleDateFormat("yyyyMMddHHmmss"))
            time.toCharArray().run {
                var index = 0
                for (value in this) {
                    dateList?.get(index)?.setImageResource(clockImgList[value.toString().toInt()])
                    index++
                }
            }

        }


        // A default vertical LinearLayoutManager and the shared lazy adapter are attached on every
        // bindData call.
        mBinding?.rv?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = mAdapter
        }
        // Rows of type 2, 8 or 9 are dropped before display; if the model or its formatted list is
        // null, setList is passed null.
        mAdapter.setList(
            mWaterMarkModel?.formatItem()?.filter {
                it.type != 8 && it.type != 9 && it.type != 2
            }

        )
    }


    inner class CommonAdapter :
        BaseQuickAdapter<MarkItemModel, CommonAdapter.CommonViewHolder>(
            R.layout.item_mark_0, null
        ) {

        /**
         * Both rows are hidden first so a recycled holder never keeps the previous item's row; key
         * "内容" then shows the text with ivLeft and ivRight, "地点" shows the trimmed location and
         * hides them, and any other key leaves both rows hidden.
         */
        override fun convert(holder: CommonViewHolder, item: MarkItemModel) {
            holder.itemBinding.llLocation.gone()
            holder.itemBinding.tvRemember.gone()

            if (item.key == "内容") {
                holder.itemBinding.tvRemember.visible()
                holder.itemBinding.tvRemember.text = item.value.toString()
                holder.itemBinding.ivLeft.visibility = View.VISIBLE
                holder.itemBinding.ivRight.visibility = View.VISIBLE
            } else if(item.key == "地点"){
                holder.itemBinding.llLocation.visible()
                holder.itemBinding.tvLocation.text = item.value.toString().trim()
                holder.itemBinding.ivLeft.visibility = View.GONE
                holder.itemBinding.ivRight.visibility = View.GONE
            }


        }

        /**
         * Binding is made lazily once per holder and reused for every later convert.
         */
        inner class CommonViewHolder(itemView: View) : BaseViewHolder(itemView) {
            val itemBinding: ItemMark0Binding by lazy {
                ItemMark0Binding.bind(itemView)
            }
        }
    }


}
