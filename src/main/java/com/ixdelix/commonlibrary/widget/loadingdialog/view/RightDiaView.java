/*
 * Draws a success mark: a circle plus a check, either all at once or built up frame by frame. When
 * drawDynamic is true, each onDraw advances the circle by speed percent until it reaches 100, then
 * grows the first check stroke, then the second. After each step it invalidates to ask for the
 * next frame, and when done it notifies the OnDrawFinishListener and may reset to replay. When
 * drawDynamic is false, each onDraw draws the finished figure and notifies the listener. onMeasure
 * sets the square size and arc rectangle that both draw paths need.
 */
package com.ixdelix.commonlibrary.widget.loadingdialog.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RightDiaView extends View {
    private OnDrawFinishListener listener;
    private Context context;
    private Paint paint;
    private RectF arcRect;
    private int line1X;
    private int line1Y;
    private int line2X;
    private int line2Y;
    private int viewSize = 0;
    private float padding = 0.0F;
    private int repeatTime = 0;
    private boolean drawDynamic = true;
    private int speed = 1;
    /**
     * The share of the circle drawn, in percent from 0 to 100.
     */
    int progress = 0;
    /**
     * Counts animated-mode notifications so the listener fires at most once per view.
     */
    private int finishCount = 0;

    public RightDiaView(Context context) {
        this(context, null);
    }

    public RightDiaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RightDiaView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(-1);
        this.paint.setStrokeWidth(8.0F);
        this.context = context;
    }

    // Draws the full circle and the complete check mark at once
    private void drawStatic(Canvas canvas) {
        canvas.drawArc(this.arcRect, 0.0F, 360.0F, false, this.paint);
        int size = this.viewSize;
        int center = size / 2;
        // For size 100: center is 50, startX is 30, checkLength is 42 and firstSegment is 14. The
        // first stroke runs from (30, 50) to (44, 64), and the second from (43, 64) to (72, 36).
        int startX = center - size / 5;
        int checkLength = size / 2 - 8;
        int firstSegment = checkLength / 3;
        int cornerX = startX + firstSegment;
        float cornerY = center + firstSegment;
        canvas.drawLine(startX, center, cornerX, cornerY, this.paint);
        // The second stroke starts one pixel left of the corner, so it overlaps the end of the
        // first stroke.
        canvas.drawLine(cornerX - 1, cornerY, startX + checkLength, center - firstSegment, this.paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.drawDynamic) {
            drawAnimated(canvas);
        } else {
            drawStatic(canvas);
            // In static mode the listener is called on every redraw, not once.
            OnDrawFinishListener finishListener = this.listener;
            if (finishListener != null) {
                finishListener.onDrawFinish(this);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        // Neither mode is AT_MOST: use the larger size. Only width is AT_MOST: use the height.
        // Only height is AT_MOST: use the width. Both are AT_MOST: use 80 dp.
        if (widthMode != View.MeasureSpec.AT_MOST && heightMode != View.MeasureSpec.AT_MOST) {
            this.viewSize = widthSize < heightSize ? heightSize : widthSize;
        } else if (widthMode == View.MeasureSpec.AT_MOST && heightMode != View.MeasureSpec.AT_MOST) {
            this.viewSize = heightSize;
        } else if (widthMode != View.MeasureSpec.AT_MOST) {
            this.viewSize = widthSize;
        } else {
            this.viewSize = com.ixdelix.commonlibrary.util.DensityUtils.dpToPx(this.context, 80.0F);
        }
        setMeasuredDimension(this.viewSize, this.viewSize);
        this.padding = 8.0F;
        // Inset by 8 so the 8 px stroke stays inside the view. For size 100 the rectangle is (8,
        // 8, 92, 92).
        this.arcRect = new RectF(this.padding, this.padding, this.viewSize - this.padding, this.viewSize - this.padding);
    }

    protected void setDrawColor(int color) {
        this.paint.setColor(color);
    }

    protected void setDrawDynamic(boolean drawDynamic) {
        this.drawDynamic = drawDynamic;
    }

    public void setOnDrawFinishListener(OnDrawFinishListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored unless drawDynamic is already true, so setDrawDynamic must be called first.
     */
    protected void setRepeatTime(int repeatTime) {
        if (this.drawDynamic) {
            this.repeatTime = repeatTime;
        }
    }

    protected void setSpeed(int speed) {
        if (speed <= 0 && speed >= 3) {
            throw new IllegalArgumentException("how can u set this speed??  " + speed
                    + "  do not use reflect to use this method!u can see the LoadingDialog class for how toset the speed");
        }
        this.speed = speed;
    }

    // Draws the circle step by step, then the two strokes of the check mark
    private void drawAnimated(Canvas canvas) {
        // Each frame adds speed percent, so at speed 1 the circle takes 100 frames.
        if (this.progress < 100) {
            this.progress += this.speed;
        }
        // Starts at 235 degrees and sweeps progress * 360 / 100 in integer maths. For example,
        // progress 50 gives 180 degrees.
        canvas.drawArc(this.arcRect, 235.0F, this.progress * 360 / 100, false, this.paint);
        int size = this.viewSize;
        int center = size / 2;
        int startX = center - size / 5;
        int checkLength = size / 2 - 8;
        // The check mark begins only once the circle is complete.
        if (this.progress == 100) {
            int firstSegment = checkLength / 3;
            if (this.line1X < firstSegment) {
                this.line1X += this.speed;
                this.line1Y += this.speed;
            }
            canvas.drawLine(startX, center, this.line1X + startX, this.line1Y + center, this.paint);
            // When the first stroke reaches the corner, the second stroke's end starts there.
            // line1 is then pushed one step past the corner so this branch runs only once.
            if (this.line1X == firstSegment) {
                this.line2X = this.line1X;
                this.line2Y = this.line1Y;
                this.line1X += this.speed;
                this.line1Y += this.speed;
            }
            if (this.line1X >= firstSegment) {
                // Moves the second stroke's end right and up by speed each frame until it passes
                // checkLength.
                if (this.line2X <= checkLength) {
                    if (this.line2Y <= center - firstSegment) {
                        this.line2X += this.speed;
                        this.line2Y -= this.speed;
                    }
                }
            }
            canvas.drawLine(this.line1X + startX - 1, this.line1Y + center, startX + this.line2X, center + this.line2Y, this.paint);
        }
        // The second stroke has passed checkLength, so this play of the animation is complete.
        if (this.line2X > checkLength && this.progress >= 100 && this.line1X != checkLength / 3) {
            // With repeatTime 2 the figure plays three times: 2, then 1, then 0. The listener
            // fires on the third play, when the count reaches 0.
            if (this.finishCount == 0 && this.repeatTime == 0) {
                OnDrawFinishListener finishListener = this.listener;
                if (finishListener != null) {
                    finishListener.onDrawFinish(this);
                    this.finishCount++;
                }
            }
            // Once the count drops below 0, returning skips invalidate, so no further frames are
            // requested.
            if (--this.repeatTime < 0) {
                return;
            }
            reset();
            invalidate();
        }
        invalidate();
    }

    private void reset() {
        this.line1X = 0;
        this.line2X = 0;
        this.line1Y = 0;
        this.line2Y = 0;
        this.progress = 0;
    }
}
