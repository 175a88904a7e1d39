/*
 * Bottom-sheet time picker that keeps the selection from passing the current clock time and hands
 * the confirmed hour and minute to a listener. onTimeChanged runs on each picker change and pulls
 * later values back to now; onClick reports on confirm and then closes the sheet.
 */
package com.ixdelix.app.widget;

import android.view.View;
import android.widget.TimePicker;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hyphenate.easeui.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UnlimitedTimePickerPopWindow extends BottomSheetDialog implements View.OnClickListener, TimePicker.OnTimeChangedListener {
    private TimePicker timePicker;
    private TimeSelectListener listener;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                if (listener != null) {
                    // The picker is read before dismiss, with the hour in the 0–23 form TimePicker
                    // returns.
                    listener.onTime(timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // Current hour (00–23) and minute as two-digit strings, read fresh on every change.
        String dateHour = new SimpleDateFormat("HH").format(new Date());
        String dateMinute = new SimpleDateFormat("mm").format(new Date());
        // A later hour snaps to the current one, e.g. 17 at 15:40 becomes 15; minutes are only
        // checked when the hours match.
        if (hourOfDay > Integer.parseInt(dateHour)) {
            view.setCurrentHour(Integer.parseInt(dateHour));
            ToastUtils.showToast(App.getApplicationInstance(), "日期不能大于当前哦");
        }
        if (hourOfDay == Integer.parseInt(dateHour)) {
            if (minute > Integer.parseInt(dateMinute)) {
                view.setCurrentMinute(Integer.parseInt(dateMinute));
                ToastUtils.showToast(App.getApplicationInstance(), "日期不能大于当前哦");
            }
        }
    }

    protected UnlimitedTimePickerPopWindow() {
        super(null);
    }

    public interface TimeSelectListener {
        void onTime(int hour, int minute);
    }
}
