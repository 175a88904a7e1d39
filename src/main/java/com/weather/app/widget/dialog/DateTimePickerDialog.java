/*
 * Presents year, date, hour and minute wheels in a bottom dialog and reports the chosen moment as
 * text, capping the choices at the clock reading taken when the object was created. The
 * constructor derives month, day, hour and minute ceilings from the initial values. init then
 * inflates the layout into a separate inner Dialog and builds the wheels in year, date, hour,
 * minute order before attaching listeners. Each wheel's change listener recomputes the ceilings
 * for the wheels to its right, rebuilds those wheels, and keeps the selected* strings in step with
 * what is displayed. Finish passes the formatted strings and the long-term flag to
 * OnDateSelectedListener. showDialog and dismissDialogs act only on the main thread.
 */
package com.weather.app.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weather.app.widget.R;
import com.weather.app.widget.wheelView.OnWheelChangedListener;
import com.weather.app.widget.wheelView.OnWheelScrollListener;
import com.weather.app.widget.wheelView.WheelView;
import com.weather.app.widget.wheelView.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 带年、日期、时、分四个滚轮的时间选择器对话框
 */
public class DateTimePickerDialog extends Dialog implements View.OnClickListener {
    /**
     * Must be an Activity, because showDialog and dismissDialogs cast it to check isFinishing.
     */
    private Context context;

    private OnDateSelectedListener listener;
    /**
     * The adapters share these lists by reference, and every rebuild clears and refills them in
     * place.
     */
    private ArrayList<String> dateItems = new ArrayList<>();
    private ArrayList<String> hourItems = new ArrayList<>();
    private ArrayList<String> minuteItems = new ArrayList<>();
    private ArrayList<String> yearItems = new ArrayList<>();

    /**
     * Positions in the matching lists. Since the hour and minute lists start at 00, hourIndex and
     * minuteIndex equal the hour and minute they select.
     */
    private int dateIndex = 0;
    private int hourIndex = 0;
    private int minuteIndex = 0;
    private int yearIndex = 0;

    /**
     * longTerm is flipped by the long-term view and sent with every result; dateOnly chooses the
     * date-only format in onClick.
     */
    private boolean longTerm = false;
    private boolean dateOnly = false;

    // 当前系统时间，用作可选时间的上限
    private Calendar calendar = Calendar.getInstance();
    /**
     * month and day are 1-based as shown on the date wheel; month is always compared with
     * Calendar.MONTH + 1.
     */
    private int year, month, day, hour, minute;
    /**
     * maxMonth is 0-based like Calendar.MONTH, so month m is listed when m <= maxMonth + 1. maxDay
     * limits only month maxMonth + 1, and maxHour and maxMinute cap the hour and minute lists.
     */
    private int maxMonth, maxDay, maxHour, maxMinute;

    private WheelView dateWheel, hourWheel, minuteWheel, yearWheel;
    private TextView finishView;
    private TextView cancelView;
    private TextView longTermView;


    /**
     * The exact text of each wheel's current item, such as a year ending in 年 or a date like
     * "11月3日". formatDate and formatDateTime rewrite these strings.
     */
    private String selectedYear;
    private String selectedDate;
    private String selectedHour;
    private String selectedMinute;


    private TextWheelAdapter dateAdapter, hourAdapter, minuteAdapter, yearAdapter;
    /**
     * The inner dialog (style R.style.dialog) holds the inflated layout and is the one showDialog
     * shows. This outer dialog only has its window sized and is dismissed together with it.
     */
    private Dialog dialog;
    private TextView titleView;

    public DateTimePickerDialog(Context context, OnDateSelectedListener listener, int year, int month, int day, int hour, int minute) {
        super(context);

        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;

        // Months and days are capped at today only when the start year is the current one. Any
        // other year opens all twelve months up to day 31, and updateDateItems then applies the
        // real month lengths.
        if (year == calendar.get(Calendar.YEAR)) {
            maxMonth = calendar.get(Calendar.MONTH);
            maxDay = calendar.get(Calendar.DAY_OF_MONTH);
        } else {
            maxMonth = 11;
            maxDay = 31;
        }



        // Hour and minute caps apply only when the start date is today. Minutes are then capped at
        // the current minute only if the start hour is the current hour; otherwise the whole hour
        // is open.
        if (day == calendar.get(Calendar.DAY_OF_MONTH) && month == calendar.get(Calendar.MONTH) + 1 && year == calendar.get(Calendar.YEAR)) {
            maxHour = calendar.get(Calendar.HOUR_OF_DAY);
            maxMinute = calendar.get(Calendar.MINUTE);
            if (hour == calendar.get(Calendar.HOUR_OF_DAY)) {
                maxMinute = calendar.get(Calendar.MINUTE);
            } else {
                maxMinute = 59;
            }

        } else {
            maxHour = 23;
            maxMinute = 59;
        }

        // Runs last, because building the wheels reads the ceilings set above.
        init(context, listener);
    }

