// Stand-in for the com.jock.pickerview picker library, written for this app; only the members the app calls.
// Shows a spinner DatePicker in a dialog; 确定 hands the picked date to the listener.
package com.jock.pickerview.view;

import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    public enum Type { YEAR_MONTH_DAY }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final DatePicker datePicker;
    private final PickerDialog dialog;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        datePicker = new DatePicker(context, null, 0, android.R.style.Widget_DatePicker);
        datePicker.setCalendarViewShown(false);
        datePicker.setSpinnersShown(true);
        dialog = new PickerDialog(context, datePicker, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    listener.onTimeSelect(calendar.getTime());
                }
            }
        });
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * The flag is ignored in this stub, unlike the picker library, where it makes the wheels wrap
     * from the last value back to the first.
     */
    public void setCyclic(boolean cyclic) {
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }
}
