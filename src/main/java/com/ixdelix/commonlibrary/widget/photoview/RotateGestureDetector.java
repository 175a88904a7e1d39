/*
 * Turns two-finger touch movement into incremental rotation angles. When a pointer goes down or up
 * and exactly two pointers remain, it records the slope of the line from pointer 0 to pointer 1.
 * Each later move with two or more pointers recomputes that slope, converts both slopes to angles
 * and sends their difference, along with the midpoint of the two pointers, to the listener.
 */
package com.ixdelix.commonlibrary.widget.photoview;

import android.view.MotionEvent;

public class RotateGestureDetector {
    private float lastAngle, currentAngle;
    private float firstX, firstY, secondX, secondY;

    private OnRotateListener listener;

    public RotateGestureDetector(OnRotateListener listener) {
        this.listener = listener;
    }

    /**
     * 计算前两个点的斜率
     */
    private float computeSlope(MotionEvent event) {
        firstX = event.getX(0);
        firstY = event.getY(0);
        secondX = event.getX(1);
        secondY = event.getY(1);
        // Slope is dy/dx; for pointers at (0,0) and (10,10) it is 1, which gives 45 degrees. Equal
        // x values give an infinite float, which atan maps to 90 degrees.
        return (secondY - firstY) / (secondX - firstX);
    }

    /**
     * 处理触摸事件
     */
    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    currentAngle = computeSlope(event);
                    //计算差斜率的角度
                    double angle = Math.toDegrees(Math.atan(currentAngle)) - Math.toDegrees(Math.atan(lastAngle));
                    //角度太大就不是旋转的手势
                    if (Math.abs(angle) <= 120f) {
                        //手势中点
                        listener.onRotate((float) angle, (firstX + secondX) / 2f, (firstY + secondY) / 2f);
                    }
                    // Stored even when the step is dropped, so the next move reports only the
                    // change since this event.
                    lastAngle = currentAngle;
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN://除第一个点按下，第二个点按下，有两个点时再计算
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    lastAngle = computeSlope(event);
                }
                break;
        }
    }
}
