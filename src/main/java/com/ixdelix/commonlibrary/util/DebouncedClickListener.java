/*
 * Drops clicks that arrive less than delay milliseconds after the last accepted click, and
 * forwards every other click to the subclass's singleClick.
 */
package com.ixdelix.commonlibrary.util;

import android.view.View;

/**
 * 防抖动
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    private long delay;


    private long lastTime;

    protected DebouncedClickListener(long delay) {
        this.delay = delay;

    }

    private boolean onMoreClick() {
        // if the user clicks too fast ,just return

        boolean moreFastClick = (System.currentTimeMillis() - lastTime < delay);
        if (!moreFastClick) {
            // Only accepted clicks restart the window, so steady rapid tapping still lets one
            // click through about every delay milliseconds.
            lastTime = System.currentTimeMillis();
        }
        return moreFastClick;
    }

    @Override
    public void onClick(View view) {

        if (onMoreClick()) {

            return;
        }
        singleClick(view);

    }

    public abstract void singleClick(View view);
}
