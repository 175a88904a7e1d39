/*
 * A ViewPager that advances one page every 4000 ms. Every setCurrentItem(int) call, including
 * those made by its own task, cancels any pending task and posts a new one, so at most one is
 * queued and the cycle begins only after the first such call.
 */
package com.ixdelix.tangba.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

public class AutoViewPager extends ViewPager{


    AutoScrollTask scrollTask ;

    public AutoViewPager(@NonNull Context context) {
        super(context);
    }

    private void initTask(){
        scrollTask = new AutoScrollTask(this);
    }

    public void scheduleNext(){
        removeCallbacks(scrollTask);
        postDelayed(scrollTask,4000);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item);
        scheduleNext();
    }


    public AutoViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initTask();
    }

    private static class AutoScrollTask implements Runnable{
        /**
         * A weak reference, so a queued task does not keep a discarded pager alive; run does
         * nothing once the reference is cleared.
         */
        private final WeakReference<AutoViewPager> pagerRef;
        @Override
        public void run() {
            AutoViewPager autoViewPager = pagerRef.get();
            if(autoViewPager!=null){
                int currentItem = autoViewPager.getCurrentItem();
                int childCount = autoViewPager.getChildCount();
                // Compares against the count of child views, not adapter pages: item 2 with 3
                // children moves to 3, and equality ends the chain because setCurrentItem is not
                // called.
                if(currentItem != childCount){
                    currentItem++;
                    autoViewPager.setCurrentItem(currentItem);
                }
            }
        }

        private AutoScrollTask(AutoViewPager autoViewPager){
            this.pagerRef = new WeakReference<>(autoViewPager);
        }
    }
}
