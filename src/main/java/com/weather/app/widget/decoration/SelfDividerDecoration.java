/*
 * Draws a solid divider under each visible RecyclerView child, with colour, thickness and left
 * inset read once from resources at construction. getItemOffsets reserves the divider's height
 * below every item, and onDraw paints a rectangle exactly into that reserved gap.
 */
package com.weather.app.widget.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线：颜色、线高、左侧缩进都取自资源
 */
public class SelfDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;
    private final int paddingLeft;

    public SelfDividerDecoration(Context context, int colorRes, int heightRes, int paddingRes) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        height = context.getResources().getDimensionPixelSize(heightRes);
        paddingLeft = context.getResources().getDimensionPixelSize(paddingRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item, including the last, gets the gap, so the list ends with a divider.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The line starts after the list's own left padding plus the extra inset and stops at the
        // right padding; for example, 16 px padding and a 48 px inset start it at x = 64.
        int left = parent.getPaddingLeft() + paddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Drawing from the child's bottom edge fills the strip that getItemOffsets left free,
            // so the line does not overlap item content.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
