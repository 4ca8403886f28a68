/*
 * A top popup for picking a date and time. Both pickers start from selectedDate, which is filled
 * from initDate. Each picker change writes into selectedDate and refreshes the title, and the
 * confirm button hands selectedDate back as the popup's result.
 */
package com.melvenix.wms.fields.date

import android.content.Context
import com.melvenix.camera.databinding.WmsSelectDatePopBinding
import com.melvenix.camera.utils.singleClick
import com.melvenix.wms.core.VBTopPopup
import com.melvenix.wms.utils.copyDate
import com.melvenix.wms.utils.format
import com.melvenix.wms.utils.setDateClamped
import com.melvenix.wms.utils.setTime
import java.util.Calendar

class DatePickerPop(context: Context, val initDate : Calendar  = Calendar.getInstance()) : VBTopPopup<WmsSelectDatePopBinding, Calendar>(context, WmsSelectDatePopBinding::inflate) {

    /**
     * The pickers' callbacks change this instance in place, and that same instance is passed to
     * finishWithResult.
     */
    private var selectedDate = Calendar.getInstance()

    override fun onCreate() {
        super.onCreate()
        selectedDate.copyDate(initDate)
        refreshDateText()
        viewBinding.ivClose.singleClick { dismiss()}
        viewBinding.datePicker.setInitDate(selectedDate)
        viewBinding.timePicker.setInitDate(selectedDate)
        viewBinding.datePicker.onDateChanged = { year,month, dayOfMonth,_, _ ->
            selectedDate.setDateClamped(year, month, dayOfMonth)
            refreshDateText()
        }
        viewBinding.timePicker.onDateChanged = { hour, minute,second ,_,_ ->
            selectedDate.setTime(hour,minute,second)
            refreshDateText()
        }
        viewBinding.confirmBtn.setOnClickListener {
            // The button is disabled while the result is delivered so repeat clicks are ignored;
            // finally turns it back on even if finishWithResult throws.
            it.isClickable = false
            try {
                finishWithResult(selectedDate)
            }finally {
                it.isClickable = true
            }
        }
    }

    private fun refreshDateText() {
        viewBinding.dTitle.text = selectedDate.format("yyyy-MM-dd  HH:mm")
    }
}
