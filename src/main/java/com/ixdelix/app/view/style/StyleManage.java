package com.ixdelix.app.view.style;

import android.graphics.Canvas;
import android.view.View;

/**
 * Extra drawing a {@link com.ixdelix.app.view.FilterImageView} does over its image (a badge, a mask ...):
 * called at the end of its onDraw.
 */
public interface StyleManage {
    void draw(Canvas canvas, View view);
}
