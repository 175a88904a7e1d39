/*
 * A do-nothing FloatRootViewCallback that ignores root view changes.
 */
package com.ixdelix.app.widget.FloatingMange;

import com.ixdelix.app.widget.FloatingMange.listener.FloatRootViewCallback;

public class FloatingDefault implements FloatRootViewCallback {
    @Override
    public void onFloatRootViewChanged(FloatRootView floatRootView) {
    }
}
