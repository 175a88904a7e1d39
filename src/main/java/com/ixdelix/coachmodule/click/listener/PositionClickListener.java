/*
 * Turns a view click into a PositionCallback call that carries the position fixed at construction
 * and the clicked view, so one callback can tell several views apart by position.
 */
package com.ixdelix.coachmodule.click.listener;

import android.view.View;

public final class PositionClickListener implements  View.OnClickListener {
    final PositionCallback callback;
    final int position;

    public PositionClickListener(PositionCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onPositionClick(position, v);
    }

    public interface PositionCallback {
        void onPositionClick(int position, View v);
    }
}
