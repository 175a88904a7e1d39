// Stand-in for uCrop's OverlayView: draws the dimmed surround, the crop frame and the crop grid over the image (the crop area is the whole view).
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.view.View;

/**
 * Unlike uCrop's overlay, the crop frame here always fills the view and cannot be dragged even
 * with freestyle crop on. The surround is dimmed only in circle mode, since no area lies outside
 * the frame.
 */
public class OverlayView extends View {
    private boolean freestyleCropEnabled;
    private boolean circleDimmedLayer;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private int gridRows = 2;
    private int gridColumns = 2;
    private int dimmedColor;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OverlayView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStyle(Paint.Style.STROKE);
    }

    /** Whether the frame may be resized by dragging; the frame here always covers the whole view. */
    public void setFreestyleCropEnabled(boolean enabled) {
        freestyleCropEnabled = enabled;
    }

    public boolean isFreestyleCropEnabled() {
        return freestyleCropEnabled;
    }

    public void setDimmedColor(int color) {
        dimmedColor = color;
        invalidate();
    }

    /** Dims outside a circle inscribed in the crop frame instead of outside the frame itself. */
    public void setCircleDimmedLayer(boolean circle) {
        circleDimmedLayer = circle;
        invalidate();
    }

    public void setShowCropFrame(boolean show) {
        showCropFrame = show;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        framePaint.setColor(color);
    }

    public void setCropFrameStrokeWidth(int width) {
        framePaint.setStrokeWidth(width);
    }

    public void setShowCropGrid(boolean show) {
        showCropGrid = show;
        invalidate();
    }

    public void setCropGridRowCount(int rows) {
        gridRows = rows;
    }

    public void setCropGridColumnCount(int columns) {
        gridColumns = columns;
    }

    public void setCropGridColor(int color) {
        gridPaint.setColor(color);
    }

    public void setCropGridStrokeWidth(int width) {
        gridPaint.setStrokeWidth(width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (circleDimmedLayer && dimmedColor != 0) {
            Path circle = new Path();
            circle.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(circle, Region.Op.DIFFERENCE);
            canvas.drawColor(dimmedColor);
            canvas.restore();
        }
        if (showCropGrid) {
            for (int i = 1; i <= gridRows; i++) {
                float y = h * i / (gridRows + 1f);
                canvas.drawLine(0, y, w, y, gridPaint);
            }
            for (int i = 1; i <= gridColumns; i++) {
                float x = w * i / (gridColumns + 1f);
                canvas.drawLine(x, 0, x, h, gridPaint);
            }
        }
        if (showCropFrame) {
            float inset = framePaint.getStrokeWidth() / 2;
            canvas.drawRect(inset, inset, w - inset, h - inset, framePaint);
        }
    }
}
