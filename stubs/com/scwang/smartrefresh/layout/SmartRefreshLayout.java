// Stand-in for SmartRefreshLayout 1.x: holds its content, pulls down to refresh and up to load more, calling the listeners until finished.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Unlike the library, which animates the header, footer and content into place and delays
 * finishing, every offset change here is applied at once, so a refresh or load opens and closes in
 * a single frame.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    /**
     * The library passes these stages to headers and footers as values of its RefreshState enum;
     * here they are plain ints given to onStateChanged.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PULLING = 1;
    public static final int STATE_RELEASE = 2;
    public static final int STATE_WORKING = 3;
    public static final int STATE_FINISHED = 4;
    public static final int STATE_NO_MORE = 5;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private int[] mPrimaryColors;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mEnableAutoLoadMore = true;
    private boolean mLoadMoreWhenContentNotFull = true;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;

    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private float mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---- listeners and switches ----

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Giving a load-more listener turns loading more on, unless setEnableLoadMore decided it. */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) mEnableLoadMore = listener != null;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /** Loads more by itself when the content list is scrolled to its end. */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        mEnableAutoLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        mLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null && !mLoading) mFooter.onStateChanged(noMoreData ? STATE_NO_MORE : STATE_IDLE);
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < colors.length; i++) colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        mPrimaryColors = colors;
        if (mHeader != null) mHeader.setPrimaryColors(colors);
        if (mFooter != null) mFooter.setPrimaryColors(colors);
        return this;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public boolean isLoading() {
        return mLoading;
    }

    // ---- refresh and load more ----

    public boolean autoRefresh() {
        setUpChildren();
        if (!mEnableRefresh || mRefreshing || mLoading) return false;
        post(() -> { if (!mRefreshing && !mLoading) startRefresh(); }); // as the library's animation: after the caller's frame
        return true;
    }

    private void startRefresh() {
        mRefreshing = true;
        setOffset(mHeader.getView().getMeasuredHeight());
        mHeader.onStateChanged(STATE_WORKING);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        mLoading = true;
        setOffset(-mFooter.getView().getMeasuredHeight());
        mFooter.onStateChanged(STATE_WORKING);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
    }

    public RefreshLayout finishRefresh() {
        if (!mRefreshing) return this;
        mRefreshing = false;
        mHeader.onStateChanged(STATE_FINISHED);
        setOffset(0);
        mHeader.onStateChanged(STATE_IDLE);
        return this;
    }

    /**
     * success is ignored here, while the library lets a false value show a failed state on the
     * header.
     */
    public RefreshLayout finishRefresh(boolean success) {
        return finishRefresh();
    }

    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    /**
     * success is ignored here as well, while the library lets a false value show a failed state on
     * the footer.
     */
    public RefreshLayout finishLoadMore(boolean success) {
        if (!mLoading) return this;
        mLoading = false;
        mFooter.onStateChanged(STATE_FINISHED);
        setOffset(0);
        mFooter.onStateChanged(mNoMoreData ? STATE_NO_MORE : STATE_IDLE);
        return this;
    }

    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData && !mRefreshing && !mLoading;
    }

    private boolean canPullDown() {
        return mEnableRefresh && !mLoading && mContent != null && !mContent.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return canLoadMore() && mContent != null && !mContent.canScrollVertically(1)
                && (mLoadMoreWhenContentNotFull || mContent.canScrollVertically(-1));
    }

    // ---- children ----

    private void setUpChildren() {
        if (mHeader != null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) mHeader = (RefreshHeader) child;
            else if (child instanceof RefreshFooter) mFooter = (RefreshFooter) child;
            else if (mContent == null) mContent = child;
        }
        if (mHeader == null) {
            mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addView(mHeader.getView());
        }
        if (mFooter == null) {
            mFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView(mFooter.getView());
        }
        if (mPrimaryColors != null) {
            mHeader.setPrimaryColors(mPrimaryColors);
            mFooter.setPrimaryColors(mPrimaryColors);
        }
        // Only a RecyclerView gets a scroll listener for loading more by itself here, while the
        // library also detects the end of other scrollable content.
        if (mContent instanceof RecyclerView) {
            ((RecyclerView) mContent).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && mEnableAutoLoadMore && canLoadMore() && !recyclerView.canScrollVertically(1)) startLoadMore();
                }
            });
        }
    }

    /** The child that holds the content: the content itself, or a container put in its place (as PageWrapper does). */
    private View contentHolder() {
        for (View v = mContent; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v.getParent() == this) return v;
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUpChildren();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setUpChildren();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setUpChildren();
        int contentWidth = 0;
        int contentHeight = 0;
        View content = contentHolder();
        if (content != null) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            contentWidth = content.getMeasuredWidth();
            contentHeight = content.getMeasuredHeight();
        }
        int width = resolveSize(contentWidth, widthMeasureSpec);
        int height = resolveSize(contentHeight, heightMeasureSpec);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeader.getView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), unspecified);
        mFooter.getView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), unspecified);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        View content = contentHolder();
        if (content != null) {
            content.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + content.getMeasuredWidth(), getPaddingTop() + content.getMeasuredHeight());
        }
        View header = mHeader.getView();
        header.layout(0, -header.getMeasuredHeight(), width, 0);
        View footer = mFooter.getView();
        footer.layout(0, height, width, height + footer.getMeasuredHeight());
        setOffset(mOffset);
    }

    private void setOffset(float offset) {
        mOffset = offset;
        if (mContent != null) mContent.setTranslationY(offset);
        if (mHeader != null) mHeader.getView().setTranslationY(Math.max(offset, 0));
        if (mFooter != null) mFooter.getView().setTranslationY(Math.min(offset, 0));
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfPulled(ev.getY() - mDownY);
        }
        return mDragging;
    }

    private void startDragIfPulled(float dy) {
        if (mDragging || mRefreshing || mLoading || Math.abs(dy) <= mTouchSlop) return;
        mDragging = dy > 0 ? canPullDown() : canPullUp();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                startDragIfPulled(dy);
                if (mDragging) {
                    // The offset is just half the finger's travel and has no limit, so 300 px of
                    // travel moves the content 150 px, while the library damps the pull more past
                    // the header or footer height and caps it.
                    float offset = dy / 2;
                    boolean down = offset > 0;
                    setOffset(offset);
                    int reach = down ? mHeader.getView().getMeasuredHeight() : mFooter.getView().getMeasuredHeight();
                    int state = Math.abs(offset) >= reach ? STATE_RELEASE : STATE_PULLING;
                    if (down) mHeader.onStateChanged(state);
                    else mFooter.onStateChanged(state);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mOffset > 0 && mOffset >= mHeader.getView().getMeasuredHeight()) {
                        startRefresh();
                    } else if (mOffset < 0 && -mOffset >= mFooter.getView().getMeasuredHeight()) {
                        startLoadMore();
                    } else {
                        setOffset(0);
                        mHeader.onStateChanged(STATE_IDLE);
                        mFooter.onStateChanged(mNoMoreData ? STATE_NO_MORE : STATE_IDLE);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
