/*
 * A WebView that acts as a nested-scrolling child, so a scrolling ancestor can share its vertical
 * drags. onTouchEvent drives it: ACTION_DOWN starts a vertical nested scroll, each ACTION_MOVE
 * offers the drag to the parent before and after the page's share, and lifting, cancelling or a
 * second pointer stops it. The NestedScrollingChild methods forward to one helper built in each
 * constructor, and the gesture state fields are reset on ACTION_DOWN.
 */
package com.ixdelix.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

public class NestedScrollWebView extends WebView implements NestedScrollingChild {
    
    private NestedScrollingChildHelper nestedHelper;
    /**
     * Y of the previous event, corrected by any window offset so the next delta is measured from
     * where the finger sat after the view moved.
     */
    private int lastMotionY;
    /**
     * Total vertical shift of this view in its window during the current gesture; each incoming
     * event is offset by it.
     */
    private int nestedYOffset;
    
    /**
     * True once a synthetic ACTION_CANCEL has stopped the page's own drag while the parent
     * scrolls.
     */
    private boolean cancelSent;
    
    public NestedScrollWebView(Context context) {
        super(context);
        initNestedHelper();
    }
    
    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNestedHelper();
    }
    
    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initNestedHelper();
    }
    
    private void initNestedHelper() {
        nestedHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }
    
    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }
    
    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
    
    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }
    
    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }
    
    private final int[] offsetInWindow = new int[2];
    private final int[] scrollConsumed = new int[2];
    
    @Override
    public boolean hasNestedScrollingParent() {
        return nestedHelper.hasNestedScrollingParent();
    }
    
    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedHelper.isNestedScrollingEnabled();
    }
    
    /**
     * Set by onOverScrolled when the page's horizontal scroll reaches an edge.
     */
    private boolean clampedX = false;
    
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        this.clampedX = clampedX;
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean returnValue = false;
        final MotionEvent motionEvent = MotionEvent.obtain(event);
        final int action = MotionEventCompat.getActionMasked(event);
        if (action == MotionEvent.ACTION_DOWN) {
            nestedYOffset = 0;
        }
        int y = (int) event.getY();
        // y was read before this shift, so deltas use raw coordinates while the WebView sees
        // positions adjusted for the view's movement.
        event.offsetLocation(0, nestedYOffset);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                clampedX = false;
                // The grandparent may not intercept at first; on moves it may again once
                // horizontal scrolling is clamped, so an ancestor can take a sideways swipe.
                getParent().getParent().requestDisallowInterceptTouchEvent(true);
                //确定滚动轴
                lastMotionY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                returnValue = super.onTouchEvent(event);
                cancelSent = false;
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().getParent().requestDisallowInterceptTouchEvent(!clampedX);
                //滚动的距离
                int deltaY = lastMotionY - y;
                //分发滚动事件，返回true说明事件被父view处理
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, offsetInWindow)) {
                    //deltaY减去被父view处理的距离
                    deltaY -= scrollConsumed[1];
                    //该触点加上被父view占用的距离
                    motionEvent.offsetLocation(0, offsetInWindow[1]);
                    nestedYOffset += offsetInWindow[1];
                }
                
                // Estimates the page's share without scrolling, with scrollY floored at 0.
                // Example: scrollY 5 and deltaY -12 give newScrollY 0, dyConsumed -5 and
                // dyUnconsumed -7, which is offered to the parent.
                int oldY = getScrollY();
                lastMotionY = y - offsetInWindow[1];
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;
                
                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, offsetInWindow)) {
                    lastMotionY -= offsetInWindow[1];
                    motionEvent.offsetLocation(0, offsetInWindow[1]);
                    nestedYOffset += offsetInWindow[1];
                }
                
                // If the parent took nothing and the view did not move, the WebView handles the
                // move; after a cancel, the move is replayed as ACTION_DOWN so the page restarts
                // its gesture.
                if (scrollConsumed[1] == 0 && offsetInWindow[1] == 0) {
                    if (cancelSent) {
                        cancelSent = false;
                        motionEvent.setAction(MotionEvent.ACTION_DOWN);
                        super.onTouchEvent(motionEvent);
                    } else {
                        returnValue = super.onTouchEvent(motionEvent);
                    }
                } else if (!cancelSent) {
                    //目前自己的webview消耗事件，通知取消子view的事件
                    cancelSent = true;
                    // Sent once per takeover, so the page stops tracking the drag while the parent
                    // moves.
                    MotionEvent cancelEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0);
                    super.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                
                break;
            
            // A second finger, a cancel or a lift ends the nested scroll before the WebView sees
            // the event.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                stopNestedScroll();
                returnValue = super.onTouchEvent(event);
                break;
        }
        // The copy from obtain is recycled on every path; for moves, the return value comes only
        // from the plain forwarded branch.
        motionEvent.recycle();
        return returnValue;
        
    }
    
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedHelper.setNestedScrollingEnabled(enabled);
    }
    
    @Override
    public boolean startNestedScroll(int axes) {
        return nestedHelper.startNestedScroll(axes);
    }
    
    @Override
    public void stopNestedScroll() {
        nestedHelper.stopNestedScroll();
    }
}
