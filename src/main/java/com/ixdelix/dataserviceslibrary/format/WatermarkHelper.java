/*
 * Produces a watermarked copy of a bitmap. The source is drawn onto a fresh ARGB_8888 bitmap of
 * the same size, the canvas is rotated about its centre, and rows of faint bold text alternating
 * with a drawable icon are tiled over it. Sizes come from dpToPx, so spacing scales with screen
 * density. The input bitmap is only read, and each row picks one of two layouts at random, so two
 * calls on the same input can give different images.
 */
package com.ixdelix.dataserviceslibrary.format;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.ixdelix.dataserviceslibrary.R;

import java.util.Random;

public class WatermarkHelper {

    /**
     * 给图片添加平铺的文字水印
     *
     * @param bitmap 待处理的图片
     * @param text   水印文本
     * @param degree 画布旋转角度
     * @return 处理后的图片
     */
    public static Bitmap addTiledWatermark(Context context, Bitmap bitmap, String text, int degree) {
        // A null source yields null with nothing drawn; the text must not be null, since its
        // length and bounds are read below.
        if (bitmap == null) {
            return null;
        }

        //初始化画笔
        Paint textPaint = new Paint();

        textPaint.setDither(true);
        // 设置抗锯齿
        textPaint.setAntiAlias(true);
        // 设置画笔颜色
        textPaint.setColor(Color.parseColor("#10000000"));
        // 设置文字大小
        textPaint.setTextSize(dpToPx(context, 25));
        // 加粗
        textPaint.setFakeBoldText(true);

        //文字属性
        Rect textBounds = new Rect();
        // The measured width spaces the pieces of a row, and the height drops each text's baseline
        // one text height below the row top.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        //文字的宽度 高度
        int textWidth = textBounds.width();
        int textHeight = textBounds.height();

        //定义文字的间隔
        int paddingLeftAndRight = dpToPx(context, 80);
        // These are the gap between neighbouring pieces in a row and the distance between rows; at
        // density 2 they are 160 px and 240 px.
        int paddingTopAndBottom = dpToPx(context, 120);

        Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_mask_ixdelix);

        //获取原图的宽高
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        Bitmap newBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        //将原图添加到画布
        canvas.drawBitmap(bitmap, 0, 0, null);

        //随机决定每一行的排列方式
        Random random = new Random();
        //旋转后文字从负的文字宽度处开始绘制，避免左侧留白
        int textStartX = -textWidth;
        // Enough rows to cover the height: a 1000 px tall image with 240 px spacing gets 1000 /
        // 240 + 1 = 5 rows, at y = 0, 240, 480, 720 and 960.
        int count = bitmapHeight / paddingTopAndBottom + 1;
        // Rotation comes after the original is drawn, so only the watermark is tilted.
        canvas.rotate(degree, bitmapWidth / 2, bitmapHeight / 2);
        int positionY;
        //每个文字Y轴起始位置
        for (int i = 0; i < count; i++) {
            // First layout: a text whose right edge sits at x = 0, then icon, text, icon, text,
            // icon, each one horizontal padding apart; for example, the second icon's x is three
            // paddings plus one icon width plus one text width.
            if (random.nextBoolean()) {
                positionY = paddingTopAndBottom * i;
                canvas.drawText(text, textStartX, positionY + textHeight, textPaint);
                canvas.drawBitmap(iconBitmap, paddingLeftAndRight, positionY, null);
                canvas.drawText(text, paddingLeftAndRight * 2 + iconBitmap.getWidth(), positionY + textHeight, textPaint);
                canvas.drawBitmap(iconBitmap, paddingLeftAndRight * 3 + iconBitmap.getWidth() + textWidth, positionY, null);
                canvas.drawText(text, paddingLeftAndRight * 4 + iconBitmap.getWidth() + iconBitmap.getWidth() + textWidth, positionY + textHeight, textPaint);
                canvas.drawBitmap(iconBitmap, paddingLeftAndRight * 5 + iconBitmap.getWidth() + iconBitmap.getWidth() + textWidth + textWidth, positionY, null);
            } else {
                // Second layout: the same alternation, but it starts with an icon placed just left
                // of the edge, so rows are staggered against each other.
                canvas.drawBitmap(iconBitmap, -iconBitmap.getWidth(), paddingTopAndBottom * i, null);
                canvas.drawText(text, paddingLeftAndRight, paddingTopAndBottom *i+ textHeight, textPaint);
                canvas.drawBitmap(iconBitmap, paddingLeftAndRight * 2 + textWidth, paddingTopAndBottom *i, null);
                canvas.drawText(text, paddingLeftAndRight * 3 + iconBitmap.getWidth() + textWidth, paddingTopAndBottom *i+ textHeight, textPaint);
                canvas.drawBitmap(iconBitmap, paddingLeftAndRight * 4 + iconBitmap.getWidth() + textWidth + textWidth, paddingTopAndBottom *i, null);
                canvas.drawText(text, paddingLeftAndRight * 5 + iconBitmap.getWidth() + iconBitmap.getWidth() + textWidth + textWidth, paddingTopAndBottom *i+ textHeight, textPaint);
            }
        }
        canvas.save();
        canvas.restore();
        return newBitmap;
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, so 25 dp at density 2.75
     * gives 68.75 + 0.5 = 69.25, which becomes 69 px.
     */
    public static int dpToPx(Context context, float dp) {
        final float IMAGE_SCALE = context.getResources().getDisplayMetrics().density;
        return (int) (dp * IMAGE_SCALE + 0.5f);
    }

}
