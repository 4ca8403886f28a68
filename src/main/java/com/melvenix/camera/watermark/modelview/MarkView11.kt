/*
 * Fills a watermark layout's four text fields from the switched-on items of the watermark model.
 * bindData blanks each field, then routes every enabled item by type and class name into project,
 * label, time or coordinate text; coordinate values are gathered and shown only when exactly two
 * arrive.
 */
package com.melvenix.camera.watermark.modelview

import android.content.Context
import android.view.LayoutInflater
import com.melvenix.camera.databinding.MarkView11Binding
import com.melvenix.camera.watermark.base.BaseMarkView
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.camera.watermark.model.WaterMarkModel
import java.util.Date

class MarkView11 : BaseMarkView<MarkView11Binding>() {
    override fun getViewBinding(context: Context): MarkView11Binding {
        return MarkView11Binding.inflate(LayoutInflater.from(context))
    }

    override fun bindData(context: Context) {
        val locs = mutableListOf<String>()
        mBinding?.let { binding ->
            binding.tvProject.text = ""
            binding.tvLoc.text = ""
            binding.tvTime.text = ""
            binding.tvLocation.text = ""
            mWaterMarkModel?.let {
                it.formatItem()?.filter { item -> item.isSwitch }?.forEach { model ->
                    if (model.type == 0) {
                        // Later type-0 items overwrite earlier ones that land in the same field.
                        if (model.className == "project") {
                            binding.tvProject.text = model.key + ":" + model.value
                        } else {
                            binding.tvLoc.text = model.key + ":" + model.value
                        }
                    } else if (model.type == 2) {
                        binding.tvTime.text = model.key + ":" + model.value
                    } else if (model.type == 6) {
                        //位置
                        locs.add(model.value.toString())
                    }
                }
            }
            if (locs.size == 2) {
                // The second gathered value is labelled latitude and the first longitude, so
                // values "120.1" then "30.2" give 纬度:30.2 经度:120.1.
                binding.tvLocation.text = "纬度" + ":" + locs[1] + " " + "经度" + ":" + locs[0]
            }
        }
    }

    override fun initView() {

    }

    override fun refreshDate(date: Date, time: Long) {

    }
}
