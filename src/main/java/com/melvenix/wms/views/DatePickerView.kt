/*
 * Year, month and day wheels edit one shared Calendar, displayDate, bounded to 1900-01-01 through
 * 2099-12-31. Moving any wheel runs applyPickerValues, which writes all three wheel values into
 * displayDate. syncPickersToDate then pushes displayDate back to the wheels, resizes the day range
 * and reports the date through onDateChanged. setInitDate uses the same write-then-sync path.
 * displayMode only hides wheels, and a hidden wheel still holds a value that is part of the date.
 */
package com.melvenix.wms.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.melvenix.camera.App
import com.melvenix.camera.databinding.WmsWidgetDatepickerBinding
import com.melvenix.camera.utils.dp2px
import com.melvenix.wms.utils.format
import com.melvenix.wms.utils.dayOfMonth
import com.melvenix.wms.utils.maxDayInMonth
import com.melvenix.wms.utils.month
import com.melvenix.wms.utils.year
import com.melvenix.wms.utils.isToday
import com.melvenix.wms.utils.setDateClamped
import com.melvenix.wms.utils.withDate
import com.melvenix.wms.views.numberpicker.NumberPicker
import java.util.Calendar

/**
 * 日期选择器：年/月/日滚轮，默认显示当前系统日期
 * 使用 NumberPicker 实现，类似长滚轮/wheelview
 */
class DatePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val tag = "DatePickerView"
    /**
     * These are bit masks where 1 is the year wheel, 2 the month wheel and 4 the day wheel, so 3
     * shows year and month and 7 shows all three.
     */
    companion object {

        /** 仅年 */
        const val MODE_YEAR = 1
        /** 年、月 */
        const val MODE_YEAR_MONTH = 3
        /** 年、月、日 */
        const val MODE_ALL = 7
    }

    /** 显示模式：MODE_ALL / MODE_YEAR_MONTH / MODE_YEAR */
    var displayMode: Int = MODE_ALL
        set(value) {
            // The initial MODE_ALL is stored without this setter, so it never touches binding
            // before inflation; changing the mode does not call onDateChanged.
            field = value
            updateVisibility()
        }

    /** 日期变化回调：年、月、日、当前 Calendar、显示模式 */
    var onDateChanged: ((year: Int, month: Int, day: Int, calendar: Calendar, displayType: Int) -> Unit)? = null
    /** 当前显示的日期，初始为当前系统日期 */
    private val displayDate: Calendar = Calendar.getInstance()
    /**
     * Calendar months are zero-based, so 11 is December; the time of day stays at creation time.
     */
    private val maxDate = Calendar.getInstance().apply {
        set(2099,11,31)
    }
    private val minDate = Calendar.getInstance().apply {
        set(1900,0,1)
    }

    private val maxYear: Int
        get() = maxDate.year
    private val minYear:Int
        get() = minDate.year
    private lateinit var binding:WmsWidgetDatepickerBinding
    init {
        binding = WmsWidgetDatepickerBinding.inflate(
            LayoutInflater.from(context), this, true
        )
        binding.yearWheel.setFormatter { "${it}年" }
        binding.monthWheel.setFormatter { "${it}月"}
        // Labels come from displayDate with only the day swapped, so weekdays match the displayed
        // year and month, and the current date reads as 今天.
        binding.dayWheel.setFormatter { value ->
            displayDate.withDate(day = value).run {
                when {
                    isToday() -> "今天"
                    else -> format("d日EE")
                }
            }
        }
        updateVisibility()
        setupPickers()
        // onDateChanged is still null during construction, so this first sync reports nothing.
        syncPickersToDate()
        arrayOf(binding.yearWheel,binding.monthWheel,binding.dayWheel).forEach(){
            it.setDividerDistance(dp2px(App.context,25))
            it.setDividerThickness(dp2px(App.context,1))
            it.setMinTextSize(13f.dp2px)
            it.setTextSize(dp2px(App.context,16).toFloat())
            it.setItemSpacing(0)
            it.setSelectedTextColor(Color.parseColor("#333333"))
            it.setTextColor(Color.parseColor("#333333"))
            it.setSelectedTextSize(dp2px(App.context,19).toFloat())
            it.setWheelItemCount(5)
        }
        binding.yearWheel.setOnValueChangedListener(object : NumberPicker.OnValueChangedListener{
            override fun onValueChanged(
                picker: NumberPicker?,
                oldVal: Int,
                newVal: Int
            ) {
                applyPickerValues()
            }
        })
        binding.monthWheel.setOnValueChangedListener(object : NumberPicker.OnValueChangedListener{
            override fun onValueChanged(
                picker: NumberPicker?,
                oldVal: Int,
                newVal: Int
            ) {
                applyPickerValues()
            }
        })
        binding.dayWheel.setOnValueChangedListener(object : NumberPicker.OnValueChangedListener{
            override fun onValueChanged(
                picker: NumberPicker?,
                oldVal: Int,
                newVal: Int
            ) {
                applyPickerValues()
            }
        })
    }



    private fun setupPickers() {


        binding.yearWheel.minValue = minYear
        binding.yearWheel.maxValue = maxYear
        binding.yearWheel.setFormatter { "${it}年" }

        binding.monthWheel.minValue = 1
        binding.monthWheel.maxValue = 12
        binding.monthWheel.setFormatter { "${it}月" }

        binding.dayWheel.setFormatter { value ->
            displayDate.withDate(day = value).run {
                when {
                    isToday() -> "今天"
                    else -> format("d日EE")
                }
            }
        }

    }

    private fun syncPickersToDate() {
        binding.yearWheel.value = displayDate.year
        binding.monthWheel.value = displayDate.month

        binding.dayWheel.minValue = 1
        // The range is reset before the value so the wheel follows the displayed month, e.g. 28 or
        // 29 days after moving to February.
        binding.dayWheel.maxValue = displayDate.maxDayInMonth
        binding.dayWheel.value = displayDate.dayOfMonth
        notifyDateChanged()
    }

    private fun updateVisibility() {
        // (displayMode and bit) is compared with that bit, so for MODE_YEAR_MONTH, 3 and 4 is 0
        // and the day wheel is GONE.
        binding.yearWheel.visibility = if (displayMode and MODE_YEAR >= MODE_YEAR) View.VISIBLE else View.GONE
        binding.monthWheel.visibility = if (displayMode and 0b010 >= 0b010) View.VISIBLE else View.GONE
        binding.dayWheel.visibility = if (displayMode and 0b100 >= 0b100) View.VISIBLE else View.GONE
    }

    private fun notifyDateChanged() {
        // The live displayDate instance is passed, so a receiver that keeps it sees later changes.
        onDateChanged?.invoke(displayDate.year, displayDate.month, displayDate.dayOfMonth, displayDate, displayMode)
    }

    private fun applyPickerValues() {
        // The day wheel may still hold a day the new month lacks, such as 31 after moving to
        // April; the sync that follows rebuilds the day range from displayDate.
        displayDate.setDateClamped(
            binding.yearWheel.value,
            binding.monthWheel.value,
            binding.dayWheel.value
        )
        syncPickersToDate()
    }

    /** 设置展示时间 */
    fun setInitDate(date: Calendar){
        // Out-of-range dates become the nearer bound, e.g. a date in 2150 shows as 31 December
        // 2099; only year, month and day are copied, so the caller's Calendar is not kept.
        val limitDate = if(date.before(minDate)){
            minDate
        }else if (date.after(maxDate)){
            maxDate
        }else{
            date
        }
        displayDate.setDateClamped(limitDate.year, limitDate.month, limitDate.dayOfMonth)
        syncPickersToDate()
    }

}
