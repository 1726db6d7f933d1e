// Stand-in for com.jzxiang.pickerview.data.Type (jzxiang TimePickerDialog, not served by any
// registry): which fields the picker shows.
package com.jzxiang.pickerview.data;

/**
 * The library's Type has more constants than this one.
 */
public enum Type {
    /** Year, month and day. */
    YEAR_MONTH_DAY
}