    public static interface OnDateSelectedListener {
        void onDateSelected(String date, boolean longTerm);
    }

    @Override
    public void onClick(View v) {
        // dateOnly drops the hour and minute. Both paths notify the listener first and then
        // dismiss both dialogs.
        if (v.getId() == R.id.tv_finish) {
            if (dateOnly) {
                listener.onDateSelected(formatDate(selectedYear, selectedDate), longTerm);
            } else {
                listener.onDateSelected(formatDateTime(selectedYear, selectedDate, selectedHour, selectedMinute), longTerm);
            }

            dismissDialogs();
        }

        if (v.getId() == R.id.tv_cancel) {
            dismissDialogs();
        }

        // Swaps the check drawable and flips longTerm; the dialog stays open.
        if (v.getId() == R.id.long_term_tv) {
            if (!longTerm) {
                longTermView.setBackgroundResource(R.drawable.gouxuanok);
                longTerm = true;
            } else {
                longTermView.setBackgroundResource(R.drawable.gouxuanno);
                longTerm = false;
            }

        }
    }

    /**
     * Rebuilds the list "00" to maxHour and makes a fresh adapter. Because the list starts at 0,
     * the position equals the hour. If hour is above maxHour, hourIndex keeps its previous value.
     * Example: maxHour 9 gives ten items, "00" to "09", and hour 7 selects index 7.
     */
    private void initHourWheel() {
        int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        hourItems.clear();

        // 构造小时候选项
        for (int i = 0; i <= maxHour; i++) {
            if (i < 10) {
                hourItems.add("0" + i);
            } else {
                hourItems.add(i + "");
            }

            if (hour == i) {
                hourIndex = i;
            }

        }

        // 18 and 16 are the text sizes for the current item and the others, matching the sizes
        // highlightItem applies.
        hourAdapter = new TextWheelAdapter(context, hourItems, hourIndex, 18, 16);
        hourWheel.setVisibleItems(5);
        hourWheel.setViewAdapter(hourAdapter);
        hourWheel.setCurrentItem(hourIndex);

        // Read from the rebuilt list, so pressing finish without touching this wheel still returns
        // a listed value.
        selectedHour = hourItems.get(hourIndex) + "";

        highlightItem(selectedHour, hourAdapter);
    }

