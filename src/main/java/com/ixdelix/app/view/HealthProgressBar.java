/*
 * A circular progress ring: the constructor reads styled attributes and builds a sweep gradient
 * and blur filter, onMeasure sizes a square view and records the stroke offset, and onDraw draws
 * the track, a blurred inner disc, the progress arc, a top tick mark and centred text. All drawing
 * shares one Paint, reset before each shape. onMeasure must run before onDraw, since onDraw shifts
 * the canvas by the offset it sets. setProgress refreshes the centre number, and setNum can
 * replace it afterwards.
 */
package com.ixdelix.app.view;

import android.animation.ArgbEvaluator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.ixdelix.app.R;

public class HealthProgressBar extends ProgressBar {

   /**
    * Largest of the two stroke widths, set in onMeasure; onDraw shifts by half of it so strokes
    * centred on the circle edge are not clipped.
    */
   private int strokeOffset;
   private int progressStrokeWidth = 5;

   private int trackStrokeWidth = 5;
   private int progressColor = 0xffffb5c5;
   private int trackColor = 0xffeeee00;
   private int subTextSize = 5;

   private int subTextColor = 0xff6a556a;
   private String subText;
   private boolean showSubText;
   private boolean showUnit;



   private int numTextSize = 60;
   private int numTextColor = 0xff84a84d;
   private String num;
   private boolean showNum;


   private int radius = 30;
   /**
    * Last value passed to setProgress, compared with getMax in onDraw to choose between the solid
    * and the gradient arc.
    */
   private int progressValue;

   private ArgbEvaluator colorEvaluator = new ArgbEvaluator();
   private int gradientColor = Color.parseColor("#81F2DC");
   private SweepGradient sweepGradient;

   Paint ringPaint = new Paint();
   Paint textPaint = new Paint();

   private BlurMaskFilter blurMaskFilter;
   public HealthProgressBar(Context context) {
      this(context, null);
   }
   public HealthProgressBar(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public HealthProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);

      ringPaint.setStyle(Paint.Style.STROKE);
      ringPaint.setAntiAlias(true);
      ringPaint.setDither(true);
      ringPaint.setStrokeCap(Paint.Cap.ROUND);


      textPaint.setStyle(Paint.Style.STROKE);
      textPaint.setAntiAlias(true);
      textPaint.setDither(true);
      textPaint.setStrokeCap(Paint.Cap.ROUND);


