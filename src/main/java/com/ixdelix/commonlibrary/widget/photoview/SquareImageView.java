/*
 * Keeps the image view square by passing one of its two measure specs as both the width and the
 * height spec to the superclass.
 */
package com.ixdelix.commonlibrary.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

	public SquareImageView(Context context, AttributeSet attrs,
						   int defStyle) {
		super(context, attrs, defStyle);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareImageView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		// When only one size is nonzero, that size's spec is used for both sides.
		if (width == 0 && height != 0) {
			super.onMeasure(heightMeasureSpec, heightMeasureSpec);
		} else if (width != 0 && height == 0) {
			super.onMeasure(widthMeasureSpec, widthMeasureSpec);
		} else if (width != 0 && height != 0) {
			// When both sizes are nonzero, the smaller one wins: width 300 and height 200 give 200
			// by 200.
			if (width > height) {
				super.onMeasure(heightMeasureSpec, heightMeasureSpec);
			} else {
				super.onMeasure(widthMeasureSpec, widthMeasureSpec);
			}
		} else {
			// When both sizes are zero, the original specs pass through unchanged.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

}
