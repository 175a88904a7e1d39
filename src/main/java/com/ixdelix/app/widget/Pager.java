/*
 * Shows a wrapped adapter's pages in a loop by adding one extra page at each end and jumping from
 * an end page to the real page it mirrors. setAdapter wraps the given adapter in PaAdapter and
 * starts on position 1, the first real item. setOnPageChangeListener wraps the caller's listener
 * in LoopPageListener, which remembers the selected position and makes the jump once scrolling
 * goes idle. The listener reads loopAdapter, so the adapter must be set before any scroll settles.
 */
package com.ixdelix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class Pager extends ViewPager {
    /**
     * Wrapper built by setAdapter; LoopPageListener uses its count to recognise the two extra end
     * pages.
     */
    PaAdapter loopAdapter;

    public Pager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Pager(Context context) {
        super(context);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        loopAdapter = new PaAdapter(adapter);
        super.setAdapter(loopAdapter);
        // Position 0 is the extra page mirroring the last item, so position 1 is the first real
        // item.
        setCurrentItem(1);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.setOnPageChangeListener(new LoopPageListener(listener));
    }

    /**
     * Wraps an adapter with one extra page at each end: the first page shows the last item,
     * the last page shows the first item.
     */
    public class PaAdapter extends PagerAdapter {
        PagerAdapter adapter;

        public PaAdapter(PagerAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            adapter.destroyItem(container, itemPosition(position), object);
        }

        @Override
        public int getCount() {
            return adapter.getCount() + 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return adapter.instantiateItem(container, itemPosition(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return adapter.isViewFromObject(view, object);
        }

        /** The wrapped adapter's position shown at {@code position}: the end pages show the other end's item. */
        private int itemPosition(int position) {
            // With 3 wrapped items, positions 0 to 4 map to 2, 0, 1, 2, 0: each end shows the
            // opposite end's item and the middle positions shift down by one.
            if (position == 0){
                return adapter.getCount() - 1;
            }else if (position == adapter.getCount() + 1){
                return 0;
            }
            return position - 1;
        }
    }

    /**
     * Forwards page events and, once scrolling stops on an extra end page,
     * jumps without animation to the matching real page.
     */
    private class LoopPageListener implements OnPageChangeListener{
        private OnPageChangeListener listener;
        /**
         * Last position passed to onPageSelected; it stays 0 until a page is first selected.
         */
        private int position;
        public LoopPageListener(OnPageChangeListener listener){
            this.listener = listener;
        }
        @Override
        public void onPageScrollStateChanged(int state) {
            if (listener != null){
                listener.onPageScrollStateChanged(state);
            }
            // The jump waits for the idle state so it does not cut into the swipe animation. With
            // 3 items, settling on 4 moves to 1 and settling on 0 moves to 3, both without
            // animation so the switch is not visible.
            if (state == SCROLL_STATE_IDLE){
                if (position == loopAdapter.getCount() - 1){
                    setCurrentItem(1,false);
                }else if (position == 0){
                    setCurrentItem(loopAdapter.getCount() - 2,false);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (listener != null){
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            this.position = position;
            if (listener != null){
                listener.onPageSelected(position);
            }
        }
    }
}
