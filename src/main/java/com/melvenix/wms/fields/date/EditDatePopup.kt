/*
 * Shows a top popup where the user edits a date and time, can pick a display format from a fixed
 * list, and can toggle a highlight flag, then returns them as a DateResult. The constructor values
 * seed three mutable fields. onCreate copies the initial date into workingDate, wires both pickers
 * to update it and the title, and uses switchPanel to swap between the date panel and the format
 * panel. pickedFormat holds a tentative format that only becomes format when the format panel's OK
 * is pressed. Confirm passes workingDate, format and highLight to finishWithResult.
 */
package com.melvenix.wms.fields.date

import android.content.Context
import android.view.View
import com.melvenix.camera.config.UserManager
import com.melvenix.camera.databinding.WmsEditDatePopBinding
import com.melvenix.camera.utils.singleClick
import com.melvenix.wms.core.VBTopPopup
import com.melvenix.wms.fields.dayTakeCount.parentView
import com.melvenix.wms.utils.copyDate
import com.melvenix.wms.utils.format
import com.melvenix.wms.utils.setDateClamped
import com.melvenix.wms.utils.setTime
import java.util.Calendar

class EditDatePopup(
    context: Context,
    private val initDate: Calendar = Calendar.getInstance(),
    private val initFormat: String = "yyyy-MM-dd HH:mm",
    private val initHighLight:Boolean? = false,
    private val customFormat: Boolean = false
) : VBTopPopup<WmsEditDatePopBinding, DateResult>(context, WmsEditDatePopBinding::inflate) {
    /**
     * Tentative choice in the format panel: the adapter compares rows against it to mark the
     * selected one, and only formatOk copies it into format.
     */
    private var pickedFormat: String? = null
    /**
     * A separate Calendar from initDate, so picker edits change this instance rather than the
     * caller's; this same instance is placed in the result.
     */
    private var workingDate: Calendar
    private var format: String
    /**
     * Null hides the highlight row, and the null passes unchanged into the result.
     */
    private var highLight:Boolean?
    private val dateFormatAdapter: CommonAdapter by lazy {
        val mAdapter = CommonAdapter(workingDate, { pickedFormat == it })
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as String
            pickedFormat = item
            // Any exception thrown while refreshing the list is discarded; the choice is already
            // stored in pickedFormat.
            runCatching {
                adapter.notifyDataSetChanged()
            }
        }
        mAdapter.setList(
            listOf(
                "yyyy-MM-dd", "yyyy-MM-dd HH:mm",
                "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd EEEE",
                "yyyy-MM-dd EEEE HH:mm", "a HH:mm yyyy-MM-dd EEEE",
                "yyyy.MM.dd HH:mm", "yyyy.MM.dd HH:mm:ss", "yyyy.MM.dd EEEE",
                "EEEE HH:mm", "yyyy.MM.dd", "yyyy.MM.dd EEEE HH:mm",
                "EEEE", "HH:mm", "a HH:mm yyyy.MM.dd EEEE"
            ))
        mAdapter
    }
    init {
        workingDate = Calendar.getInstance()
        format = initFormat
        highLight = initHighLight
    }

    override fun onCreate() {
        super.onCreate()
        // Must run before updateTitle and the setInitDate calls, so the title and both pickers
        // start from initDate.
        workingDate.copyDate(initDate)
        updateTitle()
        switchPanel(0)
        val visibility = if(highLight == null) View.GONE else View.VISIBLE
        viewBinding.highLightCheck.parentView()?.visibility = visibility
        viewBinding.lhline.visibility = visibility
        viewBinding.ivClose.singleClick {
            dismiss()
        }
        // Without a highlight value no checkbox listener is attached, so highLight stays null.
        if(highLight != null){
            viewBinding.highLightCheck.isChecked = highLight == true
            viewBinding.highLightCheck.setOnCheckedChangeListener { _, isChecked ->
                highLight = isChecked
            }
        }

        viewBinding.fmtPickAction.visibility = if(customFormat)View.VISIBLE else View.GONE
        if (customFormat) {
            viewBinding.fmtPickAction.singleClick {
                showFormatPicker()
            }
            viewBinding.formatRv.adapter = dateFormatAdapter
            viewBinding.dTitle.singleClick {
                showFormatPicker()
            }
            viewBinding.formatCancel.singleClick {
                switchPanel(0)
            }
            viewBinding.formatOk.singleClick {
                // With no tentative choice, format is left as it was; either way the date panel is
                // shown again.
                pickedFormat?.let {
                    format = it
                    updateTitle()
                }
                switchPanel(0)
            }
        }

        //日期
        viewBinding.datePicker.setInitDate(workingDate)
        //时间
        viewBinding.timePicker.setInitDate(workingDate)
        // Both pickers write into the same workingDate and refresh the title after each change.
        viewBinding.datePicker.onDateChanged = { year, monthOfYear, dayOfMonth, _, minute ->
            workingDate.setDateClamped(year, monthOfYear, dayOfMonth)
            updateTitle()
        }

        viewBinding.timePicker.onDateChanged = { year, monthOfYear, dayOfMonth, _, minute ->
            workingDate.setTime(year, monthOfYear, dayOfMonth)
            updateTitle()
        }

        viewBinding.confirmBtn.setOnClickListener { view ->
            view.isClickable = false
            // Clicks are blocked while finishWithResult runs, and the finally block re-enables
            // them even if it throws.
            try {
                finishWithResult(DateResult(workingDate, format , highLight))
            } finally {
                view.isClickable = true
            }
        }

        // When isVipAndCount() returns false, the confirm button is disabled and relabeled, so no
        // result can be returned through it.
        if (!UserManager.isVipAndCount()){
            viewBinding.confirmBtn.isClickable = false
            viewBinding.confirmBtn.isEnabled = false
            viewBinding.confirmBtn.text = "开通会员后才可解锁"
            viewBinding.confirmBtn.setBackgroundColor(0xffd3d3d3.toInt())
        }

    }

    /**
     * 显示格式选择页面
     */
    private fun showFormatPicker() {
        switchPanel(1)
    }

    /**
     * 切换
     * @param index 0日期选择，1选择格式
     */
    private fun switchPanel(index: Int) {
        // Index 1 shows the format panel; any other value, such as 0, shows the date panel.
        viewBinding.formatStep.visibility = if (index == 1) View.VISIBLE else View.GONE
        viewBinding.dateStep.visibility = if (index == 1) View.GONE else  View.VISIBLE
        if (index == 1) {
            // Resets the tentative choice, discarding earlier unconfirmed picks: with format
            // "yyyy-MM-dd HH:mm", tapping "HH:mm" then Cancel leaves format unchanged, and
            // reopening selects "yyyy-MM-dd HH:mm" again.
            pickedFormat = format
            dateFormatAdapter.setDate(workingDate)
        }
    }
    /**
     * Formats workingDate with the current pattern; it is called after each date change and after
     * a format is confirmed.
     */
    private fun updateTitle(){
        //使用自定义的format来格式化日期
        viewBinding.dTitle.text = workingDate.format(format)
    }

}
