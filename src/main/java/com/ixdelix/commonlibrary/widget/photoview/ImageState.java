/*
 * Holds one snapshot of an image's geometry: its origin, display, view and image rectangles, a
 * pivot point, a scale and a scale type, all set once in the constructor and read as
 * package-visible fields.
 */
package com.ixdelix.commonlibrary.widget.photoview;

import android.graphics.PointF;
import android.graphics.RectF;
import android.widget.ImageView;

public class ImageState {
    ImageView.ScaleType scaleType;
    RectF originRect = new RectF();
    RectF displayRect = new RectF();
    RectF viewRect = new RectF();
    RectF imageRect = new RectF();
    float scale;
    PointF pivot = new PointF();

    /**
     * Copies each rectangle and the pivot into this object's own instances through set, so later
     * changes to the passed objects leave the snapshot unchanged.
     */
    public ImageState(RectF originRect, RectF displayRect, RectF viewRect, RectF imageRect, PointF pivot, float degree, float scale, ImageView.ScaleType scaleType) {
        this.originRect.set(originRect);
        this.displayRect.set(displayRect);
        this.viewRect.set(viewRect);
        this.scaleType = scaleType;
        this.scale = scale;
        this.imageRect.set(imageRect);
        this.pivot.set(pivot);

    }
}
