/*
 * Process-local broadcast helper built on LocalBroadcastManager. Senders put an action on an
 * intent, which can carry a JSON string under one fixed extra. Receivers are registered per action
 * and also stored in a map under action + "_" + the registering class's simple name, and
 * unregisterReceiver uses that key to find and drop them. JsonBroadcastReceiver reads the JSON
 * extra back out, so subclasses handle only the string. The send, register and unregister methods
 * do nothing when a context, intent, action or receiver they need is null.
 */
package com.ixdelix.dataserviceslibrary.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ixdelix.commonlibrary.util.LogUtils

/**
 * 广播管理类
 */
object BroadcastManager {
    /**
     * Keyed by action + "_" + class simple name; registering again with the same pair replaces the
     * stored receiver.
     */
    private val receivers = mutableMapOf<String, BroadcastReceiver>()

    /**
     * Returns the object itself, for callers that reach it through an instance property.
     */
    val instance: BroadcastManager get() = this

    // The name the modules send JSON by
    fun sendJson(context: Context?, json: String?, action: String?) = sendJsonBroadcast(context, json, action)

    /**
     * 通过广播发送数据给接受者
     * @param intent 发送的数据
     * @param action 用以区分广播的唯一标志
     */
    fun sendBroadcast(context: Context?, intent: Intent?, action: String?) {
        context?.apply {
            intent?.apply {
                action?.apply {
                    //添加广播的对于标记,用以区分对应的接受者
                    intent.action = action
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }
            }
        }
    }

    /**
     * 注册广播接受者
     * @param clazz 注册广播的类
     * @param context Context
     * @param action 广播接受的数据标志
     * @param receiver 接受广播的BroadcastReceiver对象
     */
    fun registerReceiver(
        clazz: Class<*>,
        context: Context?,
        action: String?,
        receiver: BroadcastReceiver?
    ) {
        context?.apply {
            action?.apply {
                receiver?.apply {
                    receivers[action + "_" + clazz.simpleName] = this
                    LogUtils.info("registerReceiver cation: $action" + "_" + clazz.simpleName)
                    //订阅广播
                    val filter = IntentFilter(action)
                    LocalBroadcastManager.getInstance(context).registerReceiver(this, filter)
                }
            }
        }
    }

    /**
     * 取消订阅广播接受者
     */
    fun unregisterReceiver(clazz: Class<*>, context: Context?, action: String?) {
        action?.apply {
            context?.apply {
                // Only the first matching entry is unregistered and removed, and the immediate
                // return ends the loop right after the removal. If nothing matches, everything is
                // left as it was.
                receivers.forEach {
                    if (it.key == action + "_" + clazz.simpleName) {
                        LogUtils.info("unregisterReceiver cation: $action" + "_" + clazz.simpleName)
                        LocalBroadcastManager.getInstance(context).unregisterReceiver(it.value)
                        receivers.remove(it.key)
                        return
                    }
                }
            }

        }

    }

    /**
     * 发送广播，将Json字符串传递给接受者
     */
    fun sendJsonBroadcast(context: Context?, json: String?, action: String?) {
        val intent = Intent()
        // json may be null, in which case the receiver sees the "{}" fallback; for example,
        // sendJson(ctx, null, "A") delivers "{}".
        intent.putExtra("BROADCAST_DATA_JSON_STR", json)
        sendBroadcast(context, intent, action)
    }


    /**
     * 注册广播接受者, 接收只接受带有Json数据的广播
     * @param clazz 注册广播的类
     * @param context Context
     */
    fun registerJsonReceiver(
        clazz: Class<*>,
        context: Context?,
        action: String?,
        receiver: JsonBroadcastReceiver?
    ) {
        context?.apply {
            action?.apply {
                receiver?.apply {
                    // Stored in the same map as plain receivers, so unregisterReceiver removes
                    // either kind.
                    receivers[action + "_" + clazz.simpleName] = this
                    LogUtils.info("registerReceiver cation: $action" + "_" + clazz.simpleName)
                    //订阅广播
                    val filter = IntentFilter(action)
                    LocalBroadcastManager.getInstance(context).registerReceiver(this, filter)
                }
            }
        }
    }

    /**
     * 广播接受者, 已经处理了取出Json数据
     */
    abstract class JsonBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            //取出Json字符串,交给onReceiveJson处理,没有数据时为"{}"
            val json = intent?.getStringExtra("BROADCAST_DATA_JSON_STR") ?: "{}"
            onReceiveJson(context, json)
        }

        /**
         * 真正在此方法中处理解析Json广播数据
         * @param json Json字符串
         */
        abstract fun onReceiveJson(context: Context?, json: String)
    }
}
