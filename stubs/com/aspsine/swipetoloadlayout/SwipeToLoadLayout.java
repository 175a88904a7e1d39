// Stand-in for SwipeToLoadLayout: holds its content (and footer) and, when set loading more, shows the footer and calls the load-more listener.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places the first non-footer child at the top and the SwipeLoadMoreFooterLayout just below the
 * visible area, and setLoadingMore moves both up by the footer's height at once through
 * translation. Unlike the library, there is no touch handling and no refresh header, so loading
 * more starts only when setLoadingMore(true) is called.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private View target;
    private SwipeLoadMoreFooterLayout footer;
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean loadingMore;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** true shows the footer and calls the listener (when loading more is enabled); false ends the loading. */
    public void setLoadingMore(boolean loading) {
        findChildren();
        if (loading == loadingMore || (loading && !loadMoreEnabled)) return;
        loadingMore = loading;
        int height = footer == null ? 0 : footer.getMeasuredHeight();
        if (loading) {
            if (footer != null) {
                footer.onPrepare();
                footer.onMove(-height, false, true);
                footer.onLoadMore();
            }
            offset(-height);
            if (loadMoreListener != null) loadMoreListener.onLoadMore();
        } else {
            if (footer != null) {
                footer.onComplete();
                footer.onRelease();
            }
            offset(0);
            if (footer != null) footer.onReset();
        }
    }

    private void offset(int y) {
        if (target != null) target.setTranslationY(y);
        if (footer != null) footer.setTranslationY(y);
    }

    private void findChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeLoadMoreFooterLayout) footer = (SwipeLoadMoreFooterLayout) child;
            else if (target == null) target = child;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findChildren();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (target != null) {
            measureChild(target, widthMeasureSpec, heightMeasureSpec);
            width = resolveSize(target.getMeasuredWidth(), widthMeasureSpec);
            height = resolveSize(target.getMeasuredHeight(), heightMeasureSpec);
        }
        if (footer != null) {
            footer.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        if (target != null) target.layout(0, 0, target.getMeasuredWidth(), target.getMeasuredHeight());
        if (footer != null) footer.layout(0, height, r - l, height + footer.getMeasuredHeight());
    }
}
