/*
 * Fills fixed text fields of a watermark from the first four formatted items by position. Index 0
 * fills eastValue and index 1 fills northValue, both passed through jwdItem when present, while
 * index 2 fills location and index 3 fills time. rebindJwd re-formats the two coordinate fields
 * from their current text, and refreshDate leaves the view unchanged.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melvenix.camera.databinding.MarkView109Binding
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import java.util.Date

class MarkView109 : BaseMarkView<MarkView109Binding>() {
    override fun bindData(context: Context) {
        mBinding?.apply {
           val list =  mWaterMarkModel?.formatItem()
            // Items past index 3 are ignored, and with fewer items the unfilled fields keep their
            // previous text.
            list?.forEachIndexed { index, markItemModel ->
                when (index) {
                    0 -> {
                        if (jwdItem != null) {
                            // Type 1 is used for east and 0 for north, the same mapping
                            // MarkView108 uses for 经度 and 纬度.
                            eastValue.text =
                                jwdItem?.getJwdValue(1, markItemModel.value.toString())
                        } else eastValue.text = markItemModel.value.toString()
                    }
                    1 -> {
                        if (jwdItem != null) {
                            northValue.text =
                                jwdItem?.getJwdValue(0, markItemModel.value.toString())
                        } else northValue.text = markItemModel.value.toString()
                    }
                    2 -> location.text = markItemModel.value.toString()
                    3 -> time.text = markItemModel.value.toString()
                }
            }
        }
    }

    override fun initView() {

    }

    /**
     * Re-reads the displayed text rather than the model, so the fields must already hold values
     * from bindData.
     */
    override fun rebindJwd(locations: List<*>?) {
        if (jwdItem != null) {
            mBinding?.northValue?.text = jwdItem?.getJwdValue(
                0,
                mBinding?.northValue?.text.toString()
            )
            mBinding?.eastValue?.text = jwdItem?.getJwdValue(
                1,
                mBinding?.eastValue?.text.toString()
            )
        }
    }

    override fun refreshDate(date: Date, itemTime: Long) {
    }

    override fun getViewBinding(context: Context): MarkView109Binding =
        MarkView109Binding.inflate(LayoutInflater.from(context))

    /**
     * Inflates without using container, the same way getViewBinding does.
     */
    override fun getViewBindingWithContainer(
        context: Context,
        container: ViewGroup?
    ): MarkView109Binding =
        MarkView109Binding.inflate(LayoutInflater.from(context))
}
