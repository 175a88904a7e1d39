/*
 * Gives an AppCompatImageView the delegate's rounded background; before measuring it asks the
 * delegate for a square spec, and after each layout it lets the delegate refresh the background.
 */
package com.dratavan.android.lib.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** AppCompatImageView with a rounded background (see {@link RoundViewDelegate}). */
public class RoundBgImageView extends AppCompatImageView implements RoundDelegateView {
    private final RoundViewDelegate delegate;

    public RoundBgImageView(Context context) {
        this(context, null);
    }

    public RoundBgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built after super, so the delegate's drawable replaces any XML background.
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    @Override
    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Non-zero only after a layout with both sides positive: a view last laid out at 60 x 90
        // is then measured at 90 x 90.
        int square = delegate.squareSpec();
        if (square != 0) {
            super.onMeasure(square, square);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        delegate.onLayout();
    }
}
