package com.melvenix.camera.watermark.modelview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import com.melvenix.camera.databinding.MarkView44Binding
import com.melvenix.camera.utils.gone
import com.melvenix.camera.utils.visible
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.wms.fields.plate.toCalendar
import com.melvenix.wms.utils.format
import com.melvenix.wms.utils.getHour
import java.util.Date
import com.melvenix.camera.watermark.model.MarkItemType

class MarkView44 : BaseMarkView<MarkView44Binding>() {

    /**
     * Created once on first use and then reused, so each bindData call only replaces the adapter's
     * list.
     */
    private val adapter: Mark44Adapter by lazy {
        Mark44Adapter()
    }

    override fun initView() {

    }

    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    override fun refreshDate(date: Date, time: Long) {
        mBinding?.let {
            val calendar = date.toCalendar()
            // 上午 | 下午
            it.tvSanitationTimeDescribe.text = calendar.getHour().getTimePeriod()
            // 时分
            it.tvSanitationTime.text = calendar.format("HH:mm")
            // 年月日星期 天气
            val weatherInfo = mWaterMarkModel?.findVisibleItemWithType(MarkItemType.Weather)?.stringValue("")
            // The weather text is appended after a space only when findVisibleItemWithType returns
            // an item. Otherwise the line holds only the date and the full weekday name from
            // "EEEE".
            it.tvSanitationDateWeekWeather.text = calendar.format("yyyy.MM.dd EEEE") + (weatherInfo?.let { w -> " $w" } ?: "")
        }
    }

    override fun getViewBinding(context: Context): MarkView44Binding {
        return MarkView44Binding.inflate(LayoutInflater.from(context))
    }

    override fun bindData(context: Context) {
        // Fills the time views first, passing the base-class date together with its own
        // milliseconds as time.
        refreshDate(date, date.time)
        mBinding?.let {
            it.rvSanitationCustomItems.adapter = adapter
            // Type 3 items control the location line, and a type 0 item keyed "大标题" controls the
            // top title block. Any other item is skipped in this loop.
            mWaterMarkModel?.items?.forEach { itemModel ->
                if (itemModel.type == 3) {
                    // 位置
                    if (itemModel.isSwitch) {
                        it.tvSanitationLocationInfo.visible()
                        it.tvSanitationLocationInfo.text = itemModel.stringValue()
                    } else {
                        it.tvSanitationLocationInfo.gone()
                    }
                } else if (itemModel.type == 0 && itemModel.key == "大标题") {
                    // The title block is hidden both when the item is switched off and when its
                    // value is blank.
                    if (!itemModel.isSwitch || itemModel.stringValue().isBlank()) {
                        it.clSanitationTop.gone()
                    } else {
                        it.tvSanitationTitle.text = itemModel.stringValue("")
                        it.clSanitationTop.visible()
                    }
                }
            }
            // An item is kept only if it is switched on, has type 11 and has isUserSet exactly
            // true, so a null isUserSet excludes it. When nothing is kept, the list is hidden and
            // the adapter keeps whatever it held before.
            val customItems = mWaterMarkModel?.items?.filter {
                it.isSwitch && it.type == 11 && it.isUserSet == true
            }?.toList()
            if (customItems.isNullOrEmpty()) {
                it.rvSanitationCustomItems.gone()
            } else {
                it.rvSanitationCustomItems.visible()
                adapter.setList(customItems)
            }
        }
    }
}
