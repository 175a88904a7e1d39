/*
 * Clips its image to a rounded rectangle in onDraw and strokes an optional border over it. Each
 * setter stores a value and invalidates, so the next draw uses it. Shape 1 takes its corner from
 * the view size, and every other non-zero shape uses radius.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image (mostly an avatar) drawn as it is (shape 0), as a circle (1) or as a rectangle with round corners (2),
 *  with an optional border. */
public class EaseImageView extends AppCompatImageView {
    /**
     * Reused on every draw and reset before it is rebuilt.
     */
    private final Path clip = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int shapeType;
    private int radius;
    private int borderWidth;
    private int borderColor;

    public EaseImageView(Context context) {
        super(context);
    }

    public EaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    public void setBorderColor(int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Shape 0 skips both clipping and border.
        if (shapeType == 0) {
            super.onDraw(canvas);
            return;
        }
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        // Example: a 100×60 view with shape 1 gets corner 30, which is a pill shape; only a square
        // view becomes a true circle.
        float corner = shapeType == 1 ? Math.min(getWidth(), getHeight()) / 2f : radius;
        clip.reset();
        clip.addRoundRect(bounds, corner, corner, Path.Direction.CW);
        // save and restore limit the clip to the image, so the border drawn after restore is not
        // clipped.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        // A zero or negative width draws no border.
        if (borderWidth > 0) {
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
            // A stroke is centred on its path, so insetting by half the width keeps it inside the
            // view. Example: width 4 insets by 2, and the stroke covers 0 to 4 px from each edge.
            bounds.inset(borderWidth / 2f, borderWidth / 2f);
            canvas.drawRoundRect(bounds, corner, corner, borderPaint);
        }
    }
}
