/*
 * A bottom popup with a spinner-style date picker that reports the chosen date through
 * OnDateSelectedListener with a 1-based month. The latest date it allows is December 31 of the
 * year seven years before the current one. A toast appears when the picker reaches exactly that
 * date.
 */
package com.ixdelix.app.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.ixdelix.commonlibrary.util.ToastUtils;
import com.hyphenate.easeui.R;

import java.util.Calendar;

/**
 * 日期选择器
 */
public class DatePickerPopupWindow extends PopupWindow implements DatePicker.OnDateChangedListener, View.OnClickListener {

    private final DatePicker datePicker;
    private final Context context;
    /**
     * This holds the year of the picker's maximum date, which onDateChanged uses to spot when that
     * date is reached.
     */
    private int minYear;
    private OnDateSelectedListener dateListener;

    /**
     * The month argument is 1-based; for example, 3 means March and is converted to 0-based 2
     * before it reaches the picker.
     */
    public DatePickerPopupWindow(Context context, int year, int month, int day, OnDateSelectedListener dateListener) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View contentView = inflater.inflate(R.layout.date_picker_pop, null);
        setContentView(contentView);
        datePicker = contentView.findViewById(R.id.picker);

        contentView.findViewById(R.id.cancel).setOnClickListener(this);
        contentView.findViewById(R.id.confirm).setOnClickListener(this);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        // 0x50000000 is black with partial alpha, which dims the area behind the popup.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.AnimationBottomFade);

        initDatePicker(year, month, day, dateListener);
    }

    private void initDatePicker(int year, int month, int day, OnDateSelectedListener dateListener) {
        this.dateListener = dateListener;
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // This takes the current year minus seven and sets the date to December 31 of that year,
        // so if the current year is Y, the latest selectable date is Y−7-12-31.
        cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - 7);
        cal.set(Calendar.MONTH, Calendar.DECEMBER);
        cal.set(Calendar.DAY_OF_MONTH, 31);
        minYear = cal.get(Calendar.YEAR);
        datePicker.setMaxDate(cal.getTimeInMillis());
        // DatePicker.init expects a 0-based month, and passing this also registers onDateChanged.
        datePicker.init(year, month - 1, day, this);
        // 不显示日历控件
        datePicker.setCalendarViewShown(false);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cancel) {
            dismiss();

        } else if (i == R.id.confirm) {
            // The popup closes before the values are read; the picker keeps its state, so the
            // reported date is still the one shown.
            dismiss();
            int year = datePicker.getYear();
            // getMonth is 0-based, so one is added to match the 1-based month the constructor
            // takes.
            int month = datePicker.getMonth() + 1;
            int day = datePicker.getDayOfMonth();
            if (dateListener != null) {
                dateListener.onDateSelected(year, month, day);
            }
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // This fires only when the selection lands exactly on the maximum date, which is December
        // 31 of minYear, since monthOfYear is 0-based like Calendar.DECEMBER.
        if (minYear == year) {
            if (dayOfMonth == 31 && monthOfYear == Calendar.DECEMBER) {
                ToastUtils.showToastRes(context, R.string.time_error_1);
            }
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

}
