// Stand-in for haibin CalendarView's base of MonthView and WeekView: the paints, cell size and text baseline they draw with.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseView extends View {
    /**
     * Text colours and the 14sp size are fixed here, where the library takes them from the
     * CalendarView's attributes.
     */
    protected final Paint mCurMonthTextPaint = textPaint(Color.rgb(0x11, 0x11, 0x11));
    protected final Paint mOtherMonthTextPaint = textPaint(Color.rgb(0xe1, 0xe1, 0xe1));
    protected final Paint mCurDayTextPaint = textPaint(Color.RED);
    protected final Paint mSchemeTextPaint = textPaint(Color.rgb(0x11, 0x11, 0x11));
    protected final Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;

    CalendarView host;
    List<Calendar> cells = new ArrayList<>();

    public BaseView(Context context) {
        super(context);
        mSelectedPaint.setColor(Color.rgb(0x04, 0x6c, 0xea));
        mSchemePaint.setColor(Color.rgb(0xff, 0xa5, 0x00));
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(color);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    /** Called before the cells are drawn, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Called before each cell is drawn, with its top left corner. */
    protected void onLoopStart(int x, int y) {
    }

    void measureCells(int rows) {
        mItemWidth = getWidth() / 7;
        mItemHeight = rows == 0 ? 0 : getHeight() / rows;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
    }

    boolean isSelected(Calendar calendar) {
        return calendar.sameDay(host == null ? null : host.selected);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) return true;
        if (event.getActionMasked() != MotionEvent.ACTION_UP || mItemWidth == 0 || mItemHeight == 0) return false;
        int index = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
        if (host != null && index >= 0 && index < cells.size()) host.select(cells.get(index), true);
        return true;
    }
}
