/*
 * ViewPager whose swiping can be switched off. With noScroll set, both touch interception and
 * touch handling return false, so drags are not turned into page scrolls, while setCurrentItem
 * still changes pages from code. The scrollTo and setCurrentItem overrides only delegate to
 * ViewPager.
 */
package com.ixdelix.caloriemodule.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CalorieNoScrollViewPager extends ViewPager {

	/**
	 * False by default, so it behaves like a plain ViewPager until setNoScroll(true).
	 */
	private boolean noScroll = false;
	
	public CalorieNoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CalorieNoScrollViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (noScroll)
			return false;
		else
			return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (noScroll)
			return false;
		else
			return super.onTouchEvent(ev);
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);

	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}

	public void setNoScroll(boolean noScroll) {
		this.noScroll = noScroll;
	}

}
