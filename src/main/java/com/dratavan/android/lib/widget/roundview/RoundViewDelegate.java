/*
 * Holds one view's rv_* values and a single GradientDrawable: each setter stores its value and
 * calls setBgSelector, which rewrites the drawable and sets it as the view's background. The Round
 * views call squareSpec before measuring and onLayout after each layout.
 */
package com.dratavan.android.lib.widget.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.dratavan.android.lib.widget.R;

/**
 * Draws the rounded background of a round view: fill colour, corner radii and stroke,
 * read from the view's rv_* attributes and changeable at run time.
 */
public class RoundViewDelegate {
    private final View view;
    /**
     * One drawable per delegate, changed in place by each setBgSelector call.
     */
    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColor;
    private int strokeColor;
    private int strokeWidth;
    private int cornerRadius;
    /**
     * A negative value means the corner follows cornerRadius; 0 gives a square corner.
     */
    private int bottomLeftRadius = -1;
    private int bottomRightRadius = -1;
    /**
     * When true, onLayout sets cornerRadius to half the height after every layout, replacing any
     * setCornerRadius value.
     */
    private boolean radiusHalfHeight;
    private boolean widthHeightEqual;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        // Missing colours default to 0, which is fully transparent; a stroke width of 0 draws no
        // stroke.
        backgroundColor = ta.getColor(R.styleable.RoundView_rv_backgroundColor, 0);
        strokeColor = ta.getColor(R.styleable.RoundView_rv_strokeColor, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius, 0);
        radiusHalfHeight = ta.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        widthHeightEqual = ta.getBoolean(R.styleable.RoundView_rv_isWidthHeightEqual, false);
        ta.recycle();
        // Applied now so the view has this background before its first layout.
        setBgSelector();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setBgSelector();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        setBgSelector();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    public void setBottomLeftRadius(int radius) {
        bottomLeftRadius = radius;
        setBgSelector();
    }

    public void setBottomRightRadius(int radius) {
        bottomRightRadius = radius;
        setBgSelector();
    }

    public boolean isRadiusHalfHeight() {
        return radiusHalfHeight;
    }

    public boolean isWidthHeightEqual() {
        return widthHeightEqual;
    }

    /** Applies the current colours and radii to the view's background. */
    public void setBgSelector() {
        float r = cornerRadius;
        float bl = bottomLeftRadius < 0 ? r : bottomLeftRadius;
        float br = bottomRightRadius < 0 ? r : bottomRightRadius;
        // Radii run top-left, top-right, bottom-right, bottom-left, two values each; cornerRadius
        // 12 with bottomLeftRadius 0 gives {12,12,12,12,12,12,0,0}.
        background.setCornerRadii(new float[]{r, r, r, r, br, br, bl, bl});
        background.setColor(backgroundColor);
        background.setStroke(strokeWidth, strokeColor);
        view.setBackground(background);
    }

    /** Keeps a half-height radius in step with the laid-out height. */
    void onLayout() {
        if (radiusHalfHeight) {
            // Integer division: a 45 px tall view gets radius 22.
            setCornerRadius(view.getHeight() / 2);
        } else {
            // Otherwise the background is re-applied with the stored values.
            setBgSelector();
        }
    }

    /** Measure spec for square views: the larger side, exactly; 0 when not square. */
    int squareSpec() {
        // Width and height come from the last layout, so before the first layout, or while a side
        // is 0, the result is 0 and the view measures normally.
        if (widthHeightEqual && view.getWidth() > 0 && view.getHeight() > 0) {
            return View.MeasureSpec.makeMeasureSpec(Math.max(view.getWidth(), view.getHeight()), View.MeasureSpec.EXACTLY);
        }
        return 0;
    }
}
