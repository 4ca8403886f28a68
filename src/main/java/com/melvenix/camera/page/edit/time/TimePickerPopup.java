/*
 * Bottom popup holding a date-time picker that starts at the calendar field. Each picker change
 * forwards the picker's current time to the listener's onTimeChanged, and the confirm button
 * forwards it to onConfirm and closes the popup. binding is only set by getBindingRoot, which has
 * to run before onCreate uses it.
 */
package com.melvenix.camera.page.edit.time;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.melvenix.camera.databinding.PopEditTimeBinding;
import com.melvenix.camera.pop.base.BaseBottomPopup;

import timepicker.OnTimeSelectListener;

import kotlin.Unit;

import java.util.Calendar;

public class TimePickerPopup extends BaseBottomPopup {

    public PopEditTimeBinding binding;
    public OnTimeSelectListener listener;
    public Calendar calendar = Calendar.getInstance();

    public TimePickerPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binding.tvConfirm.setOnClickListener(view -> onConfirmClick(view));
        binding.timePicker.setOnDateChanged((year, month, day, dateTime, holiday) -> {
            return onDateChanged(year, month, day, dateTime, holiday);
        });
        // The picker starts from the calendar field, so setCalendar must be called before
        // onCreate runs. Otherwise it shows the time at construction.
        binding.timePicker.setInitDate(calendar);
    }

    /**
     * The year, month, day and holiday values are ignored; the time is read back from the picker
     * itself. Returns null where a Kotlin Unit is expected.
     */
    private Unit onDateChanged(Integer year, Integer month, Integer day, Calendar dateTime, Integer holiday) {
        if (null != listener) {
            listener.onTimeChanged(binding.timePicker.getTime());
        }
        return null;
    }

    private void onConfirmClick(View view) {
        if (null != listener) {
            listener.onConfirm(binding.timePicker.getTime());
        }
        dismiss();
    }

    @Override
    public View getBindingRoot() {
        binding = PopEditTimeBinding.inflate(LayoutInflater.from(getContext()), bottomPopupContainer, false);
        return binding.getRoot();
    }

    /**
     * Returns this so it can be chained after the constructor, before the popup is shown.
     */
    public TimePickerPopup setCalendar(Calendar calendar) {
        this.calendar = calendar;
        return this;
    }
}
