package com.ixdelix.app.widget;

import androidx.viewpager.widget.ViewPager;

/**
 * An indicator bound to a {@link ViewPager} (ViewPagerIndicator's interface): it follows the pager's pages and
 * forwards the page events to an optional listener of its own.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /** Binds the indicator to the pager (which must already have its adapter). */
    void setViewPager(ViewPager view);

    /** Binds the indicator to the pager and selects the page at {@code initialPosition}. */
    void setViewPager(ViewPager view, int initialPosition);

    /** Selects the page at {@code item} in the pager and the indicator. */
    void setCurrentItem(int item);

    /** The listener the page events are forwarded to (the indicator itself listens to the pager). */
    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
