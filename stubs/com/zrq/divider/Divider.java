// Stand-in for the zrq Divider: a RecyclerView item decoration leaving (and painting) a gap below and to the right of each item.
package com.zrq.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class Divider extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private final int width;
    private final int footerCount;

    private Divider(Builder builder) {
        paint.setColor(builder.color);
        height = builder.height;
        width = builder.width;
        footerCount = builder.footerCount;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return position != RecyclerView.NO_POSITION && position < count - footerCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (hasDivider(view, parent)) outRect.set(0, 0, width, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            if (height > 0) c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + width, child.getBottom() + height, paint);
            if (width > 0) c.drawRect(child.getRight(), child.getTop(), child.getRight() + width, child.getBottom(), paint);
        }
    }

    public static class Builder {
        private int color;
        private int height;
        private int width;
        private int footerCount;

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        /** Gap below each item, in pixels. */
        public Builder dividerHeight(int height) {
            this.height = height;
            return this;
        }

        /** Gap to the right of each item, in pixels. */
        public Builder dividerWidth(int width) {
            this.width = width;
            return this;
        }

        /** The last count items (footers) get no gap. */
        public Builder footerCount(int count) {
            footerCount = count;
            return this;
        }

        public Divider build() {
            return new Divider(this);
        }
    }
}
