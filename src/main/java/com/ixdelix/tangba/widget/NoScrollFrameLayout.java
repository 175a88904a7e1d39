/*
 * A FrameLayout that, while setIntercept(true) is in effect, refuses ACTION_MOVE events and
 * dispatches all others normally. Its children still get presses and releases but not drags.
 */
package com.ixdelix.tangba.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NoScrollFrameLayout extends FrameLayout {

    private boolean intercept;

    public NoScrollFrameLayout(@NonNull Context context) {
        super(context);
    }

    public NoScrollFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(intercept){
            // Returning false reports the move as unhandled, so it reaches neither this layout nor
            // its children.
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                //忽略move
                return false;
            }
            else{
                return super.dispatchTouchEvent(ev);

            }
        }else{
            return super.dispatchTouchEvent(ev);

        }
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

}
