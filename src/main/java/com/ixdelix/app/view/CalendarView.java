/*
 * Draws one month as a fixed grid of 42 day cells (6 rows by 7 columns), shows the spill-over days
 * of the neighbouring months in grid colour, marks days that have log entries, and reports taps as
 * dates. Each onDraw first rebuilds dayNumbers, firstDayOffset and nextMonthStart from curDate
 * through fillDayNumbers. Hit testing, selection and marking all read those three values, so they
 * are only current after a draw or after setDownDate. Cell sizes come from the screen-based size
 * set in onMeasure, which onLayout turns into DrawStyle paints. One Calendar instance is shared,
 * and each method that reads it first resets it with setTime.
 */
package com.ixdelix.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.DensityUtils;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.DateBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import top.dratavan.stethomodule.R;

/**
 * 日历控件
 */
public class CalendarView extends View {
    /**
     * Holds the paints and cell geometry; created in initState, sized by initPaints.
     */
    private DrawStyle style;
    private Date curDate;          // 当前年月日
    private Date downDate;         // 落点年月日
    /**
     * Creation time of the view; onDraw only works out the latest-data cell when curDate falls in
     * this same year and month.
     */
    private Date initDate;         // 最新年月日
    float downX;
    float downY;
    private Calendar calendar;
    /**
     * Cell index 0..41 of the selected day, or -1 for none (see clearSelection).
     */
    private int selectedIndex = -1;
    /**
     * Day-of-month number shown in each cell, in row-major order, rewritten by fillDayNumbers on
     * every draw.
     */
    private int[] dayNumbers = new int[42];
    /**
     * Entries that drive the day marks and the latest-data day; replaced, not appended to, by
     * setData.
     */
    private ArrayList <DateBean.MonthLogsBean> monthLogs = new ArrayList <> ();
    /**
     * Lets onDraw hand today's date to the listener once; cleared on the first draw in which
     * curDate is the current day.
     */
    private boolean notifyPending = true;
    /**
     * Forces the latest-data day to be highlighted the first time it is drawn; afterwards it uses
     * primaryColor unless selected.
     */
    private boolean firstSelection = true;
    private Date selectedStartDate;//被选择起始时间
    private Date selectedEndDate;//被选择结束时间
    /**
     * Expected in "yyyy-MM" form; marks are only drawn when it equals formatMonth(curDate).
     */
    private String monthKey;

    public ArrayList <DateBean.MonthLogsBean> getData () {
        return data;
    }

    /**
     * Separate copy kept only for getData; a null list passed to setData leaves the previous copy
     * in place.
     */
    private ArrayList <DateBean.MonthLogsBean> data;

    public CalendarView (Context context) {
        super (context);
        initState ();
    }

    public CalendarView (Context context, AttributeSet attrs) {
        super (context, attrs);
        initState ();
    }

    /**
     * Colours are fixed when the object is built; geometry and paints are built by initPaints,
     * which needs width, height and density set first.
     */
    private class DrawStyle {
        public Paint dayTextPaint;
        public Paint weekTextPaint;
        public float strokeWidth;
        public Path gridPath;
        public Paint gridPaint;
        public Paint outlinePaint;
        public Paint rangePaint;
        public Paint selectedCirclePaint;
        public Paint markLinePaint;
        public float headerHeight;
        public float topOffset;
        public float cellHeight;
        public float cellWidth;
        public Paint titleTextPaint;
        public float density;

        public Paint redPaint;
        public int width;
        public int height;

        // 背景色，
        public int backgroundColor = Color.parseColor ("#FFFFFF");
        // 文字颜色
        private int textColor = Color.parseColor ("#000000");
        // 高亮色
        private int highlightColor = Color.parseColor ("#FFFFFF");
        // 网格线颜色
        private int gridColor = Color.parseColor ("#CCCCCC");
        // 轮廓颜色
        private int outlineColor = Color.parseColor ("#666666");
        // 主要颜色
        public int primaryColor = ContextCompat.getColor (App.getAppContext (), R.color.b_color_primary);
        // 选中色
        public int accentColor = ContextCompat.getColor (App.getAppContext (), R.color.b_color_primary);

        public int todayTextColor = Color.parseColor ("#FFFFFF");
        // 范围色
        public int rangeColor = Color.parseColor ("#99CCFF");

