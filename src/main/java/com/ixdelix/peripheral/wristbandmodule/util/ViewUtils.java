/*
 * Helpers for custom views: resolving a measure spec against a wanted size, converting dp to
 * pixels with rounding, building a float format pattern, and measuring text height and width from
 * a Paint.
 */
package com.ixdelix.peripheral.wristbandmodule.util;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

public class ViewUtils {
   /**
    * 探测设置自定义view大小.
    * @param measureSpec 自定义view的具体测量大小.
    * @param autoSize 自动测量的大小.
    * @return 最终大小
    */
   @SuppressWarnings("unused")
   public static int measureSize(int measureSpec, int autoSize) {
      int resultSize = autoSize; // 大小
      int specMode = View.MeasureSpec.getMode(measureSpec); // 测量模式
      int specSize = View.MeasureSpec.getSize(measureSpec); // 测量
      //确定自定义View的大小
      if (specMode == View.MeasureSpec.EXACTLY) {
         resultSize = specSize; //直接使用精确值
      }else if (specMode == View.MeasureSpec.AT_MOST) {
         resultSize = Math.min(autoSize, specSize); //取最小值
      }
      return resultSize;
   }

   @SuppressWarnings("unused")
   public static int dpToPx(Context context, float dp) {
      final float scale = context.getResources().getDisplayMetrics().density;
      // Adds or subtracts 0.5 by sign, then truncates, so results round half away from zero. With
      // density 2, 1.3 dp gives 3.1, so 3; -1.3 dp gives -3.1, so -3.
      return (int) (dp * scale + 0.5f * (dp >= 0 ? 1 : -1));
   }

   public static String floatFormat(int bit) {
      // floatFormat(2) returns "%.2f" for use with String.format.
      return "%." + bit + "f";
   }

   public static float fontHeight(Paint paint) {
      Paint.FontMetrics fontMetrics = paint.getFontMetrics();
      // ascent is negative in FontMetrics, so this is its size minus descent: ascent -30 and
      // descent 8 give 22.
      return Math.abs(fontMetrics.ascent) - fontMetrics.descent;
   }

   public static int textWidth(Paint paint, String text) {
      int iRet = 0;
      if (text != null && text.length() > 0) {
         int len = text.length();
         float[] widths = new float[len];
         paint.getTextWidths(text, widths);
         for (int j = 0; j < len; j++) {
            // Each glyph width is rounded up before summing, then the total is scaled by 1.2 and
            // rounded up. Widths 10.2 and 10.2 give 11+11=22, then 26.4, so 27. Null or empty text
            // gives 0.
            iRet += (int) Math.ceil(widths[j]);
         }
      }

      return (int) Math.ceil(iRet * 1.2);
   }
}
