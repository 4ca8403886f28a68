/*
 * Shows two coordinates, a location and a time, placing each formatted item by its position in the
 * list rather than by its type. When jwdItem is present, both coordinates go through getJwdValue,
 * at bind time and again in rebindJwd.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.Keep
import com.melvenix.camera.databinding.MarkView41Binding
import com.melvenix.camera.watermark.base.BaseMarkView
import java.util.Date

@Keep
class MarkView41 : BaseMarkView<MarkView41Binding>() {
    override fun initView() {

    }

    override fun bindData(context: Context) {
        mBinding?.apply {
            mWaterMarkModel?.formatItem()?.let { list ->
                list.forEachIndexed { i, baseMarkModel ->
                    when (i) {
                        0 -> {
                            jwdItem?.let {
                                // getJwdValue receives 1 for the north value and 0 for the east
                                // value. Without jwdItem, the raw value is shown.
                                northValue.text = it.getJwdValue(1, baseMarkModel.value.toString())
                            }?:let {
                                northValue.text = baseMarkModel.value.toString()
                            }
                        }
                        1 -> {
                            jwdItem?.let {
                                eastValue.text = it.getJwdValue(0, baseMarkModel.value.toString())
                            }?:let {
                                eastValue.text = baseMarkModel.value.toString()
                            }
                        }
                        2 -> {
                            locationText.text = baseMarkModel.value.toString()
                        }
                        3 -> {
                            time.text = baseMarkModel.value.toString()
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    override fun getViewBinding(context: Context): MarkView41Binding =
        MarkView41Binding.inflate(LayoutInflater.from(context))

    override fun refreshDate(date: Date, time: Long) {
    }

    override fun rebindJwd(jwdList: List<*>?) {
        if (jwdItem != null) {
            mBinding?.apply {
                // The text already on screen is fed back through getJwdValue with the same codes,
                // 0 for east and 1 for north. Nothing happens when jwdItem is null.
                eastValue?.text = jwdItem?.getJwdValue(0, eastValue.text.toString())
                northValue?.text = jwdItem?.getJwdValue(1, northValue.text.toString())
            }
        }
    }
}
