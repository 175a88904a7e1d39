// Stand-in for Cockroach (com.wanjian.cockroach): hands uncaught exceptions to the app's ExceptionHandler; it does not
// keep the main loop alive after a crash as the real one does.
package com.wanjian.cockroach;

import android.content.Context;

public final class Cockroach {

    private Cockroach() {
    }

    public static void install(Context context, ExceptionHandler handler) {
        Thread.setDefaultUncaughtExceptionHandler(handler::onUncaughtExceptionHappened);
    }
}