        //红色
        public int redColor = Color.parseColor ("#FC7D7D");
        //绿色
        public int greenColor = Color.parseColor ("#5EF0BE");

        /**
         * Called from onLayout after onMeasure has set width and height. For example, 1080x819
         * gives cellHeight 136.5, cellWidth about 154.3 and a text size of 54.6.
         */
        void initPaints () {
            topOffset = 0;
            // 头部高度
            headerHeight = 0;
            // 格子高度：由于有的月份有6行，所以需要特殊处理
            cellHeight = (float) (height - topOffset - headerHeight) / 6;
            cellWidth = (float) width / 7;

            gridPaint = new Paint ();
            gridPaint.setColor (gridColor);
            gridPaint.setStyle (Paint.Style.STROKE);
            // Half a dp, but never thinner than 1 px: density 2 gives 1, density 3 gives 1.5.
            strokeWidth = (float) (0.5 * density);
            if (strokeWidth < 1)
                strokeWidth = 1;
            gridPaint.setStrokeWidth (strokeWidth);

            //星期字体
            weekTextPaint = new Paint ();
            weekTextPaint.setColor (textColor);
            // 选中圆圈画笔
            selectedCirclePaint = new Paint ();
            selectedCirclePaint.setColor (accentColor);
            selectedCirclePaint.setAntiAlias (true);

            redPaint = new Paint ();
            redPaint.setColor (redColor);
            redPaint.setAntiAlias (true);

            markLinePaint = new Paint ();
            markLinePaint.setColor (greenColor);
            markLinePaint.setAntiAlias (true);

            // Week and day numbers are sized to 40% of the cell height.
            weekTextPaint.setTextSize ((float) (cellHeight * 0.4));
            weekTextPaint.setTypeface (Typeface.DEFAULT);

            // 标题画笔
            titleTextPaint = new Paint ();
            titleTextPaint.setColor (textColor);
            titleTextPaint.setAntiAlias (true);
            // With headerHeight 0 this text size is 0.
            titleTextPaint.setTextSize ((float) (headerHeight * 0.4));
            titleTextPaint.setTypeface (Typeface.DEFAULT);
            // 数字画笔
            dayTextPaint = new Paint ();
            dayTextPaint.setColor (textColor);
            dayTextPaint.setAntiAlias (true);
            dayTextPaint.setTextSize ((float) (cellHeight * 0.4));
            dayTextPaint.setTypeface (Typeface.DEFAULT);

            // 格线的路径画笔
            gridPath = new Path ();
            // The path starts at the origin, so this is the top edge; because both offsets are 0,
            // the next moveTo retraces the same line.
            gridPath.rLineTo (width, 0);
            // 头部画横线
            gridPath.moveTo (0, topOffset + headerHeight);
            gridPath.rLineTo (width, 0);
            // 画格子横线和竖线
            for (int i = 1; i < 6; i++) {
                gridPath.moveTo (0, topOffset + headerHeight + i * cellHeight);
                gridPath.rLineTo (width, 0);

                gridPath.moveTo (i * cellWidth, topOffset);
                gridPath.rLineTo (0, height - topOffset);
            }
            // 画竖线
            gridPath.moveTo (6 * cellWidth, topOffset);
            gridPath.rLineTo (0, height - topOffset);

            outlinePaint = new Paint ();
            outlinePaint.setAntiAlias (true);
            outlinePaint.setStyle (Paint.Style.FILL_AND_STROKE);
            outlinePaint.setColor (outlineColor);

            rangePaint = new Paint ();
            rangePaint.setAntiAlias (true);
            rangePaint.setStyle (Paint.Style.FILL);
            rangePaint.setColor (rangeColor);
        }

    }

    /**
     * Receives tapped dates and the date posted once from onDraw; may be null, and every call site
     * checks it.
     */
    private OnItemClickListener itemClickListener;

