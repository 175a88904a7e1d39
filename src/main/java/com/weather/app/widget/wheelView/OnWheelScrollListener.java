/*
 * Called by WheelView when a touch drag on the wheel begins and ends.
 */
package com.weather.app.widget.wheelView;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
