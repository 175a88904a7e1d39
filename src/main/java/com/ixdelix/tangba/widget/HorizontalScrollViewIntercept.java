/*
 * A HorizontalScrollView whose touch handling setIntercept(true) switches off. While the flag is
 * set, every event is refused before it reaches the view or its children, so neither scrolling nor
 * child taps happen, and refusing ACTION_DOWN keeps the rest of that gesture away as well.
 */
package com.ixdelix.tangba.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class HorizontalScrollViewIntercept extends HorizontalScrollView {


    private boolean intercept = false;

    public HorizontalScrollViewIntercept(Context context) {
        super(context);
    }

    public HorizontalScrollViewIntercept(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalScrollViewIntercept(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(intercept){
            //忽略透传
            return false;
        }else{
            return super.dispatchTouchEvent(ev);

        }

    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }
}
