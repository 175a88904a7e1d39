/*
 * A RecyclerView whose rows slide left to reveal a delete button. setDeletable turns this off for
 * the whole list, and setPositionDeletable turns it off for one layout position. On a closed list,
 * ACTION_DOWN binds to the touched row's item_layout and tv_delete views through its
 * BaseViewHolder; ACTION_MOVE then scrolls that content horizontally between 0 and the delete
 * button's width. ACTION_UP chooses open or close from the fling velocity or the halfway point and
 * starts a 200 ms Scroller animation. computeScroll drives that animation and sets the resting
 * swipeState when it ends. Taps and delete clicks go to the OnItemActionListener with the adapter
 * position captured on ACTION_DOWN.
 */
package com.ixdelix.tangba.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ixdelix.tangba.R;
import com.weather.app.widget.EmptyRecyclerView;
import com.weather.app.widget.listener.OnItemActionListener;
import com.weather.app.widget.holder.BaseViewHolder;

/**
 * 支持侧滑删除的RecyclerView
 */
public class DeletableRecyclerView extends EmptyRecyclerView {

    private boolean deletable = true;
    private boolean positionDeletable = true;
    private int deletablePosition = 0;
    private OnItemActionListener listener;

    private Context context;

    private int lastX;
    private int lastY;

    private View contentView;
    private TextView deleteView;
    private int adapterPosition;

    private boolean horizontalMoved;//水平移动
    private boolean dragging;//dragging状态

    private int swipeState = SWIPE_STATE_CLOSE;
    private static final int SWIPE_STATE_CLOSE = 0;//关闭
    private static final int SWIPE_STATE_SWIPING = 1;//关闭动画进行中
    private static final int SWIPE_STATE_SWIPED = 2;//打开动画进行中
    private static final int SWIPE_STATE_SETTLING = 3;//已经侧滑处于打开状态

    private int deleteWidth;//删除按钮的宽度

    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private boolean settling;//自动关闭（打开）动画是否正在进行中

    public DeletableRecyclerView(Context context) {
        this(context, null);
    }

