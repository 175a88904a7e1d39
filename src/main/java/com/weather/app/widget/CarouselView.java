/*
 * Shows pages from a PageProvider in a swipeable carousel that loops and advances on its own. The
 * ViewPager gets 100 virtual positions, each mapped to a real page modulo the provider's count,
 * and finishUpdate jumps it off either end without animation. A row of dots mirrors the selected
 * real page; rebuildPages builds the dots and onPageSelected restyles them. While the view is
 * attached, a Handler advances the pager every 3 seconds.
 */
package com.weather.app.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CarouselView extends FrameLayout
        implements ViewPager.OnPageChangeListener {

    // 全局计数器，用于实现轮播数量的控制
    private static int loopCount;

    public interface PageProvider {
        View getView(int position);

        int getCount();

        boolean isEmpty();
    }

    /**
     * Must be given a positive value before the first auto-scroll tick, since run takes the next
     * index modulo it.
     */
    public void setCount(int count) {
        loopCount = count;
    }

    private int virtualCount = 100;  //轮数
    private int realCount;  //真实数量
    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private int currentPosition = 0;  //当前滑到的位置
    private boolean touching;
    private PageProvider adapter;
    private AutoScroller autoScroller = new AutoScroller();
    private int dotSize;
    private Context context;


    /**
     * Bound to the looper of the thread that constructs the view; it posts itself as the Runnable
     * for each 3-second step.
     */
    private class AutoScroller extends Handler implements Runnable {

        public void start() {
            // Clearing first keeps repeated start calls from stacking extra ticks.
            stop();
            postDelayed(this, 3000);
        }

        public void stop() {
            removeCallbacksAndMessages(null);
        }

        @Override
        public void run() {
            // With loopCount 100, item 99 wraps to 0.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % loopCount);
            postDelayed(this, 3000);
        }
    }

    /**
     * Uses viewPager and indicatorLayout, which exist only after onFinishInflate, so calling
     * setAdapter with a provider needs the view to have been inflated from XML first.
     */
    private void rebuildPages() {
        // Detaching the adapter first makes the pager destroy its old pages before the dots and
        // page count are rebuilt.
        viewPager.setAdapter(null);
        indicatorLayout.removeAllViews();

        if (adapter.isEmpty()) return;

        int count = adapter.getCount();
        this.realCount = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View dot = new View(context);

            // currentPosition holds the raw pager index, not reduced by count, so the enlarged
            // pressed dot appears only when that index is below count.
            if(currentPosition == i){
                dot.setPressed(true);
               LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.dotSize+ DensityUtil.Converter.toPixels(context, 3f), this.dotSize+ DensityUtil.Converter.toPixels(context, 3f));
               params.setMargins(dotSize,0,0,0);
               dot.setLayoutParams(params);
            }else{
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.dotSize,this.dotSize);
                params.setMargins(dotSize,0,0,0);
                dot.setLayoutParams(params);

            }
            dot.setBackgroundResource(R.drawable.carousel_layout_page);
            indicatorLayout.addView(dot);
        }

        viewPager.setAdapter(new LoopPagerAdapter());
        // finishUpdate then moves the pager from 0 to realCount, leaving room to swipe back.
        viewPager.setCurrentItem(0);
        // Keeps count pages attached on each side of the current one.
        this.viewPager.setOffscreenPageLimit(count);

        viewPager.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        touching = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        touching = false;
                        break;
                }
                // Returning false leaves the swipe to the ViewPager; the listener only records the
                // touch state.
                return false;
            }
        });

        if (count > 1) autoScroller.start();

    }

    class LoopPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
            // With realCount 4 and virtualCount 100, item 0 jumps to 4 and item 99 jumps to 3,
            // each showing the same real page as before the jump.
            int currentItem = viewPager.getCurrentItem();
            if (currentItem == 0) {
                currentItem = realCount;
                viewPager.setCurrentItem(currentItem, false);
            } else if (currentItem == virtualCount - 1) {
                currentItem = realCount - 1;
                viewPager.setCurrentItem(currentItem, false);
            }
        }

        @Override
        public int getCount() {
            return virtualCount;
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // E.g. position 9 with four pages gives page 1; nearby positions can map to the same
            // page while both are attached, so getView must return a new view on each call,
            // because adding a view that already has a parent throws.
            int curPosition = position % realCount;
            View v = adapter.getView(curPosition);
            container.addView(v);
            return v;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // E.g. position 6 with four pages selects dot 2; every dot goes back to the base size,
        // undoing the larger one from rebuildPages.
        currentPosition = position;
        int indicatorCount = indicatorLayout.getChildCount();
        for (int i = 0; i < indicatorCount; i++) {
            View indicator = indicatorLayout.getChildAt(i);
            if (position % realCount == i){
                indicator.setSelected(true);
               LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.dotSize,this.dotSize);
              params.setMargins(dotSize,0,0,0);
               indicator.setLayoutParams(params);
            }
            else{
                indicator.setSelected(false);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.dotSize,this.dotSize);
                params.setMargins(dotSize,0,0,0);
                indicator.setLayoutParams(params);
            }

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public CarouselView(Context context) {
        super(context);
        this.context = context;
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CarouselView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View view = LayoutInflater.from(context).inflate(R.layout.carousel_layout, null);
        viewPager = view.findViewById(R.id.gallery);
        indicatorLayout = view.findViewById(R.id.CarouselLayoutPage);
        // Each dot is dotSize square with a dotSize left margin.
        dotSize = DensityUtil.Converter.toPixels(context, 8.0f);
        viewPager.addOnPageChangeListener(this);
        this.addView(view);
    }

    public void setAdapter(PageProvider adapter) {
        this.adapter = adapter;
        if (adapter != null) rebuildPages();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adapter != null && !adapter.isEmpty() && adapter.getCount() > 1) autoScroller.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops before detaching so pending ticks don't keep moving a pager that is no longer
        // shown.
        autoScroller.stop();
        super.onDetachedFromWindow();
    }

}
