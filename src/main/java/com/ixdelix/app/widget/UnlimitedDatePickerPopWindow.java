/*
 * Shows a bottom-sheet date picker capped at the current moment and reports the chosen date
 * through a callback. The constructor inflates the layout, routes the cancel and confirm buttons
 * to onClick, then initPicker sets the limit and the starting date. Months cross this boundary as
 * 1–12 and are shifted to and from the picker's 0–11 range.
 */
package com.ixdelix.app.widget;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hyphenate.easeui.R;

import java.util.Calendar;

public class UnlimitedDatePickerPopWindow extends BottomSheetDialog implements DatePicker.OnDateChangedListener, View.OnClickListener {
    private final DatePicker datePicker;
    private DateSelectListener listener;


    public UnlimitedDatePickerPopWindow(Context context, int mYear, int mMonth, int mDay, DateSelectListener listener) {
        super(context, R.style.bottom_dialog);
        View view = View.inflate(context, R.layout.dialog_bottom_date_picker, null);
        setContentView(view);
        this.datePicker = view.findViewById(R.id.date_picker);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.confirm).setOnClickListener(this);
        initPicker(mYear, mMonth, mDay, listener);
    }

    /**
     * Stores the listener that confirm will call; it may be null, in which case confirming only
     * closes the sheet.
     */
    private void initPicker(int mYear, int mMonth, int mDay, DateSelectListener listener) {
        this.listener = listener;
        // 最大日期为今天
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        // These three calls write back the values just read, so the calendar stays at the current
        // instant and setMaxDate blocks any later day.
        c.set(Calendar.YEAR, c.get(Calendar.YEAR));
        c.set(Calendar.MONTH, c.get(Calendar.MONTH));
        c.set(Calendar.DAY_OF_MONTH, c.get(Calendar.DAY_OF_MONTH));
        datePicker.setMaxDate(c.getTimeInMillis());
        // Callers pass a 1-based month, e.g. 3 for March, which becomes the picker's 2.
        datePicker.init(mYear, mMonth - 1, mDay, this);
        datePicker.setCalendarViewShown(false);
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                dismiss();
                int year = datePicker.getYear();
                // Back to 1-based, so picking March reports 3.
                int month = datePicker.getMonth() + 1;
                int day = datePicker.getDayOfMonth();
                if (listener != null) {
                    listener.onDateSelected(year, month, day);
                }
                break;
        }
    }

    public interface DateSelectListener {
        void onDateSelected(int year, int month, int day);
    }
}
