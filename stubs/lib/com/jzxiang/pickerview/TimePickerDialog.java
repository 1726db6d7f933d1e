// Stand-in for com.jzxiang.pickerview.TimePickerDialog (jzxiang TimePickerDialog, not served by
// any registry): a DialogFragment around android.widget.DatePicker. The confirm button calls
// OnDateSetListener.onDateSet(dialog, millis) with the picked day at 00:00:00.000 local time.
package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {

    private String title = "";
    private String cancelText = "取消";
    private String sureText = "确定";
    private int themeColor;
    private boolean hasThemeColor;
    private Type type = Type.YEAR_MONTH_DAY;
    private long startMillis = System.currentTimeMillis();
    private OnDateSetListener callBack;
    private DatePicker datePicker;

    public TimePickerDialog() {
    }

    /** The picker shown by the dialog (null before it is created); tests may set a date on it. */
    public DatePicker getDatePicker() {
        return datePicker;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(startMillis);
        datePicker = new DatePicker(requireContext());
        datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH),
                start.get(Calendar.DAY_OF_MONTH), null);
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setView(datePicker)
                .setPositiveButton(sureText, (dialog, which) -> onSure())
                .setNegativeButton(cancelText, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (hasThemeColor && dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(themeColor);
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(themeColor);
        }
    }

    private void onSure() {
        datePicker.clearFocus();
        Calendar picked = Calendar.getInstance();
        picked.clear();
        picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), 0, 0, 0);
        if (callBack != null) {
            callBack.onDateSet(this, picked.getTimeInMillis());
        }
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setTitleStringId(String title) {
            dialog.title = title;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            dialog.hasThemeColor = true;
            return this;
        }

        public Builder setCancelStringId(String cancelText) {
            dialog.cancelText = cancelText;
            return this;
        }

        public Builder setType(Type type) {
            // Stored but never read: this stub always shows a DatePicker with year, month and day,
            // while in the library the type chooses which wheels the picker shows.
            dialog.type = type;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
