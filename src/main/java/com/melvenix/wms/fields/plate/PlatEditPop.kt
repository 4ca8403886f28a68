/*
 * Top popup for editing a plate's title and completion date; the stored text in dataModel.value is
 * parsed into PlateData on creation. The date picker edits selectedDate, while
 * TakeStore.dateLiveData supplies the capture date, and both feed updateDayCount, which shows the
 * day count between them. Confirming returns the edited PlateData as JSON through
 * finishWithResult, and cancelling dismisses without a result.
 */
package com.melvenix.wms.fields.plate

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.melvenix.camera.databinding.PlateEditBinding
import com.melvenix.camera.utils.singleClick
import com.melvenix.camera.watermark.model.MarkItemModel
import com.melvenix.wms.core.VBTopPopup
import com.melvenix.wms.fields.dayTakeCount.TakeStore
import com.melvenix.wms.utils.daysBetween
import com.melvenix.wms.utils.setDateClamped
import java.util.Calendar

class PlatEditPop(
    context: Context,
     private val dataModel: MarkItemModel,
) : VBTopPopup<PlateEditBinding, String>(
    context, PlateEditBinding::inflate
)
{
    // 竣工日期
    private var selectedDate = Calendar.getInstance()

    // 拍摄日期
    private var captureDate: Calendar = Calendar.getInstance()

    // 初始化View
    override fun onCreate() {
        super.onCreate()
        // 监听拍摄日期
        val dateLiveData = TakeStore.dateLiveData
        // Each emitted capture date replaces captureDate with a fresh Calendar, then the count is
        // redrawn.
        dateLiveData.observe(this) { selectedDate ->
            captureDate = Calendar.getInstance().apply {
                time = selectedDate
            }
            updateDayCount()
        }
        // selectedDate is overwritten by the stored end date before the picker and the count read
        // it below.
        val plateDataJa = PlateData.parse(dataModel.value)
        selectedDate = plateDataJa.endDate.toCalendar()
        viewBinding.jgTitle.setText(plateDataJa.title)
        viewBinding.jgTitle.setOnFocusChangeListener { field, hasFocus ->
            if (hasFocus)
                viewBinding.jgTitle.setSelection(viewBinding.jgTitle.text.length)
        }
        viewBinding.jgDesc.singleClick {
            ToastUtils.showShort("倒计时根据竣工日期与拍摄时间自动计算")
        }
        viewBinding.tvCancel.singleClick {
            dismiss()
        }
        viewBinding.tvComplete.singleClick {
            finishWithResult(
                PlateData(
                    title = viewBinding.jgTitle.text.toString(),
                    endDate = selectedDate.time
                ).toJson()
            )
        }
        viewBinding.datePicker.setInitDate(selectedDate)
        updateDayCount()
        // The picker changes selectedDate in place through setDateClamped, so the confirmed result
        // and the count both use the latest choice.
        viewBinding.datePicker.onDateChanged = { year, month, day, _, _ ->
            selectedDate.setDateClamped(year, month, day)
            updateDayCount()
        }
    }

    /**
     * 更新工期天数
     */
    private fun updateDayCount() {
        val days = captureDate.daysBetween(selectedDate)
        viewBinding.jgDesc.text = days.daysText()
    }

}
