/*
 * Thin static wrappers over the default greenrobot EventBus instance.
 */
package com.yongchun.library.util.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {

    public static void register(Object subscriber) {
        // Guarded so that registering the same subscriber twice is a no-op; EventBus itself throws
        // on a repeated register.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
