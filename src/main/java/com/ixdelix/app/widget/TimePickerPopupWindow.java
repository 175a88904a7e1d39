/*
 * A bottom popup with a 24-hour time picker that reports the chosen hour and minute through
 * OnTimeSelectedListener. Whenever the selection changes, it is compared with the current clock
 * time. A later hour or minute is pulled back to the current value and a toast is shown.
 */
package com.ixdelix.app.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TimePicker;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.hyphenate.easeui.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间选择器
 */
public class TimePickerPopupWindow extends PopupWindow implements TimePicker.OnTimeChangedListener, View.OnClickListener {

    private final TimePicker timePicker;
    private OnTimeSelectedListener listener;

    public TimePickerPopupWindow(Context context, OnTimeSelectedListener listener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View contentView = inflater.inflate(R.layout.time_picker_pop, null);
        setContentView(contentView);
        timePicker = contentView.findViewById(R.id.picker);
        // 24-hour mode keeps hourOfDay in the range 0–23, the same range as the "HH" clock value
        // it is compared with in onTimeChanged.
        timePicker.setIs24HourView(true);//设置24小时制
        timePicker.setOnTimeChangedListener(this);

        contentView.findViewById(R.id.cancel).setOnClickListener(this);
        contentView.findViewById(R.id.confirm).setOnClickListener(this);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.AnimationBottomFade);

        setListener(listener);
    }

    private void setListener(OnTimeSelectedListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.cancel) {
            dismiss();

        } else if (i == R.id.confirm) {
            // The listener may be null. The time is read and reported before the popup is
            // dismissed.
            if (listener != null) {
                listener.onTime(timePicker.getCurrentHour(), timePicker.getCurrentMinute());
            }
            dismiss();
        }
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {

        // The current hour and minute are formatted and parsed as ints. For example, at 14:30 the
        // time is "14" and time2 is "30".
        SimpleDateFormat format = new SimpleDateFormat("HH");
        String time = format.format(new Date());
        SimpleDateFormat format2 = new SimpleDateFormat("mm");
        String time2 = format2.format(new Date());
        // Choosing hour 16 at 14:30 resets the hour to 14.
        if (hourOfDay > Integer.parseInt(time)) {
            view.setCurrentHour(Integer.parseInt(time));
            ToastUtils.showToast(App.getApplicationInstance(), "日期不能大于当前哦");
        }
        // Within the current hour, a minute after now is reset. For example, 14:45 at 14:30
        // becomes 14:30.
        if (hourOfDay == Integer.parseInt(time)) {
            if (minute > Integer.parseInt(time2)) {
                view.setCurrentMinute(Integer.parseInt(time2));
                ToastUtils.showToast(App.getApplicationInstance(), "日期不能大于当前哦");
            }
        }
    }

    public interface OnTimeSelectedListener {
        void onTime(int hour, int minute);
    }
}
