/*
 * Adds no receiving logic of its own. Subclasses supply onReceive and match incoming intents
 * against ACTION.
 */
package com.ixdelix.remmberstepmodule.step

import android.content.BroadcastReceiver

/**
 * 计步通知栏的点击广播：点击通知时计步服务发出 [ACTION]，由 App 的接收者处理（打开计步页）
 */
abstract class BaseClickBroadcast : BroadcastReceiver() {
    companion object {
        const val ACTION = "com.ixdelix.sport.NOTIFICATION_CLICK"
    }
}