    public void setOnItemClickListener (OnItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    public interface OnItemClickListener {
        void onDateSelected (Date date);
    }

    public void setOnPerOrNextClickListener (OnPerOrNextClickListener clickListener) {

    }

    public interface OnPerOrNextClickListener {

    }

    /**
     * After fillDayNumbers, the index of the cell holding day 1, which equals the number of
     * leading previous-month cells (1..7).
     */
    private int firstDayOffset;
    /**
     * First cell index that belongs to the next month.
     */
    private int nextMonthStart;

    /**
     * All five date fields start out as the same Date instance. DrawStyle reads its primary
     * colours from the app context while it is being built here, and density is stored before
     * initPaints needs it.
     */
    private void initState () {
        initDate = downDate = selectedStartDate = selectedEndDate = curDate = new Date ();
        calendar = Calendar.getInstance ();
        calendar.setTime (curDate);
        style = new DrawStyle ();

        style.density = getResources ().getDisplayMetrics ().density;
        setBackgroundColor (style.backgroundColor);
    }

    /**
     * Fills the 42 cells for curDate's month. Example: a 30-day month whose 1st has DAY_OF_WEEK 4
     * gets blankLength 3, cells 3..32 hold 1..30, and nextMonthStart is 33.
     */
    private void fillDayNumbers () {
        calendar.setTime (curDate);

        calendar.set (Calendar.DAY_OF_MONTH, 1); // 设为当月1号，以算出第一个位置

        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Sunday is mapped to 8, so after the
        // decrement a Monday start gives 1 leading cell and a Sunday start gives 7. Column 0 is
        // therefore Sunday, and a month that starts on a Sunday begins on the second row.
        firstDayOffset = calendar.get (Calendar.DAY_OF_WEEK);
        if (firstDayOffset == 1) { // 星期日排在一周最后
            firstDayOffset = 8;
        }
        int blankLength = --firstDayOffset;

        dayNumbers[blankLength] = 1;
        if (blankLength > 0) {
            // Day 0 rolls the lenient Calendar back to the last day of the previous month; the
            // loop then counts backwards, so a 30-day previous month with 3 blanks gives 28, 29,
            // 30.
            calendar.set (Calendar.DAY_OF_MONTH, 0);
            int dayNumber = calendar.get (Calendar.DAY_OF_MONTH);

            for (int i = blankLength - 1; i >= 0; i--) {
                dayNumbers[i] = dayNumber--;
            }

            // Leaves the calendar on the first visible previous-month day; getTime forces the
            // fields to recompute, and nothing here reads the result.
            calendar.set (Calendar.DAY_OF_MONTH, dayNumbers[0]);
        }
        calendar.getTime ();

        calendar.setTime (curDate);
        // Adding a month and then setting day 0 yields the length of curDate's month; for the
        // 31st, add clamps to the end of the next month and day 0 still lands on the 31st.
        calendar.add (Calendar.MONTH, 1); // 下一个月
        calendar.set (Calendar.DAY_OF_MONTH, 0); // 设置为该月第0天，即本月最后一天
        int monthLength = calendar.get (Calendar.DAY_OF_MONTH);

        // Starts at 1 because index blankLength already holds day 1.
        for (int i = 1; i < monthLength; i++) {
            dayNumbers[i + blankLength] = i + 1;
        }

        // At most 7 + 31 = 38 cells are used before this point, so at least 4 trailing cells
        // remain and the 42-cell array never overflows; in the example above, cells 33..41 get
        // 1..9.
        int nextBlankStart = (nextMonthStart = blankLength + monthLength);
        for (int i = nextBlankStart; i < 42; i++) {
            dayNumbers[i] = i - nextBlankStart + 1;
        }

        // Only moves the shared calendar; no grid value depends on it.
        if (nextMonthStart < 42) {
            calendar.add (Calendar.DAY_OF_MONTH, 1);
        }
        calendar.set (Calendar.DAY_OF_MONTH, dayNumbers[41]);
        calendar.getTime ();
    }

    /**
     * Rebuilds the grid, draws the selection circle, works out the latest-data cell, then colours
     * and draws every cell's number and marks. The circle is drawn first so the numbers appear on
     * top of it.
     */
    @Override
    protected void onDraw (Canvas canvas) {
        fillDayNumbers ();

        drawSelected (canvas);
        calendar.setTime (curDate);

        // Year joined with the zero-based month, used only as a key to test for the same month.
        String format1 = "" + calendar.get (Calendar.YEAR) + calendar.get (Calendar.MONTH);
        calendar.setTime (initDate);
        int temDi = 0;
        int pos = -1; // 最新数据日期的位置
        if (format1.equals ("" + calendar.get (Calendar.YEAR) + calendar.get (Calendar.MONTH))) {
            // Example: the latest log day is 12 and firstDayOffset is 3, so pos is 14.
            temDi = getCurrentMothMaxDataDay ();
            pos = temDi + firstDayOffset - 1;
        }

        // 依次画文字
        for (int index = 0; index < 42; index++) {
            int textColor = style.textColor;
            if (isPrevMonthDay (index)) {
                textColor = style.gridColor;
            } else if (isNextMonthDay (index)) {
                textColor = style.gridColor;
            } else {
                // 高亮色，如果是当天就用primaryColor
                if (pos != -1 && index == pos) {
                    // The latest-data day is drawn in the highlight colour when it is also
                    // selected, or on the very first time it is drawn.
                    if (pos == selectedIndex | firstSelection) {
                        textColor = style.highlightColor;
                        firstSelection = false;
                    } else {
                        textColor = style.primaryColor;
                    }
                }
                // A selected cell always gets the highlight colour, whatever the step above chose.
                if (selectedIndex == index) {
                    textColor = style.highlightColor;
                }
            }
            // Runs at most once per view, because notifyPending is cleared inside, even when no
            // listener is set; it only fires while curDate is the same calendar day as now.
            if (notifyPending && formatDate (curDate).equals (formatDate (new Date ()))) {
                if (itemClickListener != null) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat ("yyyy-MM-dd");
                    String month = simpleDateFormat.format (curDate).split ("-")[1];
                    String year = simpleDateFormat.format (curDate).split ("-")[0];
                    Calendar calendar1 = Calendar.getInstance ();
                    // Builds day temDi in curDate's month. When initDate is in a different month,
                    // temDi is 0 and the lenient Calendar yields the last day of the previous
                    // month.
                    calendar1.set (Integer.parseInt (year), Integer.parseInt (month) - 1, temDi);
                    final Date today = calendar1.getTime ();
                    // after this draw: the listener reloads the day's list, which must not change the views being drawn
                    post (() -> itemClickListener.onDateSelected (today));
                    // The circle for pos is drawn before the current cell's number, so that number
                    // stays visible.
                    drawSelectedCircle (canvas, pos, style.todayTextColor);
                }
                notifyPending = false;
            }

            // 画数字
            drawDayText (canvas, index, "" + dayNumbers[index], textColor);
        }
        super.onDraw (canvas);
    }

