/*
 * Receives the date chosen in the adapter's shared picker and applies it to one row, both on
 * screen and in its entry.
 */
package com.altenor.driver.adapter;

import com.altenor.driver.util.DateUtils;

import java.util.Date;

class EditOrderTimeListener implements com.jock.pickerview.view.TimePickerView.OnTimeSelectListener {
    final EditOrderAdapter owner;

    EditOrderTimeListener(EditOrderAdapter editOrderAdapter) {
        owner = editOrderAdapter;
    }

    // Writes the picked date into the row last clicked
    @Override
    public void onTimeSelect(Date date) {
        // A picked date goes to both the view and the entry as the same formatted day string; a
        // null date clears both to empty strings.
        if (date != null) {
            owner.holder.loadingTimeView.setText(DateUtils.formatDay(date));
            owner.items.get(owner.position).taketime = DateUtils.formatDay(date);
        } else {
            owner.holder.loadingTimeView.setText("");
            owner.items.get(owner.position).taketime = "";
        }
    }
}
