// Stand-in for com.jzxiang.pickerview.listener.OnDateSetListener (jzxiang TimePickerDialog, not
// served by any registry).
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    /** millseconds: the picked moment in epoch milliseconds. */
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
