/*
 * Fills a date line and a location line from the model's formatted items, and does so only in
 * initView. bindData and refreshDate are empty, so after that this class changes neither text.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import com.blankj.utilcode.util.TimeUtils
import com.melvenix.camera.databinding.MarkView33Binding
import com.melvenix.camera.utils.AppUtil
import com.melvenix.camera.watermark.GlobalData
import com.melvenix.camera.watermark.base.BaseMarkView
import java.util.Date

class MarkView33 : BaseMarkView<MarkView33Binding>() {
    override fun getViewBinding(context: Context): MarkView33Binding {
        return MarkView33Binding.inflate(LayoutInflater.from(context))
    }

    override fun refreshDate(date: Date, timeDateTimeStamp: Long) {
    }

    override fun bindData(context: Context) {
    }
    override fun initView() {
        mBinding?.run {
            mWaterMarkModel?.formatItem()?.run {
                this.forEach {
                    // A type 2 item ignores its own value: its text is GlobalData.myMarkTimeStamp
                    // formatted as yyyy-MM-dd, followed by AppUtil.getWeek of the same instant.
                    // Type 3 sets the location, and other types are skipped.
                    if (it.type == 2) {
                        val tempDate = Date(GlobalData.myMarkTimeStamp)
                        tvData.text = "${TimeUtils.date2String(tempDate, "yyyy-MM-dd")} ${
                            AppUtil.getWeek(tempDate)
                        }"
                    } else if (it.type == 3) {
                        tvLocation.text = it.value.toString()
                    }

                }
            }
        }
    }
}
