/*
 * Declares a single callback method that hands a FloatRootView to whoever implements it.
 */
package com.ixdelix.app.widget.FloatingMange.listener;

import com.ixdelix.app.widget.FloatingMange.FloatRootView;

public interface FloatRootViewCallback {
    void onFloatRootViewChanged(FloatRootView floatRootView);
}
