/*
 * Lets the user drag any ImageButton child around this RelativeLayout with a ViewDragHelper, then
 * snaps it to the nearer left or right edge when released. Touches reach the helper through
 * onInterceptTouchEvent and onTouchEvent. The callback clamps the position, records the snapped
 * spot in capturedLeft and capturedTop, and starts a settle animation that computeScroll advances.
 * onLayout re-applies the recorded spot so a later layout pass doesn't put the button back at its
 * XML position. setupDragHelper runs in each constructor because dragHelper is lateinit and every
 * touch and scroll method uses it.
 */
package com.ixdelix.commonlibrary.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.customview.widget.ViewDragHelper
import com.ixdelix.commonlibrary.App
import com.ixdelix.commonlibrary.util.DensityUtils

/**
 * 拖拽RelativeLayout中的ImageButton
 *
 */
class DragViewGroup : RelativeLayout {

    /**
     * 自定义的ViewDragHelper, 需要一个放大倍数, 和Callback
     */
    private lateinit var dragHelper: ViewDragHelper
    /**
     * 调用onLayout去布局时, 如果capturedView的位置有改变过, 需要在onLayout中去重新设置位置.
     */
    private var capturedView: View? = null
    /**
     * 是否是第一次布局? 做一些初始化操作.
     */
    private var needsInitialPosition = true
    /**
     * capturedView 布局时使用的x坐标
     */
    private var capturedLeft = -1
    /**
     * capturedView 布局时使用的y坐标
     */
    private var capturedTop = -1

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupDragHelper()
    }

    /**
     * 第三个参数代表要应用到此视图的主题属性中的默认样式。如果为 0，则不应用默认值。
     * */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setupDragHelper()
    }

    override fun computeScroll() {
        super.computeScroll()
        // continueSettling moves the captured view one step toward the target set in
        // onViewReleased and returns true until it arrives; invalidate schedules the next
        // computeScroll so the animation continues.
        if (dragHelper.continueSettling(true)) {
            invalidate()
        }
    }
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        // 首次布局时记录capturedView的初始位置,
        // 之后每次布局都按记录的位置摆放capturedView, 避免重新布局时被放回原处.
        if (needsInitialPosition) {
            // Cleared first so this block runs only on the first layout; if no drag has happened
            // yet, capturedView is null and both coordinates stay at -1.
            needsInitialPosition = false
            capturedView?.apply {
                capturedLeft = left
                capturedTop = top
            }
        }

        // -1 means no position recorded; once a button has been released, every layout pass puts
        // it back at its snapped spot using its measured size, overriding RelativeLayout's
        // placement.
        if (null != capturedView && capturedLeft != -1 && capturedTop != -1) {

            capturedView!!.layout(
                capturedLeft,
                capturedTop,
                capturedLeft + capturedView!!.measuredWidth,
                capturedTop + capturedView!!.measuredHeight
            )
        }
    }

    /**
     * Returning true for every event, including a DOWN on empty space, keeps this view as the
     * touch target for the rest of the gesture so the helper gets the MOVE and UP events.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {

        // 交给dragHelper去处理这个触摸事件.
        dragHelper.processTouchEvent(event)

        // 返回true消耗该事件
        return true
    }

    /**
     * 自定义的ViewDragHelper, 需要一个放大倍数, 和Callback
     */
    private fun setupDragHelper() {

        dragHelper = ViewDragHelper.create(this, 1.0f, object : ViewDragHelper.Callback() {
            /**
             * @return 返回的是这个View在X轴可拖拽的范围.
             */
            override fun getViewHorizontalDragRange(child: View): Int {
                // Any value above zero tells the helper the child can move on this axis, which it
                // needs before it will intercept a drag that starts over a clickable child such as
                // an ImageButton.
                return 10
            }

            /**
             * @return 返回的是这个View在Y轴可拖拽的范围.
             */
            override fun getViewVerticalDragRange(child: View): Int {
                return 10
            }

            /**
             * @param child 尝试滑动的View.
             * @param pointerId 指针的ID.
             * @return true表示可以捕获该View, 只捕获ImageButton.
             */
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                val canCapture = child is ImageButton
                if (canCapture) {
                    capturedView = child
                }
                return canCapture
            }

            /**
             * 把x坐标限制在容器的左右边界之内.
             *
             * @return 返回真正赋值的x坐标
             */
            override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
                val childMinLeft = paddingLeft + child.paddingLeft
                // Example: with a container width of 1080, no padding and a 100px-wide button, the
                // allowed range is 0..980, so left = 1200 is held at 980 and left = -20 at 0.
                val childMaxLeft = width - child.width - paddingRight - child.paddingRight
                return Math.min(Math.max(left, childMinLeft), childMaxLeft)
            }

            /**
             * 把y坐标限制在容器的上下边界之内, 底部额外留出50dp.
             *
             * @return 返回真正赋值的y坐标
             */
            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                val childMinTop = paddingTop + child.paddingTop
                // The 50dp is converted to pixels through the application context, so the button's
                // top can never go below a point that keeps it 50dp above the bottom padding.
                val childMaxTop = height - child.height - paddingBottom - child.paddingBottom - DensityUtils.dpToPx(App.getApplicationInstance(),50f)
                return Math.min(Math.max(top, childMinTop), childMaxTop)
            }

            /**
             * 手指抬起释放时触发该方法.
             * 在这个方法里, 手指抬起之后,
             * 我们将这个view吸附到左边或者右边, 保持当前的y坐标.
             */
            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                // Example: with a width of 1080, a 100px button released at left 600 has its
                // center at 650, which is past 540, so it goes right with capturedLeft = 1080 -
                // 100 = 980 (no padding) and its top unchanged.
                if (releasedChild.left + releasedChild.width / 2 > width / 2) { // 如果松手时, 悬浮窗的中心 > RelativeLayout宽度的一半
                    // 记录capturedView的位置, 在onLayout的时候使用.
                    capturedLeft = width - paddingRight - releasedChild.width - releasedChild.paddingRight
                    capturedTop = releasedChild.top
                    // 将capturedView移动到右边.
                    dragHelper.settleCapturedViewAt(capturedLeft, capturedTop)
                } else {
                    // 记录capturedView的位置, 在onLayout的时候使用.
                    capturedLeft = paddingLeft + releasedChild.paddingLeft
                    capturedTop = releasedChild.top
                    // 将capturedView移动到左边.
                    dragHelper.settleCapturedViewAt(capturedLeft, capturedTop)
                }
                invalidate()
            }
        })
    }
}