    public DeletableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeletableRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        scroller = new Scroller(this.context, new LinearInterpolator());
        velocityTracker = VelocityTracker.obtain();
    }

    @Override
    protected void updateEmptyState() {
        super.updateEmptyState();
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }


    /**
     * When pisitionDeletable is false, touches over the row at this layout position skip the swipe
     * logic and go straight to the list's own handling.
     */
    public void setPositionDeletable(boolean pisitionDeletable, int position) {
        this.positionDeletable = pisitionDeletable;
        this.deletablePosition = position;
    }


    public void setOnItemClickListener(OnItemActionListener l) {
        this.listener = l;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // True only while the list itself is being dragged; ACTION_UP uses it to tell a tap from a
        // list scroll.
        dragging = state == SCROLL_STATE_DRAGGING;

    }

    @Override
    public void computeScroll() {
        // While the Scroller runs, each frame copies its offset to the row and invalidates to
        // request another frame. Once it finishes, a pending settle turns closing into CLOSE and
        // opening into SETTLING.
        if (scroller.computeScrollOffset()) {
            if (contentView != null) {
                contentView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
                invalidate();
            }
        } else {
            if (settling) {
                settling = false;
                if (swipeState == SWIPE_STATE_SWIPING) {
                    swipeState = SWIPE_STATE_CLOSE;
                }
                if (swipeState == SWIPE_STATE_SWIPED) {
                    swipeState = SWIPE_STATE_SETTLING;
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Released here; onTouchEvent obtains a new tracker if the view is touched again.
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        super.onDetachedFromWindow();
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!deletable) {
            return super.onTouchEvent(e);
        }

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(e);
        int actionMasked = e.getAction();
        int x = (int) e.getX();
        int y = (int) e.getY();

        int positionUnder = getChildLayoutPosition(findChildViewUnder(x, y));

        if (!positionDeletable && positionUnder == deletablePosition) {
            return super.onTouchEvent(e);
        }

        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                //侧滑关闭动画可能未结束前，又开始侧滑
                if (swipeState != SWIPE_STATE_CLOSE) {
                    // Any state other than closed ends the gesture here. A fully open row is
                    // animated shut by -deleteWidth from its current offset (120 to 0, for
                    // example), and a row that is still animating is left alone. Returning false
                    // on ACTION_DOWN means no further events of this touch reach the list.
                    if (swipeState == SWIPE_STATE_SETTLING && contentView != null) {
                        //已经打开状态，存在部分内容已滑出屏幕之外
                        scroller.startScroll(contentView.getScrollX(), 0, -deleteWidth, 0, 200);
                        invalidate();
                        // The state goes straight to CLOSE without setting settling, so
                        // computeScroll only moves the offset and changes no state.
                        swipeState = SWIPE_STATE_CLOSE;
                    }
                    return false;
                } else {
                    //执行初始化操作
                    View child = findChildViewUnder(x, y);
                    if (child == null) {
                        return false;
                    }

                    // Every row's holder must be a BaseViewHolder, and the content and delete
                    // views are found by the ids item_layout and tv_delete.
                    BaseViewHolder baseViewHolder = (BaseViewHolder) getChildViewHolder(child);
                    contentView = baseViewHolder.getView(R.id.item_layout);
                    adapterPosition = baseViewHolder.getAdapterPosition();
                    deleteView = (TextView) baseViewHolder.getView(R.id.tv_delete);
                    if (deleteView != null) {
                        // The width is read from the laid-out button on each touch, and a new
                        // click listener replaces the previous row's.
                        deleteWidth = deleteView.getWidth();
                        deleteView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (contentView != null) {
                                    // The delete click snaps the row shut without animation, then
                                    // reports the position captured at ACTION_DOWN.
                                    contentView.scrollTo(0, 0);
                                    swipeState = SWIPE_STATE_CLOSE;
                                    if (listener != null) {
                                        listener.onItemDelete(adapterPosition);
                                    }
                                }
                            }
                        });
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive dx means the finger moved left since the last event, which opens the
                // row: offset 50, dx 30 and deleteWidth 120 give 80.
                int dx = (lastX - x);
                int dy = (lastY - y);
                //容错处理
                int contentScrollX = contentView != null ? contentView.getScrollX() : 0;
                // Only moves that are mostly horizontal drag the row; other moves change nothing
                // here and reach the list's own scrolling through super.
                if (Math.abs(dx) > Math.abs(dy)) {
                    horizontalMoved = true;
                    // Clamps at fully open or fully closed and returns early. This also skips
                    // storing lastX and lastY, so the next dx is measured from the last unclamped
                    // position.
                    if ((contentScrollX + dx) >= deleteWidth) {
                        if (contentView != null) {
                            contentView.scrollTo(deleteWidth, 0);
                        }
                        return true;
                    }
                    if ((contentScrollX + dx) <= 0) {
                        if (contentView != null) {
                            contentView.scrollTo(0, 0);
                        }
                        return true;
                    }

                    if (contentView != null) {
                        //一直在横向滚动 释放手指才开始进行判定
                        contentView.scrollBy(dx, 0);
                    }
                    //PS:scrollTo() 和 scrollBy()两者的差别在于：scrollTo()是直接平移到具体偏移位置处，而scrollBy()是在被 scroll(滚动)之前位置的基础上再进行错位。
                    if (contentView != null) {
                        // Sets the offset absolutely from the value read before scrollBy, so the
                        // row ends at contentScrollX + dx.
                        contentView.scrollTo(contentScrollX + dx, 0);
                    }
                }

                break;
            case MotionEvent.ACTION_UP:
                /**
                 * 处理横向滑动
                 * 非拖拽 说明为点击
                 */
                if (!horizontalMoved && !dragging) {
                    //不是横向滑动 说明为 点击事件
                    if (listener != null) {
                        listener.onItemClick(contentView, adapterPosition);
                    }

                }
                horizontalMoved = false;

                // Velocity is in pixels per second, and 100 px/s is the fling threshold.
                velocityTracker.computeCurrentVelocity(1000);
                float xVelocity = velocityTracker.getXVelocity();
                float yVelocity = velocityTracker.getYVelocity();
                int contentScrollX2 = contentView != null ? contentView.getScrollX() : 0;
                int distance = 0;
                float absXVelocity = Math.abs(xVelocity);
                // A horizontal fling of at least 100 px/s always takes one of the two inner
                // branches: positive velocity (finger moving right) closes and negative velocity
                // opens. Otherwise the offset decides: with deleteWidth 120, an offset of 70 is at
                // least 60, so the row opens by 50 more.
                if (absXVelocity > Math.abs(yVelocity) && absXVelocity >= 100) {
                    //横向滚动距离大于竖向滚动距离
                    if (xVelocity >= 100) {
                        //向右滑，关闭
                        distance = -contentScrollX2;
                        swipeState = SWIPE_STATE_SWIPING;

                    } else if (xVelocity <= -100) {
                        //向左滑，打开
                        distance = deleteWidth - contentScrollX2;
                        swipeState = SWIPE_STATE_SWIPED;

                    }
                } else {
                    if (contentScrollX2 >= deleteWidth / 2) {
                        //自动打开
                        distance = deleteWidth - contentScrollX2;
                        swipeState = SWIPE_STATE_SWIPED;

                    } else {
                        //自动关闭
                        distance = -contentScrollX2;
                        swipeState = SWIPE_STATE_SWIPING;

                    }
                }
                //开始
                scroller.startScroll(contentScrollX2, 0, distance, 0, 200);
                // Without this flag, computeScroll would leave swipeState at SWIPING or SWIPED
                // after the animation.
                settling = true;
                invalidate();
                // Cleared so the next gesture's velocity starts fresh.
                velocityTracker.clear();
                break;
        }
        // Saved for the next event's dx and dy; every path that reaches here also passes the event
        // on to the list.
        lastX = x;
        lastY = y;
        return super.onTouchEvent(e);
    }
}