      // Attributes are read by index into this styleable array, so each index must match its
      // attribute order.
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);

      radius = (int) typedArray.getDimension(9, 30);

      numTextSize = (int) typedArray.getDimension(8,60);
      numTextColor = typedArray.getColor(7, 0xff84a84d);

      subTextSize = (int) typedArray.getDimension(14,5);
      subTextColor = typedArray.getColor(13, 0xff6a556a);
      subText = typedArray.getString(15);
      showUnit = typedArray.getBoolean(12 , false);

      trackColor = typedArray.getColor(16, 0xffeeee00);
      progressColor = typedArray.getColor(10, 0xffffb5c5);


      // Stroke widths are read as plain integers, not dimensions, so they are raw pixels with no
      // density scaling.
      progressStrokeWidth = typedArray.getInt(6, 5);
      trackStrokeWidth = typedArray.getInt(18, 5);
      //是否显示中心文本
      showSubText = typedArray.getBoolean(11, true);
      showNum = typedArray.getBoolean(17, true);
      typedArray.recycle();

      // Four colours blended from progressColor toward gradientColor at fractions 0, 0.25, 0.5 and
      // 1; with null positions the SweepGradient spaces them evenly, so a third of the way round
      // the ring shows the 25% blend.
      int startColor = (int) colorEvaluator.evaluate(0f, progressColor, gradientColor);
      int midColor = (int) colorEvaluator.evaluate(0.25f, progressColor, gradientColor);

      int endColor = (int) colorEvaluator.evaluate(0.50f, progressColor, gradientColor);
      int endColor1 = (int) colorEvaluator.evaluate(1.0f, progressColor, gradientColor);

      // Centred at (radius, radius), which is the ring centre in the translated canvas used by
      // onDraw.
      sweepGradient = new SweepGradient(radius, radius
              , new int[]{
              startColor,midColor,endColor,endColor1
      }, null);
      // rotate so the gradient starts at the 12 o'clock position
      Matrix matrix = new Matrix();
      matrix.setRotate(-90f, radius,radius);
      sweepGradient.setLocalMatrix(matrix);

      // The blur reaches three stroke widths outward; with width 5 that is 15 px, matching the
      // inset of the glow disc in onDraw.
      blurMaskFilter = new BlurMaskFilter(progressStrokeWidth*3, BlurMaskFilter.Blur.OUTER);
   }

   @SuppressLint("DrawAllocation")
   @Override
   protected synchronized void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      String text = subText;
      ringPaint.ascent();
      ringPaint.descent();

      canvas.save();
      // Only left and top padding are applied; example: padding 10 and offset 8 put the ring's
      // bounding box at (14, 14).
      canvas.translate(getPaddingLeft()+strokeOffset/2, getPaddingTop()+strokeOffset/2);


      // draw track circle
      ringPaint.reset();
      ringPaint.setAntiAlias(true);
      ringPaint.setDither(true);
      ringPaint.setStyle(Paint.Style.STROKE);
      ringPaint.setColor(trackColor);
      ringPaint.setStrokeWidth(trackStrokeWidth);
      canvas.drawCircle(radius, radius, radius, ringPaint);

      setLayerType(View.LAYER_TYPE_SOFTWARE, ringPaint);

      // draw the blurred glow around the inner circle
      ringPaint.reset();
      ringPaint.setDither(true);
      ringPaint.setAntiAlias(true);
      ringPaint.setColor(Color.parseColor("#C8F6E6"));
      ringPaint.setMaskFilter(blurMaskFilter);
      // After reset the paint style is FILL, so this is a solid disc inset by three stroke widths
      // whose outer blur spreads toward the ring.
      canvas.drawCircle(radius, radius, radius - progressStrokeWidth*3, ringPaint);


      ringPaint.reset();
      ringPaint.setAntiAlias(true);
      ringPaint.setColor(Color.WHITE);
      // Drawn over the same disc without the filter, leaving only the glow outside it visible.
      canvas.drawCircle(radius, radius, radius-progressStrokeWidth*3, ringPaint);

      // Draw the progress circle 画进度圆弧
      float angle = getProgress() * 1.0f / getMax() * 360;
      // At full progress the arc uses solid progressColor instead of the gradient, whose last and
      // first colours meet at the top.
      if (progressValue==getMax()) {
         ringPaint.reset();
         ringPaint.setColor(progressColor);
         ringPaint.setStrokeWidth(progressStrokeWidth);
         ringPaint.setStyle(Paint.Style.STROKE);
         ringPaint.setAntiAlias(true);
         ringPaint.setDither(true);
         ringPaint.setStrokeCap(Paint.Cap.ROUND);
      } else {
         ringPaint.reset();
         ringPaint.setColor(progressColor);
         ringPaint.setStrokeWidth(progressStrokeWidth);
         ringPaint.setStyle(Paint.Style.STROKE);
         ringPaint.setAntiAlias(true);
         ringPaint.setDither(true);
         ringPaint.setShader(sweepGradient);
         ringPaint.setStrokeCap(Paint.Cap.ROUND);

      }
      RectF oval = new RectF(0, 0, radius * 2, radius * 2);
      canvas.drawArc(oval, -90, angle, false, ringPaint);


      // draw the start marker at the 12 o'clock position
      ringPaint.reset();
      ringPaint.setColor(progressColor);
      ringPaint.setStyle(Paint.Style.STROKE);
      ringPaint.setAntiAlias(true);
      ringPaint.setDither(true);
      ringPaint.setStrokeCap(Paint.Cap.ROUND);
      ringPaint.setStrokeWidth(progressStrokeWidth+1);
      Point point = new Point();
      canvas.drawPoint(radius, 0,ringPaint);

      ringPaint.setStrokeWidth(progressStrokeWidth);
      // Vertical tick from the top edge toward the centre, a third of the radius long; with radius
      // 90 it ends at y 30.
      canvas.drawLine(radius, 1,radius,radius/3,ringPaint);

      if (showNum) {
         textPaint.setTextSize(numTextSize);
         float textWidth = textWidth(textPaint, this.num);
         textPaint.setColor(numTextColor);
         textPaint.setStyle(Paint.Style.FILL);
         // The number is centred horizontally with its baseline a quarter radius below centre; the
         // unit starts at its right edge.
         canvas.drawText(this.num, radius - textWidth / 2, radius + radius / 4, textPaint);

         if (showUnit) {
            canvas.drawText("kg", radius + textWidth / 2, radius + radius / 4, textPaint);
         }
      }
      //画中心文字
      if (showSubText && text != null) {
         textPaint.setColor(subTextColor);
         textPaint.setTextSize(subTextSize);
         float textWidth = textWidth(textPaint, text);
         // Sub-text baseline sits a quarter radius above centre; with radius 80 that is y 60,
         // against 100 for the number.
         canvas.drawText(text, radius - textWidth / 2, radius - radius / 4, textPaint);
         textPaint.setTextSize(30);
      }

      canvas.restore();
   }


   @Override
   protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int strokeSpace = Math.max(progressStrokeWidth, trackStrokeWidth);
      strokeOffset = strokeSpace;
      // Example: radius 30, strokes 5 and 8, padding 10 each side gives 60 + 8 + 20 = 88 px; the
      // smaller resolved side is then used for both, keeping the view square.
      int defaultSize = 2 * radius + strokeSpace + getPaddingLeft() + getPaddingRight();

      int width = resolveSize(defaultSize, widthMeasureSpec);
      int height = resolveSize(defaultSize, heightMeasureSpec);
      width = Math.min(width, height);
      setMeasuredDimension(width, width);
   }

   /**
    * Sums each character's width rounded up, so widths 10.2 and 9.5 give 21; null or empty text
    * gives 0.
    */
   public static int textWidth(Paint paint, String text) {

      if (text == null || text.length() <= 0) {
         return 0;
      }
      int iRet = 0;
      int len = text.length();
      float[] widths = new float[len];
      paint.getTextWidths(text, widths);
      for (int j = 0; j < len; j++) {
         iRet += (int) Math.ceil(widths[j]);
      }
      return iRet;
   }

   /**
    * Takes effect only until the next setProgress, which replaces num with the progress number.
    */
   public void setNum(String num) {
      this.num = num;
      invalidate();


   }

   @Override
   public synchronized void setProgress(int progress) {
      super.setProgress(progress);
      this.num = String.valueOf(progress);
      progressValue = progress;
   }
}
