/*
 * Called by WheelView.setCurrentItem with the previous and new item indices.
 */
package com.weather.app.widget.wheelView;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
