// Stand-in for haibin CalendarView's MonthView: draws a month as six weeks of cells through the subclass's onDraw* hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    /** Returns whether the day's scheme is to be drawn as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        measureCells(cells.size() / 7);
        onPreviewHook();
        for (int i = 0; i < cells.size(); i++) {
            Calendar calendar = cells.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            onLoopStart(x, y);
            boolean hasScheme = calendar.hasScheme();
            boolean selected = isSelected(calendar);
            boolean drawScheme = hasScheme && (!selected || onDrawSelected(canvas, calendar, x, y, true));
            if (!hasScheme && selected) onDrawSelected(canvas, calendar, x, y, false);
            if (drawScheme) {
                // A scheme colour of 0 leaves mSchemePaint as it was in this stub, unlike
                // CalendarView, which falls back to the theme's scheme colour.
                if (calendar.getSchemeColor() != 0) mSchemePaint.setColor(calendar.getSchemeColor());
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, selected);
        }
    }
}
