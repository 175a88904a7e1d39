/*
 * An image view that, after enable(), zooms with two fingers and pans with one by applying a
 * shared Matrix in MATRIX scale mode. The first scale gesture saves the current scale type and
 * copies the displayed matrix, so zooming continues from what is on screen. Panning works only
 * after that. A double tap restores the saved scale type, and any setScaleType call other than
 * MATRIX also drops the saved state. Until enable() runs, touches go to the normal ImageView
 * handling.
 */
package com.ixdelix.commonlibrary.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放、拖动查看的图片：启用后双指缩放、单指拖动，双击复原，长按交给长按监听
 */
public class PhotoView extends AppCompatImageView {
    private final Matrix zoomMatrix = new Matrix();
    /**
     * Holds the scale type to restore while zoomed, and is null otherwise.
     */
    private ScaleType restoreType;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
        // A second call keeps the existing detectors.
        if (scaleDetector != null) {
            return;
        }
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                startZoom();
                // Scales about the fingers' focus point. A factor of 1.1 at (200, 300) enlarges
                // the image by 10% while that point stays put.
                zoomMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (restoreType == null) {
                    return false;
                }
                // Scroll distances are old position minus new, so negating them makes the image
                // follow the finger.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                setImageMatrix(zoomMatrix);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (restoreType != null) {
                    setScaleType(restoreType);
                    // Cleared here too, because setScaleType keeps it when the restored type is
                    // MATRIX.
                    restoreType = null;
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Taps and long presses are passed on as clicks because onTouchEvent consumes
                // every event.
                return performClick();
            }
        });
    }

    public void initAttacher() {
        enable();
    }

    /** 第一次缩放时从当前显示的位置开始 */
    private void startZoom() {
        if (restoreType == null) {
            restoreType = getScaleType();
            // The matrix is copied before the switch to MATRIX, while it still reflects the old
            // scale type's fit.
            zoomMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (scaleType != ScaleType.MATRIX) {
            restoreType = null;
        }
        super.setScaleType(scaleType);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (scaleDetector == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}
