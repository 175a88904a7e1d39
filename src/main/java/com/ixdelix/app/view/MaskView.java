/*
 * Draws a tiled watermark of a text label alternating with an icon bitmap, in rows rotated 30
 * degrees counterclockwise about the view's centre. Construction decodes the default icon, reads
 * optional styled attributes for the paint colour and a replacement icon, and sets up a bold
 * anti-aliased paint with fixed dp spacings. onMeasure stores the size that onDraw uses, and
 * setName swaps the label and redraws. The default bitmap is recycled on detach and decoded again
 * on attach, while a custom icon is kept across both.
 */
package com.ixdelix.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.hyphenate.easeui.R;

import java.util.Random;

public class MaskView extends View {

    private Paint paint;
    /**
     * Label drawn in every row; setName replaces it, and onDraw measures it again on each frame.
     */
    private String text = "示例";
    /**
     * Size captured in onMeasure; onDraw uses it for the rotation pivot and the row count.
     */
    private int width, height;
    /**
     * spacing is the vertical row pitch and padding the horizontal gap between items, both in
     * pixels; textWidth and textHeight are refreshed on every draw.
     */
    private int textWidth, spacing, textHeight, padding;
    /**
     * Reused by onDraw to measure the label, so no Rect is allocated per frame.
     */
    private Rect textBounds;
    private Bitmap bitmap;
    /**
     * Set when an attribute drawable replaced the default icon; onDetachedFromWindow then leaves
     * that bitmap untouched.
     */
    private boolean customIcon;
    private Random random;
    private Context context;

    public MaskView(Context context) {
        super(context);
        this.context = context;
        initAttributes(null);
    }

    public MaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    public MaskView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
    }

    /**
     * Order matters here: the default icon is decoded first so that a custom drawable can replace
     * it and recycle it. The colour falls back to a nearly transparent black when there are no
     * attributes or no colour entry.
     */
    private void initAttributes(AttributeSet attrs) {
        bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_mask_ixdelix);
        String color = "#08000000";
        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs, com.ixdelix.app.R.styleable.MaskView);
            if (arr != null) {
                // index 0: mask color, index 1: icon drawable
                color = arr.getString(0);
                if (color == null) {
                    color = "#08000000";
                }
                Drawable drawable = arr.getDrawable(1);
                if (drawable != null) {
                    // The cast means the icon attribute must resolve to a BitmapDrawable; any
                    // other drawable type throws ClassCastException.
                    BitmapDrawable bd = (BitmapDrawable) drawable;
                    // Frees the pixels of the default icon decoded above before the field is
                    // pointed at the custom bitmap.
                    bitmap.recycle();
                    bitmap = bd.getBitmap();
                    customIcon = true;
                }
                arr.recycle();
            }
        }
        // dp2px scales by screen density; at density 3, spacing becomes 360 px and padding 240 px.
        spacing = dp2px(context, 120);
        padding = dp2px(context, 80);

        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // colour attribute must hold a colour string.
        paint.setColor(Color.parseColor(color));
        paint.setTextSize(dp2px(context, 25));
        paint.setFakeBoldText(true);

        // This first measurement only seeds textHeight; onDraw measures again into the field each
        // frame.
        Rect textBounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), textBounds);
        textHeight = textBounds.height();
        random = new Random();
        this.textBounds = new Rect();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Decodes the default icon again after a detach has recycled it and set the field to null,
        // so a reattached view can still draw.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_mask_ixdelix);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A custom icon is not recycled, so it stays usable if the view is attached again.
        if (customIcon) {
            return;
        }
        if (bitmap != null) {
            bitmap.recycle();
        }
        bitmap = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The rows are laid out in unrotated coordinates, and the first item starts to the left of
        // x = 0 at minus its own width.
        canvas.rotate(-30, width / 2, height / 2);
        paint.getTextBounds(text, 0, text.length(), textBounds);
        textHeight = textBounds.height();
        textWidth = textBounds.width();
        // The loop adds one row beyond this count; for example, a height of 1000 px with spacing
        // 360 gives 2, so rows are drawn at y = 0, 360 and 720.
        int rowCount = height / spacing;
        try {
            for (int i = 0; i < rowCount + 1; i++) {
                // Each row randomly starts with text or with the icon and then alternates the two,
                // each step moving right by the previous item's width plus padding. The choice is
                // made again on every draw, so the pattern changes each time the view is redrawn.
                if (random.nextBoolean()) {
                    // The baseline sits at i*spacing + textHeight, so the text top roughly lines
                    // up with the icon, whose top edge is at i*spacing.
                    canvas.drawText(text, -textWidth, i * spacing + textHeight, paint);
                    canvas.drawBitmap(bitmap, padding, i * spacing, null);
                    canvas.drawText(text, bitmap.getWidth() + padding * 2, i * spacing + textHeight, paint);
                    canvas.drawBitmap(bitmap, bitmap.getWidth() + textWidth + padding * 3, i * spacing, null);
                    canvas.drawText(text, bitmap.getWidth() + bitmap.getWidth() + textWidth + padding * 4, i * spacing + textHeight, paint);
                } else {
                    canvas.drawBitmap(bitmap, -bitmap.getWidth(), i * spacing, null);
                    canvas.drawText(text, padding, i * spacing + textHeight, paint);
                    canvas.drawBitmap(bitmap, textWidth + padding * 2, i * spacing, null);
                    canvas.drawText(text, bitmap.getWidth() + textWidth + padding * 3, i * spacing + textHeight, paint);
                    canvas.drawBitmap(bitmap, bitmap.getWidth() + textWidth + textWidth + padding * 4, i * spacing, null);
                }
            }
        } catch (Exception e) {
            // An exception while drawing is printed, and the remaining rows are skipped for this
            // frame.
            e.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes are taken whatever the mode; a height of zero falls back to the width, which
        // makes the view square.
        height = MeasureSpec.getSize(heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        if (height == 0) {
            height = width;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setName(String name) {
        text = name;
        // The next onDraw measures the new label before laying out any rows.
        invalidate();
    }

    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; 25 dp at density 2.75 is 68.75
        // + 0.5, which gives 69.
        return (int) (dp * scale + 0.5f);
    }

}
