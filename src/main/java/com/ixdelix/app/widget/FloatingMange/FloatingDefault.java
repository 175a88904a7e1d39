package com.ixdelix.app.widget.FloatingMange;

import com.ixdelix.app.widget.FloatingMange.callback.FloatRootViewCallback;

public class FloatingDefault implements FloatRootViewCallback {
}
