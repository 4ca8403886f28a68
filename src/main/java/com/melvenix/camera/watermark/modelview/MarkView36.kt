/*
 * Fills the title, date and location texts in bindData from the model's formatted items, picking
 * the target by item type. initView and refreshDate are empty. The date does not come from the
 * item but from GlobalData.myMarkTimeStamp.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.TimeUtils
import com.melvenix.camera.databinding.MarkView36Binding
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.base.BaseMarkView
import java.util.Date

class MarkView36 : BaseMarkView<MarkView36Binding>() {
    override fun getViewBinding(context: Context): MarkView36Binding {
        return MarkView36Binding.inflate(LayoutInflater.from(context))
    }

    override fun refreshDate(date: Date, timeDateTimeStamp: Long) {
    }

    override fun bindData(context: Context) {
        mBinding?.run {
            mWaterMarkModel?.formatItem()?.run {
                this.forEach {
                    // Types other than 0, 2 and 3 are ignored. A repeated type overwrites the text
                    // set by the earlier item.
                    when (it.type) {
                        0 -> {
                            tvTitle.text = it.value.toString()
                        }
                        2 -> {
                            // Formats the timestamp as yyyy.MM.dd, then adds a space and
                            // AppUtil.getWeek of the same Date, so the day and the weekday come
                            // from one instant.
                            val tempDate = Date(GlobalData.myMarkTimeStamp)
                            tvData.text = "${
                                TimeUtils.date2String(
                                    tempDate,
                                    "yyyy.MM.dd"
                                )
                            } ${
                                AppUtil.getWeek(tempDate)
                            }"
                        }
                        3 -> {
                            tvLocation.text = it.value.toString()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun initView() {}
}
