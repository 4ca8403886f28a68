package timepicker;

import java.util.Calendar;

/**
 * Listener of TimePickerPopup: the picker's time on every change, and the time confirmed.
 */
public interface OnTimeSelectListener {
    void onTimeChanged(Calendar time);

    void onConfirm(Calendar time);
}
