/*
 * Image view that can dim its image with a grey MULTIPLY colour filter and sends every touch
 * through a GestureDetector, which turns a single tap into a click and a long press into a long
 * click. The filter is applied to the image drawable, falling back to the background and then to
 * the view's own colour filter, and a tap clears it. After the normal image drawing, an optional
 * StyleManage draws over the view.
 */
package com.ixdelix.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.ixdelix.app.view.style.StyleManage;

public class FilterImageView extends ImageView implements GestureDetector.OnGestureListener {

    private GestureDetector gestureDetector;

    public FilterImageView (Context context, AttributeSet attrs) {
        super (context, attrs);
        gestureDetector = new GestureDetector (context, this);
        // Starts with no filter on whichever target is present.
        clearFilter ();
    }

    public void clearFilter () {
        Drawable drawable = getDrawable ();
        if (drawable == null) {
            drawable = getBackground ();
        }
        if (drawable != null) {
            drawable.clearColorFilter ();
        } else {
            clearColorFilter ();
        }

    }

    /**
     * Uses the same target order as clearFilter, so the two undo each other; MULTIPLY with grey
     * darkens every colour channel.
     */
    public void setFilter () {
        Drawable drawable = getDrawable ();
        if (drawable == null) {
            drawable = getBackground ();
        }
        if (drawable != null) {
            drawable.setColorFilter (Color.GRAY, PorterDuff.Mode.MULTIPLY);
        } else {
            setColorFilter (Color.GRAY, PorterDuff.Mode.MULTIPLY);
        }
    }


    private StyleManage styleManage;

    public void setStyleManage (StyleManage styleManage) {
        this.styleManage = styleManage;
    }

    public StyleManage getStyleManage () {
        return styleManage;
    }

    @Override
    protected void onDraw (Canvas canvas) {
        super.onDraw (canvas);
        // Drawn after the image so the overlay sits on top.
        if (styleManage != null) styleManage.draw (canvas, this);
    }

    @Override
    public boolean onTouchEvent (MotionEvent event) {
        // Returns the detector's result, so the view keeps the gesture only while the detector
        // reports the events as handled.
        return gestureDetector.onTouchEvent (event);
    }

    @Override
    public boolean onDown (MotionEvent e) {
        // Returning true here makes the detector receive the rest of the gesture, which tap and
        // long-press detection need.
        return true;
    }

    @Override
    public void onShowPress (MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp (MotionEvent e) {
        // The filter is cleared before click listeners run, so they see the undimmed image.
        clearFilter ();
        performClick ();
        return false;
    }

    @Override
    public boolean onScroll (MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress (MotionEvent e) {
        performLongClick ();
    }

    @Override
    public boolean onFling (MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
