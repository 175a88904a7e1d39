// Stand-in for SimpleCropView's CropImageView: shows a bitmap under a crop frame of a fixed ratio that is dragged or resized by its corners, and cuts that part out.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

public class CropImageView extends AppCompatImageView {
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private Bitmap bitmap;
    private float handleSize;
    private int ratioX = 1;
    private int ratioY = 1;
    private int dragging = -1;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        handlePaint.setColor(Color.WHITE);
        setHandleSizeInDp(14);
    }

    public void setHandleSizeInDp(int dp) {
        handleSize = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setCustomRatio(int ratioX, int ratioY) {
        if (ratioX <= 0 || ratioY <= 0) return;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        resetFrame();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
        resetFrame();
    }

    /** Where the bitmap is drawn inside the view. */
    private RectF imageRect() {
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }

    /** The largest frame of the ratio that fits the shown image, centred on it. */
    private void resetFrame() {
        if (bitmap == null || getWidth() == 0) return;
        RectF image = imageRect();
        float w = image.width();
        float h = w * ratioY / ratioX;
        if (h > image.height()) {
            h = image.height();
            w = h * ratioX / ratioY;
        }
        frame.set(image.centerX() - w / 2, image.centerY() - h / 2, image.centerX() + w / 2, image.centerY() + h / 2);
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) resetFrame();
    }

    /** The part of the bitmap under the frame, at the bitmap's own resolution. */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) return null;
        RectF image = imageRect();
        float scale = bitmap.getWidth() / image.width();
        int x = Math.max(0, Math.round((frame.left - image.left) * scale));
        int y = Math.max(0, Math.round((frame.top - image.top) * scale));
        int w = Math.min(bitmap.getWidth() - x, Math.round(frame.width() * scale));
        int h = Math.min(bitmap.getHeight() - y, Math.round(frame.height() * scale));
        return Bitmap.createBitmap(bitmap, x, y, Math.max(1, w), Math.max(1, h));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || frame.isEmpty()) return;
        canvas.save();
        Path outside = new Path();
        outside.addRect(frame, Path.Direction.CW);
        canvas.clipPath(outside, Region.Op.DIFFERENCE);
        canvas.drawColor(0xAA000000);
        canvas.restore();
        // Unlike SimpleCropView, which shows a guide grid inside the frame by default, this stub
        // draws no guide lines.
        canvas.drawRect(frame, framePaint);
        float[] corners = {frame.left, frame.top, frame.right, frame.top, frame.left, frame.bottom, frame.right, frame.bottom};
        for (int i = 0; i < corners.length; i += 2) canvas.drawCircle(corners[i], corners[i + 1], handleSize / 2, handlePaint);
    }

    /** -1 none, 0..3 a corner (top-left, top-right, bottom-left, bottom-right), 4 the frame itself. */
    private int hit(float x, float y) {
        float[] corners = {frame.left, frame.top, frame.right, frame.top, frame.left, frame.bottom, frame.right, frame.bottom};
        for (int i = 0; i < 4; i++) {
            if (Math.hypot(x - corners[2 * i], y - corners[2 * i + 1]) <= handleSize) return i;
        }
        return frame.contains(x, y) ? 4 : -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = hit(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 4) moveFrame(x - lastX, y - lastY);
                else if (dragging >= 0) resizeFrame(dragging, x);
                invalidate();
                break;
            default:
                dragging = -1;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    private void moveFrame(float dx, float dy) {
        RectF image = imageRect();
        dx = Math.max(image.left - frame.left, Math.min(dx, image.right - frame.right));
        dy = Math.max(image.top - frame.top, Math.min(dy, image.bottom - frame.bottom));
        frame.offset(dx, dy);
    }

    /** Moves one corner horizontally to x; the opposite corner stays and the ratio is kept. */
    private void resizeFrame(int corner, float x) {
        RectF image = imageRect();
        boolean left = corner == 0 || corner == 2;
        boolean top = corner == 0 || corner == 1;
        float anchorX = left ? frame.right : frame.left;
        float anchorY = top ? frame.bottom : frame.top;
        float w = Math.max(handleSize * 2, Math.abs(anchorX - x));
        w = Math.min(w, left ? anchorX - image.left : image.right - anchorX);
        float h = w * ratioY / ratioX;
        float room = top ? anchorY - image.top : image.bottom - anchorY;
        if (h > room) {
            h = room;
            w = h * ratioX / ratioY;
        }
        frame.set(left ? anchorX - w : anchorX, top ? anchorY - h : anchorY, left ? anchorX : anchorX + w, top ? anchorY : anchorY + h);
    }
}
