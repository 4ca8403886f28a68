/*
 * Provides an hour, minute and second picker built on three NumberPicker wheels, reusing the
 * binding names yearWheel, monthWheel and dayWheel for hour, minute and second. A single Calendar,
 * displayDate, holds the state. A wheel change writes all three wheel values into it, and
 * syncPickersFromTime pushes it back into the wheels and fires onDateChanged. setInitDate takes
 * the same sync path for values set from code, while displayMode is a bit mask that decides which
 * wheels are shown.
 */
package com.melvenix.wms.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.melvenix.camera.App
import com.melvenix.camera.databinding.WmsWidgetDatepickerBinding
import com.melvenix.camera.utils.dp2px
import com.melvenix.camera.utils.gone
import com.melvenix.wms.utils.copyDate
import com.melvenix.wms.utils.getHour
import com.melvenix.wms.utils.getMinute
import com.melvenix.wms.utils.getSecond
import com.melvenix.wms.utils.setTime
import com.melvenix.wms.views.numberpicker.NumberPicker
import java.util.Calendar

class TimePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val TAG = "DatePickerView"
    private var binding: WmsWidgetDatepickerBinding

    // Display mode flags
    companion object {
        /**
         * Bits are 1 for hour, 2 for minute and 4 for second, so MODE_HOUR_MINUTE is 1|2 and
         * MODE_ALL is 1|2|4.
         */
        const val MODE_HOUR = 0x01
        const val MODE_HOUR_MINUTE = 0x03
        const val MODE_ALL = 0x07
    }

    /**
     * The initializer writes the backing field without calling the setter, so no visibility update
     * runs before binding exists; init does that step. Any mask is accepted, for example 5 shows
     * hour and second only.
     */
    var displayMode = MODE_ALL
        set(value) {
            field = value
            updatePickerVisibility()
        }

    /**
     * Declared above init so it exists before syncPickersFromTime reads it; it starts at the
     * current time.
     */
    private val displayDate = Calendar.getInstance()

    init {
        binding = WmsWidgetDatepickerBinding.inflate(LayoutInflater.from(context), this, true)

        updatePickerVisibility()
        setupPickers()
        // onDateChanged is declared below init and is still null here, so this first notification
        // reaches no listener.
        syncPickersFromTime()

        // Applies identical divider, text size and five-item styling to all three wheels.
        arrayOf(binding.yearWheel, binding.monthWheel, binding.dayWheel).forEach {
            it.run {
                setDividerDistance(dp2px(App.context, 25))
                setDividerThickness(dp2px(App.context, 1))
                setMinTextSize(13f.dp2px)
                setTextSize(dp2px(App.context, 16).toFloat())
                setItemSpacing(0)
                setSelectedTextSize(dp2px(App.context, 19).toFloat())
                setWheelItemCount(5)
            }
        }
        // Every wheel calls the same handler, which rereads all three values rather than only the
        // changed one.
        binding.yearWheel.setOnValueChangedListener { _, _, _ ->
            updateTimeFromPickers()
        }
        binding.monthWheel.setOnValueChangedListener { _, _, _ ->
            updateTimeFromPickers()
        }
        binding.dayWheel.setOnValueChangedListener { _, _, _ ->
            updateTimeFromPickers()
        }

        binding.yearWheel.setOnValueChangedListener { _, _, _ ->
            updateTimeFromPickers()
        }

        binding.monthWheel.setOnValueChangedListener { _, _, _ ->
            updateTimeFromPickers()
        }

        binding.dayWheel.setOnValueChangedListener { _, _, _ ->
            updateTimeFromPickers()
        }
    }

    private fun setupPickers() {
        // Hour picker (0-23)
        binding.yearWheel.apply {
            // The ranges are 0–23 and 0–59, so any value handed to setTime stays within a 24-hour
            // clock.
            minValue = 0
            maxValue = 23
            setFormatter { value -> formatHour(value) }
        }

        // Minute picker (0-59)
        binding.monthWheel.apply {
            minValue = 0
            maxValue = 59
            setFormatter { value -> formatMinute(value) }
        }

        // Second picker (0-59)
        binding.dayWheel.apply {
            minValue = 0
            maxValue = 59
            setFormatter { value -> formatSecond(value) }
        }
    }

    /**
     * Appends a unit suffix without zero padding, for example 7 shows as "7时".
     */
    private fun formatHour(value: Int): String = "${value}时"
    private fun formatMinute(value: Int): String = "${value}分"
    private fun formatSecond(value: Int): String = "${value}秒"

    /**
     * The wheels are updated before the listener runs, so a callback that reads the wheels sees
     * the new values.
     */
    private fun syncPickersFromTime() {
        binding.yearWheel.value = displayDate.getHour()
        binding.monthWheel.value = displayDate.getMinute()
        binding.dayWheel.value = displayDate.getSecond()
        notifyDateChanged()
    }

    private fun updatePickerVisibility() {
        // Example: mode 3 gives 3 and 1 = 1 (hour shown), 3 and 2 = 2 (minute shown), 3 and 4 = 0
        // (second hidden).
        binding.yearWheel.visibility = if ((displayMode and MODE_HOUR) >= MODE_HOUR) View.VISIBLE else View.GONE
        binding.monthWheel.visibility = if ((displayMode and 2) >= 2) View.VISIBLE else View.GONE
        binding.dayWheel.visibility = if ((displayMode and 4) >= 4) View.VISIBLE else View.GONE
    }

    /**
     * Hides the second wheel without touching displayMode, so the next displayMode assignment
     * recomputes visibility and may show it again.
     */
    private fun hideDayWheel() {
        binding.dayWheel.gone()
    }

    // Listener for date changes
    var onDateChanged: ((hour: Int, minute: Int, second: Int, date: Calendar, mode: Int) -> Unit)? = null

    /**
     * Hands the listener the live displayDate instance, not a snapshot, along with the current
     * mode.
     */
    private fun notifyDateChanged() {
        onDateChanged?.invoke(
            displayDate.getHour(),
            displayDate.getMinute(),
            displayDate.getSecond(),
            displayDate,
            displayMode
        )
    }

    // Public getters
    fun getTime(): Calendar = displayDate

    // Update date programmatically
    fun setInitDate(date: Calendar) {
        // Copies into the existing instance, so Calendar references already obtained from getTime
        // keep tracking the picker.
        displayDate.copyDate(date)
        syncPickersFromTime()
    }

    /**
     * Hidden wheels still contribute their current values, so in MODE_HOUR the minute and second
     * still come from their wheels.
     */
    private fun updateTimeFromPickers() {
        displayDate.setTime(
            binding.yearWheel.value,
            binding.monthWheel.value,
            binding.dayWheel.value
        )
        syncPickersFromTime()
    }
}
