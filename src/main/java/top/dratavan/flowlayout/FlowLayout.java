/*
 * A ViewGroup that wraps children into rows. onLayout repeats onMeasure's row breaking against its
 * actual width, so both must stay in step. Children are added directly or rebuilt from a
 * RecyclerView adapter. Any adapter notification removes all children, then creates and binds a
 * fresh holder for each item, with no recycling. Only MarginLayoutParams are held, and GONE
 * children take no space.
 */
package top.dratavan.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lays its children out left to right in rows, starting a new row when the next child does not fit.
 * Children come from {@link #addView}, {@link #setAllViews} or a RecyclerView adapter ({@link #setAdapter}).
 */
public class FlowLayout extends ViewGroup {
    private RecyclerView.Adapter<?> adapter;
    /**
     * Positions and counts are ignored; each kind of change triggers the same full rebuild.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            populate();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            populate();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            populate();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            populate();
        }
    };

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        // Unregistering first means setting the same adapter again does not register the observer
        // twice, which the adapter's observable rejects with IllegalStateException.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Rebuilds at once; with null it just clears the children.
        populate();
    }

    /** Replaces all children with the given views. */
    public void setAllViews(List<? extends View> views) {
        // Any adapter stays attached, so its next notification replaces these views.
        removeAllViews();
        if (views != null) {
            for (View view : views) {
                addView(view);
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void populate() {
        removeAllViews();
        RecyclerView.Adapter a = adapter;
        if (a == null) {
            return;
        }
        for (int i = 0; i < a.getItemCount(); i++) {
            // Passing this as the parent lets item views inflated against it get
            // MarginLayoutParams; holders are not kept, so each rebuild creates every view again.
            RecyclerView.ViewHolder holder = a.createViewHolder(this, a.getItemViewType(i));
            a.bindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Rows break only when the width is bounded (EXACTLY or AT_MOST); under UNSPECIFIED, as
        // inside a horizontal scroll, all children form one row.
        boolean wrap = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int maxLine = widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // No width or height is counted as used, so each child is measured against the whole
            // space minus this view's padding and its own margins.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            // The cast holds because checkLayoutParams makes addView convert any other params
            // through generateLayoutParams.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 puts a child wider than the row alone on its own row, not after an
            // empty one. Example: maxLine 300, children 120, 120, 100 wide; 240 + 100 > 300, so
            // the third starts row two.
            if (wrap && lineWidth > 0 && lineWidth + w > maxLine) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            widest = Math.max(widest, lineWidth);
        }
        // The loop only adds a row's height when the next row starts, so the last row is added
        // here; with no visible children only the padding remains.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize uses the spec size under EXACTLY, caps at it under AT_MOST and takes the
        // content size under UNSPECIFIED.
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Bounds are in the parent's coordinates, so the usable right edge is the width minus the
        // right padding.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The same rule as onMeasure: x past the left padding means the row already has a
            // child. There is no UNSPECIFIED case here.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // w includes both margins, so the next child starts after this one's right margin.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // MarginLayoutParams here make layout_margin attributes from XML take effect.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Margins are copied when present; otherwise only width and height carry over and the
        // margins start at zero.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
