/*
 * Shows one equal-width tab per page of a ViewPager's adapter in a horizontally scrolling row,
 * using the page titles. setViewPager must be called first: it takes over the pager's page-change
 * listener, rebuilds the tabs, and lets setCurrentItem act. Page selections and tab taps restyle
 * the tabs: the chosen tab gets bold 15sp coloured text and a coloured indicator, and the others
 * get black 13sp text and a transparent indicator. The chosen tab is then centred through a posted
 * runnable. Pager events are passed on to an optional listener, and tapping the current tab
 * notifies a reselect listener.
 */
package com.ixdelix.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.hyphenate.easeui.R;

/**
 * Horizontally scrolling row of tabs bound to a ViewPager.
 */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator {
    /**
     * Used in place of any null page title.
     */
    private static final CharSequence EMPTY_TITLE = "";

    public interface TabReselectedListener {
        void onTabReselected(int position);
    }

    /**
     * The latest posted scroll-to-centre task. It is replaced on each scrollToTab, cleared once it
     * runs, posted again on attach and removed on detach, so a scroll asked for while detached
     * still happens after attaching.
     */
    private Runnable pendingScroll;
    private TabContainer tabContainer;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Kept across tab rebuilds and clamped by populateTabs when the page count shrinks.
     */
    private int selectedIndex;

    private TabReselectedListener reselectedListener;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        setHorizontalScrollBarEnabled(false);

        // The only child of the scroll view, filling it in both directions. Every TabView is added
        // here.
        tabContainer = new TabContainer(context, com.ixdelix.app.R.attr.tabPageIndicatorContainerStyle);
        addView(tabContainer,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (pendingScroll != null)
            post(pendingScroll);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (pendingScroll != null)
            removeCallbacks(pendingScroll);
    }

    /**
     * With an exact width the row fills the viewport, so the weight-1 tabs share the full width.
     * If that width changes, the selection is applied again to re-centre the chosen tab.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final boolean widthFixed = widthMode == MeasureSpec.EXACTLY;

        setFillViewport(widthFixed);

        final int childCount = tabContainer.getChildCount();
        if (childCount > 1 && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            final int myWidth = MeasureSpec.getSize(widthMeasureSpec);
        }

        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();

        if (widthFixed && oldWidth != newWidth) {
            setCurrentItem(selectedIndex);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (null != pageChangeListener) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (null != pageChangeListener) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * setCurrentItem highlights the new tab, and this loop then returns every other tab to the
     * plain style.
     */
    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);

        if (null != pageChangeListener) {
            pageChangeListener.onPageSelected(position);
        }

        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            if (i == position) {
                highlightTab(position);
            }else {
                resetTab(i);
            }
        }
    }

    /**
     * Does nothing until a pager is set. Records the index, moves the pager, marks only the
     * matching child selected, schedules the centring scroll and highlights the tab. Restyling the
     * previously chosen tab is left to callers.
     */
    @Override
    public void setCurrentItem(int item) {
        if (viewPager == null) {
            return;
        }
        selectedIndex = item;
        viewPager.setCurrentItem(item);

        final int tabCount = tabContainer.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = tabContainer.getChildAt(i);
            final boolean isSelected = (i == item);
            child.setSelected(isSelected);
            if (isSelected) {
                scrollToTab(item);
            }
        }
        highlightTab(item);
    }

    /**
     * The position must be a valid child index. The count check only covers an empty row.
     */
    private void highlightTab(int position) {
        if (tabContainer.getChildCount() > 0) {
            final TabView selectedTab = (TabView) tabContainer.getChildAt(position);
            selectedTab.container.setBackgroundResource(0);
            selectedTab.titleText.setTextColor(getResources().getColor(2131099672));
            Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
            selectedTab.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            selectedTab.titleText.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            selectedTab.indicator.setBackgroundColor(getResources().getColor(2131099672));
        }
    }

    /**
     * There is no bounds check here, so the position must refer to an existing tab.
     */
    private void resetTab(int position) {
        tabContainer.getChildCount();
        final TabView selectedTab = (TabView) tabContainer.getChildAt(position);
        selectedTab.container.setBackgroundResource(0);
        selectedTab.titleText.setTextColor(Color.BLACK);
        selectedTab.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        selectedTab.titleText.getPaint().setTypeface(Typeface.DEFAULT);
        selectedTab.indicator.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void setOnTabReselectedListener(TabReselectedListener listener) {
        reselectedListener = listener;
    }

    /**
     * Passing the same pager again does nothing, and an earlier pager's listener is cleared. A
     * pager without an adapter throws IllegalStateException before anything changes, because
     * populateTabs reads the adapter.
     */
    @Override
    public void setViewPager(ViewPager view) {
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(null);
        }
        final PagerAdapter adapter = view.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("ViewPager does not have mAdapter instance.");
        }
        viewPager = view;
        view.setOnPageChangeListener(this);
        populateTabs();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    /**
     * Restyles the tab at the pager's current page and then the tapped tab. Moving the pager to a
     * different page also triggers onPageSelected. Tapping the tab that is already current calls
     * the reselect listener instead.
     */
    private final View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TabView tabView = (TabView) view;
            final int oldSelected = viewPager.getCurrentItem();
            final int newSelected = tabView.getIndex();
            resetTab(oldSelected);
            highlightTab(newSelected);
            viewPager.setCurrentItem(newSelected);
            if (oldSelected == newSelected && reselectedListener != null) {
                reselectedListener.onTabReselected(newSelected);
            }
        }
    };

    /**
     * One tab inflated from a layout, with references to its title, background container and
     * indicator bar. The index is set by addTab and read on click.
     */
    private class TabView extends FrameLayout {
        int index;
        public TextView titleText;
        RelativeLayout container;
        public View indicator;

        public TabView(Context context) {
            super(context);
            initViews(context);
        }

        private void initViews(Context context) {
            final View contentView = View.inflate(context, R.layout.tab_page_indicator_item, null);
            container = contentView.findViewById(R.id.root_view);
            titleText = contentView.findViewById(R.id.title_text);
            indicator = contentView.findViewById(R.id.indicator_view);
            titleText.setTextColor(Color.BLACK);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            addView(contentView);
        }

        public void setTitle(CharSequence text) {
            titleText.setText(text);
        }

        public int getIndex() {
            return index;
        }
    }

    /**
     * Posting defers the maths until layout has given the tab its position. The scroll puts the
     * tab's centre in the middle. For example, left 400, tab width 200 and row width 600 give 400
     * - 200 = 200.
     */
    private void scrollToTab(int tabIndex) {
        final View tabView = tabContainer.getChildAt(tabIndex);
        if (pendingScroll != null) {
            removeCallbacks(pendingScroll);
        }
        pendingScroll = new Runnable() {
            public void run() {
                final int scrollPos = tabView.getLeft() - (getWidth() - tabView.getWidth()) / 2;
                smoothScrollTo(scrollPos, 0);
                pendingScroll = null;
            }
        };
        post(pendingScroll);
    }

    /**
     * Needs viewPager and its adapter. An adapter that also implements IntConverter supplies a
     * resource id per page. A stale selection is clamped: index 5 with 3 pages becomes 2, and no
     * pages gives 0.
     */
    public void populateTabs() {
        tabContainer.removeAllViews();

        final PagerAdapter adapter = viewPager.getAdapter();
        final IntConverter converter = (adapter instanceof IntConverter) ? (IntConverter) adapter : null;
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            if (title == null) {
                title = EMPTY_TITLE;
            }
            int iconResId = (converter != null) ? converter.convert(i) : 0;
            addTab(i, title, iconResId);
        }
        if (selectedIndex >= count) {
            selectedIndex = Math.max(count - 1, 0);
        }
        setCurrentItem(selectedIndex);
        requestLayout();
    }

    /**
     * Zero width with weight 1 splits the row evenly. The view id is set to the tab's position.
     */
    private void addTab(int tabIndex, CharSequence text, int iconResId) {
        final TabView tabView = new TabView(getContext());
        tabView.index = tabIndex;
        tabView.setFocusable(true);
        tabView.setOnClickListener(tabClickListener);
        tabView.setTitle(text);
        tabView.setId(tabIndex);
        tabContainer.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
    }

}