    /**
     * Paints and cell sizes are rebuilt only when the bounds change, since they depend only on the
     * measured size.
     */
    @Override
    protected void onLayout (boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            style.initPaints ();
        }
        super.onLayout (changed, left, top, right, bottom);
    }

    /**
     * Ignores the parent's specs: the view is always the screen width by 7/20 of the screen
     * height, so a 1080x2340 screen gives 1080x819.
     */
    @Override
    protected void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        style.width = getResources ().getDisplayMetrics ().widthPixels;
        style.height = 7 * getResources ().getDisplayMetrics ().heightPixels / 20;

        widthMeasureSpec = MeasureSpec.makeMeasureSpec (style.width, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec (style.height, MeasureSpec.EXACTLY);

        this.setMeasuredDimension (widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure works from the two EXACTLY specs built above, so it keeps the same size.
        super.onMeasure (widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * ACTION_DOWN never reaches this method because dispatchTouchEvent consumes it; only UP and
     * moves past the slop arrive here.
     */
    @Override
    public boolean onTouchEvent (MotionEvent ev) {
        switch (ev.getAction ()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // A zero down point means the tap was cancelled by a move, so a press exactly at x
                // 0 or y 0 counts as cancelled too. Taps on spill-over cells from either
                // neighbouring month are ignored.
                if (downX != 0 && downY != 0 && !isPrevMonthCell (ev.getX (), ev.getY ()) && !isNextMonthCell (ev.getX (), ev.getY ())) {
                    if (downDate != null) {
                        selectCell (ev.getX (), ev.getY ());
                        // A tap selects a one-day range, so start and end are the same date.
                        selectedStartDate = selectedEndDate = (downDate);
                        if (itemClickListener != null) {
                            itemClickListener.onDateSelected (downDate);
                        }
                        // This path skips the reset below; the next ACTION_DOWN overwrites the
                        // down point anyway.
                        return true;
                    }
                }
                downX = 0;
                downY = 0;
                break;
        }
        return super.onTouchEvent (ev);
    }

    /**
     * Owns the tap gesture: ACTION_DOWN records the point and is consumed, moves within 20 px are
     * consumed, and a longer move clears the point so the later UP selects nothing.
     */
    @Override
    public boolean dispatchTouchEvent (MotionEvent event) {
        switch (event.getAction ()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX ();
                downY = event.getY ();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: a move of 12 px across and 16 px down is exactly 20 px away, which is
                // not over 20, so the tap is kept.
                double pow = Math.pow ((event.getX () - downX), 2);
                double pow2 = Math.pow ((event.getY () - downY), 2);
                double sqrt = Math.sqrt (pow + pow2);
                if (sqrt > 20) {
                    downX = 0;
                    downY = 0;
                } else {
                    return true;
                }
                break;
        }

        return super.dispatchTouchEvent (event);
    }

    /**
     * Centres the number in its cell and then draws any log marks for current-month cells.
     */
    private void drawDayText (Canvas canvas, int index, String text, int color) {
        int column = columnOf (index);
        int row = rowOf (index);


        if (style.dayTextPaint == null) {
            style.dayTextPaint = new Paint ();
            style.dayTextPaint.setAntiAlias (true);
            style.dayTextPaint.setColor (color);
        } else {
            style.dayTextPaint.setColor (color);
        }
        // baseY sits 3/4 of the way down the cell, and the text baseline 1/8 above it: with
        // cellHeight 136.5 on row 2, baseY is 238.9 and the text is at 221.8.
        float baseY = style.topOffset + style.headerHeight + (row - 1) * style.cellHeight + 3 * style.cellHeight / 4;
        float baseX = (float) (style.cellWidth * (column - 1) + (style.cellWidth - style.dayTextPaint.measureText (text)) / 2);

        canvas.drawText (text, baseX, baseY - style.cellHeight / 8, style.dayTextPaint);

        // 标记
        float signLeft = style.cellWidth * (column - 1) + style.strokeWidth;
        float signTop = style.topOffset + style.headerHeight + (row - 1) * style.cellHeight + style.strokeWidth;


        if (!isPrevMonthDay (index) && !isNextMonthDay (index)) {

            // Logs are only applied to the month they were loaded for, so switching months before
            // new data arrives shows no stale marks.
            if (formatMonth (curDate).equals (monthKey) && monthLogs != null) {

                // 添加标记
                for (int i = 0; i < monthLogs.size (); i++) {
                    DateBean.MonthLogsBean bodyLog = monthLogs.get (i);
                    if (bodyLog == null) continue;
                    // Every log whose day matches draws its mark, so duplicate days draw more than
                    // once; a non-numeric cell text or log day would throw NumberFormatException.
                    if ((Integer.parseInt (text) == parseDayOfMonth (bodyLog.getDate ()))) {
                        // Values 0 and 1 pick an icon; any other value draws an underline instead.
                        switch (bodyLog.getFat_reduced ()) {
                            case 0:
                                Drawable mRdLeftBottom = getResources ().getDrawable (R.drawable.calendar_fat_not_reduced);
                                // The right edge sits 3 dp inside the cell's right edge and the
                                // left edge 2 dp further out than the icon width, so the icon is
                                // drawn 1 dp narrower, 6 dp taller than its intrinsic size, and
                                // vertically centred in the cell.
                                mRdLeftBottom.setBounds (new Rect ((int) (signLeft + style.cellWidth - mRdLeftBottom.getIntrinsicWidth () - DensityUtils.dp2px (App
                                        .getApplicationInstance (), 2)), (int) (signTop + (style.cellHeight / 2 - (mRdLeftBottom.getIntrinsicHeight () / 2)) - DensityUtils.dp2px
                                        (App.getApplicationInstance (), 3)), (int) (+signLeft + mRdLeftBottom.getIntrinsicWidth () +
                                        style.cellWidth - mRdLeftBottom.getIntrinsicWidth () - DensityUtils.dp2px (App.getApplicationInstance (), 3)), (int) (signTop + mRdLeftBottom.getIntrinsicHeight () + (style.cellHeight / 2 - (mRdLeftBottom.getIntrinsicHeight () / 2)) + DensityUtils.dp2px (App.getApplicationInstance (), 3))));
                                mRdLeftBottom.draw (canvas);
                                break;
                            case 1:
                                Drawable mRdLeftBottom2 = getResources ().getDrawable (R.drawable.calendar_fat_reduced);
                                mRdLeftBottom2.setBounds (new Rect ((int) (signLeft + style.cellWidth - mRdLeftBottom2.getIntrinsicWidth () - DensityUtils.dp2px (App
                                        .getApplicationInstance (), 2)), (int) (signTop + (style.cellHeight / 2 - (mRdLeftBottom2.getIntrinsicHeight () / 2)) - DensityUtils.dp2px
                                        (App.getApplicationInstance (), 3)), (int) (+signLeft + mRdLeftBottom2.getIntrinsicWidth () +
                                        style.cellWidth - mRdLeftBottom2.getIntrinsicWidth () - DensityUtils.dp2px (App.getApplicationInstance (), 3)), (int) (signTop + mRdLeftBottom2.getIntrinsicHeight () + (style.cellHeight / 2 - (mRdLeftBottom2.getIntrinsicHeight () / 2)) + DensityUtils.dp2px (App.getApplicationInstance (), 3))));
                                mRdLeftBottom2.draw (canvas);
                                break;

                            // 根据文字颜色调整画笔颜色（高亮颜色除外）
                            default:
                                // Green on plain or primary-coloured numbers, and white on
                                // highlighted ones, which sit on the selection circle.
                                style.markLinePaint.setColor (((color == style.textColor) | (color == style.primaryColor)) ? Color.parseColor ("#3AC59F") :
                                        Color.WHITE);
                                style.markLinePaint.setStrokeWidth (DensityUtils.dp2px (App.getApplicationInstance (), 1.0F));
                                Rect bounds = new Rect ();
                                // The underline runs along baseY, 1/8 cell below the text. A
                                // one-digit number's line starts half a glyph width left of the
                                // text; a two-digit line starts at the text. Both extend by
                                // fontMetrics ascent minus top.
                                if (text.length () == 1) {
                                    style.dayTextPaint.getTextBounds (text, 0, text.length (), bounds);
                                    Paint.FontMetricsInt fontMetricsInt = style.dayTextPaint.getFontMetricsInt ();
                                    canvas.drawLine (baseX - bounds.width () / 2, baseY, baseX + bounds.width
                                            () * 3 / 2 + fontMetricsInt.ascent - fontMetricsInt.top, baseY, style.markLinePaint);

                                } else if (text.length () == 2) {
                                    style.dayTextPaint.getTextBounds (text, 0, text.length (), bounds);
                                    Paint.FontMetricsInt fontMetricsInt = style.dayTextPaint.getFontMetricsInt ();
                                    canvas.drawLine (baseX, baseY, baseX + bounds.width () + fontMetricsInt
                                            .ascent - fontMetricsInt.top, baseY, style.markLinePaint);
                                }

                                break;

                        }

                    }
                }


            }


        }


    }

    /**
     * 将日期格式化为当月字符
     */
    private String formatMonth (Date date) {
        // Same "yyyy-MM" format that monthKey is compared against.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat ("yyyy-MM");
        return simpleDateFormat.format (date);
    }

    private int parseDayOfMonth (String date) {
        // Takes the third '-' field, so a "yyyy-MM-dd" string with day "07" gives 7. Fewer than
        // three fields throws ArrayIndexOutOfBoundsException.
        String day = date.split ("-")[2];
        if (day != null) {
            return Integer.parseInt (day);
        } else {
            return 0;
        }
    }

    /**
     * Maps a touch point to a cell and records that day. Example: x 400 and y 300 with cells of
     * 154.3 by 136.5 give column 3, row 3, index 16.
     */
    private void selectCell (float x, float y) {
        selectedIndex = 0;
        if (y > (style.topOffset + style.headerHeight)) {
            int rowCol = (int) (Math.floor ((x / style.cellWidth)) + 1);
            int rowRow = (int) (Math.floor (((y - (style.topOffset + style.headerHeight)) / Float.valueOf (style.cellHeight))) + 1);
            selectedIndex = rowRow - 1;
            selectedIndex = selectedIndex * 7 + rowCol - 1;

            calendar.setTime (curDate);
            // The spill-over branches only move the calendar and leave downDate unchanged;
            // onTouchEvent already filters out those cells.
            if (isPrevMonthDay (selectedIndex)) {
                calendar.add (Calendar.MONTH, -1); // 上个月
            } else if (isNextMonthDay (selectedIndex)) {
                calendar.add (Calendar.MONTH, 1);
            } else {
                int dayNumber = dayNumbers[selectedIndex];
                calendar.set (Calendar.DAY_OF_MONTH, dayNumber);
                downDate = calendar.getTime ();
            }

        }
        invalidate ();
    }

    /**
     * 判断事件在上一个月的方块
     */
    public boolean isPrevMonthCell (float x, float y) {
        // Points above the grid count as outside; with headerHeight 0 this never happens. The cell
        // index is computed the same way as in selectCell.
        if (y < (style.topOffset + style.headerHeight)) {
            return false;
        }
        int rowCol = (int) (Math.floor ((x / style.cellWidth)) + 1);
        int rowRow = (int) (Math.floor (((y - (style.topOffset + style.headerHeight)) / Float.valueOf (style.cellHeight))) + 1);
        int index = rowRow - 1;
        index = index * 7 + rowCol - 1;
        return isPrevMonthDay (index);
    }

    /**
     * Only meaningful after fillDayNumbers has run for the month on screen.
     */
    private boolean isPrevMonthDay (int index) {
        return index < firstDayOffset;
    }

    /**
     * 判断事件在下一个月的方块
     */
    public boolean isNextMonthCell (float x, float y) {
        // Same cell-index calculation as isPrevMonthCell, tested against nextMonthStart.
        if (y < (style.topOffset + style.headerHeight)) {
            return false;
        }
        int rowCol = (int) (Math.floor ((x / style.cellWidth)) + 1);
        int rowRow = (int) (Math.floor (((y - (style.topOffset + style.headerHeight)) / Float.valueOf (style.cellHeight))) + 1);
        int index = rowRow - 1;
        index = index * 7 + rowCol - 1;
        return isNextMonthDay (index);
    }

    private boolean isNextMonthDay (int dayNumber) {
        // The parameter is a cell index, not a day number.
        return dayNumber >= nextMonthStart;
    }

    /**
     * 列号（从1开始）
     */
    private int columnOf (int index) {
        // Example: index 16 gives column 3 and, in rowOf, row 3.
        return ((index % 7) + 1);
    }

    /**
     * 行号（从1开始）
     */
    private int rowOf (int index) {
        return ((index / 7) + 1);
    }

    private String formatDate (Date date) {
        // Uses the zero-based month and no padding; it is only compared for equality, never shown
        // or parsed.
        calendar.setTime (date);
        return calendar.get (Calendar.YEAR) + "-" + calendar.get (Calendar.MONTH) + "-" + calendar.get (Calendar.DAY_OF_MONTH);
    }

    public String getYearAndmonth () {
        // Pads the one-based month to two digits: a Calendar month of 2 gives "yyyy-03".
        calendar.setTime (curDate);

        int thisYear = calendar.get (Calendar.YEAR);
        int thisMonth = 1 + calendar.get (Calendar.MONTH);
        if (thisMonth < 10)
            return thisYear + "-0" + thisMonth;
        else
            return thisYear + "-" + thisMonth;
    }

    public Date getDownDate () {
        return downDate;
    }

    public void clearSelection () {
        // Only clears the grid highlight; downDate and the selected start and end dates keep their
        // values.
        selectedIndex = -1;
        invalidate ();
    }

    public void setDownDate (Date selectedDate) {
        // Moves the highlight to selectedDate only when it lies in the month on screen; otherwise
        // the selection is left unchanged. downDate is not updated.
        calendar.setTime (curDate);
        int thisYear = calendar.get (Calendar.YEAR);
        int thisMonth = 1 + calendar.get (Calendar.MONTH);
        String format1 = "" + thisYear + thisMonth;

        calendar.setTime (selectedDate);
        int thisYear2 = calendar.get (Calendar.YEAR);
        int thisMonth2 = 1 + calendar.get (Calendar.MONTH);
        String format2 = "" + thisYear2 + thisMonth2;
        if (format1.equals (format2)) {
            int dayNumber = calendar.get (Calendar.DAY_OF_MONTH);
            // The grid is rebuilt here because firstDayOffset may still describe the previous
            // curDate.
            fillDayNumbers ();
            // Example: firstDayOffset 3 and day 10 give index 12.
            selectedIndex = firstDayOffset + dayNumber - 1;
        }
        invalidate ();
    }

    /**
     * The centre is the cell centre plus the stroke width, shifted 2 px left and 4 px up, with a
     * radius of 3/8 cell height (51.2 for 136.5). It is filled with selectedCirclePaint in the
     * accent colour.
     */
    private void drawSelectedCircle (Canvas canvas, int index, int textColor) {

        int column = columnOf (index);
        int row = rowOf (index);

        style.rangePaint.setColor (textColor);

        canvas.drawCircle ((float) ((column - 1) * style.cellWidth + style.strokeWidth + style
                        .cellWidth / 2 - 2),
                (float) (style.topOffset + style.headerHeight + (row - 1) * style.cellHeight + style
                        .strokeWidth + style.cellHeight / 2 - 4),
                (style.cellHeight / 2 - style.cellHeight / 8), style.selectedCirclePaint);

    }

    private void drawSelected (Canvas canvas) {
        // downDate is set at construction and only replaced by selectCell, so this check passes
        // from the start.
        if (downDate != null) {
            drawSelectedCircle (canvas, selectedIndex, style.todayTextColor);
        }
    }

    /**
     * 得到最大数据
     */
    private int getCurrentMothMaxDataDay () {
        // Returns the largest day found in monthLogs, or today's day of month when the list is
        // empty or every day parses to 0.
        int temp = 0;
        int currentMothMaxDataDay = 0;
        for (int i = 0; i < monthLogs.size (); i++) {
            temp = parseDayOfMonth (monthLogs.get (i).getDate ());
            if (temp > currentMothMaxDataDay) {
                currentMothMaxDataDay = temp;
            }
        }

        if (currentMothMaxDataDay == 0) {
            Calendar calendar = Calendar.getInstance ();
            calendar.setTime (new Date ());
            return calendar.get (Calendar.DAY_OF_MONTH);
        } else {
            return currentMothMaxDataDay;
        }

    }

    public void settime (String dateStr) {
        // parseDate needs at least three '-'-separated numeric fields; the grid is rebuilt on the
        // next draw.
        curDate = parseDate (dateStr);
        calendar.setTime (curDate);
        curDate = calendar.getTime ();
        invalidate ();
    }

    public void settime (Date dateStr) {
        // Keeps the Date that Calendar.getTime creates, not the caller's object, so later changes
        // to the argument don't move the view.
        curDate = dateStr;
        calendar.setTime (curDate);
        curDate = calendar.getTime ();
        invalidate ();
    }


    /**
     * Replaces the logs and the month key together, then redraws so the marks match the new month.
     */
    public void setData (ArrayList <DateBean.MonthLogsBean> data, String dataTime) {
        monthLogs.clear ();
        if (data != null) {
            monthLogs.addAll (data);

            this.data = new ArrayList <> ();
            this.data.addAll (data);
        }
        this.monthKey = dataTime;
        invalidate ();
    }

    public Date getSelectedEndDate () {
        return selectedEndDate;
    }

    public Date getSelectedStartDate () {
        return selectedStartDate;
    }

    private Date parseDate (String dateStr) {
        String[] dayStrArray = dateStr.split ("-");
        // Uses the year-1900 and zero-based month form of the Date constructor, giving local
        // midnight of that day.
        return new Date (Integer.parseInt (dayStrArray[0]) - 1900, Integer.parseInt (dayStrArray[1]) - 1, Integer.parseInt (dayStrArray[2]));
    }

    public Date getCurDate () {
        return curDate;
    }

    public Calendar getCalendar () {
        // Returns the shared instance; every draw and hit test changes its time.
        return calendar;
    }


}
