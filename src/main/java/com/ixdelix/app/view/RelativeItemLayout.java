/*
 * Gives a list item a pressed look: a touch-down applies a filter to the child with id icon, and
 * lifting the finger, cancelling, or dragging outside the bounds clears it. The child is looked up
 * again after every global layout, and the listener added in the constructor is removed on detach.
 */
package com.ixdelix.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import butterknife.R;

public class RelativeItemLayout extends RelativeLayout implements ViewTreeObserver.OnGlobalLayoutListener{

    private FilterImageView filterImageView;

    public RelativeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onGlobalLayout() {
        // Runs after each layout pass, so the field follows the current child; before the first
        // pass it is null and touches leave no filter.
        filterImageView = findViewById(R.id.icon);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if(event.getActionMasked() == MotionEvent.ACTION_CANCEL || event.getActionMasked() == MotionEvent.ACTION_UP) {
            if(filterImageView!=null) filterImageView.clearFilter();
        }
        else if(event.getActionMasked() == MotionEvent.ACTION_MOVE){
            if(event.getX() < 0 || event.getY() < 0 || event.getX() > getWidth() || event.getY() > getHeight()){
                if(filterImageView!=null) filterImageView.clearFilter();
            }
        }
        else if(event.getActionMasked() == MotionEvent.ACTION_DOWN){
            if(filterImageView!=null) filterImageView.setFilter();
        }
        // Returning true keeps the move and up events of the gesture coming here after the down.
        return true;
    }
}
