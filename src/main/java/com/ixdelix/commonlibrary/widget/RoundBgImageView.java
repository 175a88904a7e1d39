/*
 * An image view whose rounded background comes from a RoundViewDelegate built from the same XML
 * attributes. Each layout refreshes the corner radius or the background, and measuring can force a
 * square size.
 */
package com.ixdelix.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.flyco.roundview.RoundViewDelegate;

/**
 * ImageView with a rounded background drawn by a round-view delegate.
 */
public class RoundBgImageView extends AppCompatImageView {
    private RoundViewDelegate delegate;

    public RoundBgImageView(Context context) {
        this(context, null);
    }

    public RoundBgImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundBgImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delegate = new RoundViewDelegate(this, context, attrs);

    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A half-height radius gives a pill or circle shape, so a height of 80 gives radius 40;
        // otherwise the background selector is rebuilt from the delegate's settings.
        if (delegate.isRadiusHalfHeight()) {
            delegate.setCornerRadius(getHeight() / 2);
        } else {
            delegate.setBgSelector();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Squares the view to its larger current side, so 120x80 becomes exactly 120x120. On the
        // first pass width and height are 0, so normal measuring runs.
        if (delegate.isWidthHeightEqual()) {
            if (getWidth() > 0 && getHeight() > 0) {
                int newWH = Math.max(getWidth(), getHeight());
                super.onMeasure(MeasureSpec.makeMeasureSpec(newWH, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(newWH, MeasureSpec.EXACTLY));
                return;
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


}
