// Stand-in for haibin CalendarView's WeekView: draws the selected day's week as one row of cells through the subclass's onDraw* hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /** Returns whether the day's scheme is to be drawn as well. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        measureCells(1);
        onPreviewHook();
        for (int i = 0; i < cells.size(); i++) {
            Calendar calendar = cells.get(i);
            int x = i * mItemWidth;
            onLoopStart(x, 0);
            boolean hasScheme = calendar.hasScheme();
            boolean selected = isSelected(calendar);
            boolean drawScheme = hasScheme && (!selected || onDrawSelected(canvas, calendar, x, true));
            if (!hasScheme && selected) onDrawSelected(canvas, calendar, x, false);
            if (drawScheme) {
                if (calendar.getSchemeColor() != 0) mSchemePaint.setColor(calendar.getSchemeColor());
                onDrawScheme(canvas, calendar, x);
            }
            onDrawText(canvas, calendar, x, hasScheme, selected);
        }
    }
}
