/*
 * Draws a Wi-Fi style group of concentric 90° arcs opening upward in a light gray stroke, sized
 * from the measured width.
 */
package com.ixdelix.communitymodule.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class WifiLoadingAnim extends View {
  private float size = 0;
  private Paint paint;
  private int arcCount = 5;

  private float spacingRatio = 0.9f;

  public WifiLoadingAnim(Context context) {
    this(context, null);
  }

  public WifiLoadingAnim(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public WifiLoadingAnim(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initPaint();
  }

  private void initPaint() {
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(Color.parseColor("#EAEAEA"));
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    canvas.save();

    // Shifts the drawing square down by one arc step, size / arcCount.
    canvas.translate(0, size / arcCount);

    // Stroke width works out to size / arcCount / 32.
    paint.setStrokeWidth(size / arcCount / 2 / 2 / 2 / 4);
    // number of outer arcs to draw, derived from the fractional part of spacingRatio * arcCount
    float difference = spacingRatio * arcCount - (int) (spacingRatio * arcCount);
    // With arcCount 5 and spacingRatio 0.9 the product is 4.5 and its fraction 0.5, so (int) 2.5 +
    // 1 gives 3.
    int startRenderCount = (int) (difference * arcCount) + 1;

    float interval = size / 2 / arcCount;
    for (int i = 0; i < arcCount; i++) {
      // A larger i gives a smaller oval, so this skips the outermost arcs; with the defaults i
      // starts at 2.
      if (i < arcCount - startRenderCount) {
        continue;
      }
      // Insets each oval by 0.9 of i half-steps, e.g. size 100 and i = 2 give 10 * 2 * 0.9 = 18.
      float mInterval = interval * i * 0.9f;
      RectF oval = new RectF(mInterval, mInterval, size - mInterval, size - mInterval);

      // The innermost index is never drawn, so with the defaults only i = 2 and 3 appear; a start
      // of -135 with a sweep of 90 spans the upper quarter.
      if (i < arcCount - 1) {
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(oval, -135, 90, false, paint);
      }
    }
    canvas.restore();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The side of the square drawing area is the measured width; the height is not used.
    size = getMeasuredWidth();
  }
}