    private void setWheelListeners() {
        // The year is parsed by stripping 年. For any other year all ceilings open and the date,
        // hour and minute wheels are rebuilt. For the current year, a month or day beyond today is
        // pulled back to today, and picking today also caps hours and minutes at now.
        yearWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String text = (String) yearAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(text, yearAdapter);
                year = Integer.parseInt(text.replace("年", ""));

                selectedYear = yearItems.get(wheel.getCurrentItem()) + "";

                if (Integer.parseInt(text.replace("年", "")) != calendar.get(Calendar.YEAR)) {
                    maxMonth = 11;
                    maxDay = 31;
                    maxHour = 23;
                    maxMinute = 59;

                    updateDateItems(Integer.parseInt(text.replace("年", "")), month, day);
                    initHourWheel();
                    initMinuteWheel();

                } else {
                    maxMonth = calendar.get(Calendar.MONTH);
                    maxDay = calendar.get(Calendar.DAY_OF_MONTH);

                    // month is 1-based, so Calendar.MONTH + 1 is the current month; a later month
                    // is clamped to today's month and day.
                    if (month > calendar.get(Calendar.MONTH) + 1) {
                        month = calendar.get(Calendar.MONTH) + 1;
                        day = calendar.get(Calendar.DAY_OF_MONTH);

                    } else if (month == calendar.get(Calendar.MONTH) + 1) {
                        if (day >= calendar.get(Calendar.DAY_OF_MONTH)) {
                            day = calendar.get(Calendar.DAY_OF_MONTH);
                            maxHour = calendar.get(Calendar.HOUR_OF_DAY);
                            maxMinute = calendar.get(Calendar.MINUTE);
                        }
                    } else {
                        maxDay = 31;
                    }

                    updateDateItems(Integer.parseInt(text.replace("年", "")), month, day);

                    // Reset before rebuilding; initHourWheel and initMinuteWheel replace them with
                    // hour and minute when those fit under the new ceilings.
                    hourIndex = 0;
                    minuteIndex = 0;
                    initHourWheel();
                    initMinuteWheel();

                }
            }
        });

        // Re-applies the highlight once the wheel settles, using the same text lookup as the
        // change listener.
        yearWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                String text = (String) yearAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(text, yearAdapter);
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }
        });

        // Splits the "M月D日" text on 月 to get month and day; for example "11月3日" gives month 11 and
        // day 3. These update the fields before the today check below.
        dateWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String text = (String) dateAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(text, dateAdapter);
                month = Integer.parseInt(text.split("月")[0]);
                day = Integer.parseInt(text.split("月")[1].replace("日", "").trim());

                selectedDate = dateItems.get(wheel.getCurrentItem()) + "";

                // The month is compared as text without zero padding, which matches how
                // updateDateItems writes months. When today is picked, hour and minute jump to
                // now, so the rebuilt wheels land on the latest allowed time.
                if (text.split("月")[0].equals((calendar.get(Calendar.MONTH) + 1) + "") &&
                        day == calendar.get(Calendar.DAY_OF_MONTH) &&
                        year == calendar.get(Calendar.YEAR)) {
                    maxHour = calendar.get(Calendar.HOUR_OF_DAY);
                    maxMinute = calendar.get(Calendar.MINUTE);

                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    minute = calendar.get(Calendar.MINUTE);

                    hourIndex = 0;
                    minuteIndex = 0;

                    initHourWheel();
                    initMinuteWheel();

                } else {

                    maxHour = 23;
                    maxMinute = 59;

                    initHourWheel();
                    initMinuteWheel();
                }

            }

        });

        dateWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                String text = (String) dateAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(text, dateAdapter);
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }
        });

        // Minutes cap at now only for the current hour of today's date. The hour field is updated
        // after the minute rebuild, and the check reads the wheel text, not the field.
        hourWheel.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String text = (String) hourAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(text, hourAdapter);

                if (Integer.parseInt(text) == calendar.get(Calendar.HOUR_OF_DAY) && year == calendar.get(Calendar.YEAR)
                        && month == calendar.get(Calendar.MONTH) + 1 && day == calendar.get(Calendar.DAY_OF_MONTH)) {
                    maxMinute = calendar.get(Calendar.MINUTE);
                    minuteIndex = 0;
                    initMinuteWheel();
                } else {
                    maxMinute = 59;
                    initMinuteWheel();
                }
                hour = Integer.parseInt(text);
                selectedHour = hourItems.get(wheel.getCurrentItem()) + "";
            }
        });

        hourWheel.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String text = (String) hourAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(text, hourAdapter);
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }
        });

        minuteWheel.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String text = (String) minuteAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(text, minuteAdapter);
                selectedMinute = minuteItems.get(wheel.getCurrentItem()) + "";
                // The minute list starts at 00, so the parsed value equals the wheel position.
                minute = Integer.parseInt(text);
            }
        });

        minuteWheel.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingFinished(WheelView wheel) {
                String text = (String) minuteAdapter.getItemText(wheel.getCurrentItem());
                highlightItem(text, minuteAdapter);
            }

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }
        });
    }

    /**
     * Same scheme as initHourWheel, with "00" to maxMinute. minuteIndex follows minute when it is
     * in range and otherwise keeps its previous value.
     */
    private void initMinuteWheel() {
        minuteItems.clear();
        for (int i = 0; i <= maxMinute; i++) {
            if (i < 10) {
                minuteItems.add("0" + i);
            } else {
                minuteItems.add(i + "");
            }

            if (minute == i) {
                minuteIndex = i;
            }
        }

        minuteAdapter = new TextWheelAdapter(context, minuteItems, minuteIndex, 18, 16);
        minuteWheel.setVisibleItems(5);
        minuteWheel.setViewAdapter(minuteAdapter);
        minuteWheel.setCurrentItem(minuteIndex);

        selectedMinute = minuteItems.get(minuteIndex) + "";
        highlightItem(selectedMinute, minuteAdapter);
    }

    /**
     * The layout goes into the inner dialog, while getWindow here sizes this outer dialog's
     * window. Finish, cancel and the long-term toggle all route to onClick.
     */
    private void initDialogView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_date_choose_yymmhh, null);
        dialog.setContentView(view);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        yearWheel = view.findViewById(R.id.year_wv);
        dateWheel = view.findViewById(R.id.date_wv);
        hourWheel = view.findViewById(R.id.hour_wv);
        minuteWheel = view.findViewById(R.id.minute_wv);
        titleView = view.findViewById(R.id.title_tv);
        finishView = view.findViewById(R.id.tv_finish);
        cancelView = view.findViewById(R.id.tv_cancel);

        // The cast result is kept only in a local variable.
        LinearLayout longTermLayout = (LinearLayout)view.findViewById(R.id.long_term_layout);
        longTermView = view.findViewById(R.id.long_term_tv);

        finishView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        longTermView.setOnClickListener(this);
    }

    /**
     * Lists the years from 1970 to the current year, each ending in 年. Year Y sits at index Y −
     * 1970, and a year outside that range leaves yearIndex unchanged.
     */
    private void initYearWheel() {
        int currentYear = calendar.get(Calendar.YEAR);

        yearItems.clear();

        for (int i = 1970; i <= currentYear; i++) {
            yearItems.add(i + "年");
            if (i == year) {
                yearIndex = i - 1970;
            }
        }

        yearAdapter = new TextWheelAdapter(context, yearItems, yearIndex, 18, 16);
        yearWheel.setVisibleItems(5);
        yearWheel.setViewAdapter(yearAdapter);
        yearWheel.setCurrentItem(yearIndex);

        selectedYear = yearItems.get(yearIndex);
    }

    /**
     * Does nothing off the main thread, when the inner dialog is not showing, or when the Activity
     * is finishing. Otherwise it dismisses the inner dialog and then this one.
     */
    private void dismissDialogs() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        if (dialog != null && dialog.isShowing() && context != null && !((Activity) context).isFinishing()) {
            dialog.dismiss();
            this.dismiss();
        }
    }

    /**
     * Listeners are attached after every wheel and adapter exists, because each listener reads and
     * rebuilds other wheels' adapters.
     */
    private void initWheels() {
        initYearWheel();
        initDateWheel();
        initHourWheel();
        initMinuteWheel();

        setWheelListeners();
    }

    /**
     * updateDateItems also creates an adapter; this one replaces it and adds the visible-item
     * count.
     */
    private void initDateWheel() {
        dateItems.clear();

        updateDateItems(year, month, day);

        dateAdapter = new TextWheelAdapter(context, dateItems, dateIndex, 18, 16);
        dateWheel.setVisibleItems(5);
        dateWheel.setViewAdapter(dateAdapter);
        dateWheel.setCurrentItem(dateIndex);

        selectedDate = dateItems.get(dateIndex);

        highlightItem(selectedDate, dateAdapter);
    }


    private void init(Context context, OnDateSelectedListener listener) {
        this.context = context;
        this.listener = listener;

        dialog = new Dialog(context, R.style.dialog);
        initDialogView();
        initWheels();

    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Lists every day from month 1 through month maxMonth + 1, cutting that last month at maxDay.
     * Example: maxMonth 2 and maxDay 15 in a non-leap year give 31 + 28 + 15 = 74 entries.
     * Choosing month 3, day 20 ends with dateIndex 73, the 15th entry of month 3, because later
     * days are not listed.
     */
    private void updateDateItems(int year, int selectedMonth, int selectedDay) {
        dateItems.clear();

        boolean isLeapYear = isLeapYear(year);
        // The loop variables month and day shadow the fields, which this method leaves unchanged;
        // the year parameter likewise drives the leap-year test.
        for (int month = 1; month <= 12; month++) {
            if (month <= maxMonth + 1) {
                switch (month) {
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                    case 12:
                        for (int day = 1; day <= 31; day++) {
                            if (month != maxMonth + 1) {
                                dateItems.add(month + "月" + day + "日");
                            } else {
                                if (day <= maxDay) {
                                    dateItems.add(month + "月" + day + "日");
                                }
                            }
                            // While day <= selectedDay, dateIndex follows the last added entry. It
                            // therefore lands on selectedDay, or on the month's last listed day.
                            // If selectedMonth is not listed at all, dateIndex keeps its previous
                            // value.
                            if (month == selectedMonth && day <= selectedDay) {
                                dateIndex = dateItems.size() - 1;
                            }
                        }

                        break;

                    case 4:
                    case 6:
                    case 9:
                    case 11:
                        for (int day = 1; day <= 30; day++) {
                            if (month != maxMonth + 1) {
                                dateItems.add(month + "月" + day + "日");
                            } else {
                                if (day <= maxDay) {
                                    dateItems.add(month + "月" + day + "日");
                                }
                            }
                            if (month == selectedMonth && day <= selectedDay) {
                                dateIndex = dateItems.size() - 1;
                            }
                        }

                        break;

                    case 2:
                        if (isLeapYear) {
                            for (int day = 1; day <= 29; day++) {
                                if (month != maxMonth + 1) {
                                    dateItems.add(month + "月" + day + "日");
                                } else {
                                    if (day <= maxDay) {
                                        dateItems.add(month + "月" + day + "日");
                                    }
                                }
                                if (month == selectedMonth && day <= selectedDay) {
                                    dateIndex = dateItems.size() - 1;
                                }
                            }

                        } else {
                            for (int day = 1; day <= 28; day++) {
                                if (month != maxMonth + 1) {
                                    dateItems.add(month + "月" + day + "日");
                                } else {
                                    if (day <= maxDay) {
                                        dateItems.add(month + "月" + day + "日");
                                    }
                                }
                                if (month == selectedMonth && day <= selectedDay) {
                                    dateIndex = dateItems.size() - 1;
                                }
                            }

                        }
                        break;

                    default:

                        break;

                }
            }
        }

        // A new adapter is needed because the old one was built with the previous current index.
        dateAdapter = new TextWheelAdapter(context, dateItems, dateIndex, 18, 16);
        dateWheel.setCurrentItem(dateIndex);
        dateWheel.setViewAdapter(dateAdapter);
        selectedDate = dateItems.get(dateIndex);
    }

    private boolean isLeapYear(int year) {
        // && binds tighter than ||, so a year is leap when it divides by 4 but not by 100, or when
        // it divides by 400. 1900 is not a leap year; 2000 is.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }

    /**
     * Styles every item view the adapter returns whose text equals text as selected (size 18) and
     * all others as unselected (size 16). With duplicate labels, every match is styled as
     * selected.
     */
    public void highlightItem(String text, TextWheelAdapter adapter) {
        ArrayList<View> itemsViews = adapter.getItemViews();
        int itemCount = itemsViews.size();
        // 遍历滚轮，将选中高亮
        for (int i = 0; i < itemCount; i++) {
            TextView item = (TextView) itemsViews.get(i);

            if (text.equals(item.getText().toString())) {
                item.setTextSize(18);
                item.setTextColor(context.getResources().getColor(R.color.text_10));
            } else { // 其余设为非选中
                item.setTextSize(16);
                item.setTextColor(context.getResources().getColor(R.color.text_11));
            }
        }
    }

    /**
     * Returns silently off the main thread or when the Activity is finishing. Otherwise it sets
     * bottom gravity, the window animation, zero decor padding, full width and wrap-content height
     * on the inner dialog before showing it.
     */
    public void showDialog() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }

        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }

        if (this.dialog != null) {
            Window window = this.dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.dialogStyle);
            window.getDecorView().setPadding(0, 0, 0, 0);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            dialog.show();

        } else if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }

    /**
     * Keeps the caller's list itself, so clearing and refilling that list changes what the adapter
     * reports. The text comes from the list, and the item layout supplies the view.
     */
    private class TextWheelAdapter extends AbstractWheelTextAdapter {

        ArrayList<String> items;

        protected TextWheelAdapter(Context context, ArrayList<String> items, int current, int currentItemSize, int itemSize) {
            super(context, R.layout.item_birth_year, R.id.tempValue, current, currentItemSize, itemSize);
            this.items = items;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return items.get(index) + "";
        }
    }

    /**
     * Turns a "YYYY年" year, an "M月D日" date and two-digit hour and minute into "YYYY-M-D HH:mm".
     * Month and day stay unpadded, while hour and minute keep their two digits.
     */
    private String formatDateTime(String year, String date, String hour, String minute) {
        return year.replace("年", "-") + date.replace("月", "-").replace("日", " ") + hour + ":" + minute;
    }

    /**
     * Same rewrite without the time, giving "YYYY-M-D".
     */
    private String formatDate(String year, String date) {
        return year.replace("年", "-") + date.replace("月", "-").replace("日", "");
    }
}
