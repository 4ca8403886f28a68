/*
 * In bindData, sends type 0 items to title, type 2 to data and type 3 to location, and skips all
 * other types. initView and refreshDate do nothing.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.TimeUtils
import com.melvenix.camera.databinding.MarkView37Binding
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.base.BaseMarkView
import java.util.Date

class MarkView37 : BaseMarkView<MarkView37Binding>() {
    override fun getViewBinding(context: Context): MarkView37Binding {
        return MarkView37Binding.inflate(LayoutInflater.from(context))
    }


    override fun refreshDate(date: Date, timeDateTimeStamp: Long) {
    }

    override fun bindData(context: Context) {
        mBinding?.run {
            mWaterMarkModel?.formatItem()?.run {
                // Items are applied in list order, so a later item of the same type replaces the
                // text an earlier one set.
                this.forEach {
                    when (it.type) {
                        0 -> {
                            // The string template writes "null" for a null value rather than
                            // leaving the field empty.
                            title.text = "${it.value}"
                        }
                        2 -> {
                            // The item's value is unused here. The date is
                            // GlobalData.myMarkTimeStamp formatted as yyyy.MM.dd, with
                            // AppUtil.getWeek of that instant added after a space.
                            val tempDate = Date(GlobalData.myMarkTimeStamp)
                            data.text = "${
                                TimeUtils.date2String(
                                    tempDate,
                                    "yyyy.MM.dd"
                                )
                            } ${
                                AppUtil.getWeek(tempDate)
                            }"
                        }
                        3 -> {
                            location.text = "${it.value}"
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun initView() {}
}
