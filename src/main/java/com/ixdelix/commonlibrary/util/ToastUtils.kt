/*
 * Routes every toast through show or showLongToast, which drop null or empty messages before
 * calling ToastUtils2. The Context parameters are ignored, and resource ids are resolved with the
 * application context from App, so the overloads differ only in name and argument type.
 */
package com.ixdelix.commonlibrary.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import com.ixdelix.commonlibrary.App

/**
 * 居中的统一样式提示（由 [ToastUtils2] 在主线程显示），空消息不提示
 */
object ToastUtils {

    @JvmStatic
    fun show(message: String?) {
        if (!message.isNullOrEmpty()) ToastUtils2.showToast(message)
    }

    @JvmStatic
    fun show(context: Context?, message: String?) = show(message)

    /**
     * An empty string resource shows nothing, and an unknown id throws from getString.
     */
    @JvmStatic
    fun showRes(@StringRes resId: Int) = show(App.getAppContext().getString(resId))

    @JvmStatic
    fun showToast(message: String?) = show(message)

    @JvmStatic
    fun showToast(context: Context?, message: String?) = show(message)

    @JvmStatic
    fun showToast(context: Context?, @StringRes resId: Int) = showRes(resId)

    @JvmStatic
    fun showToastRes(context: Context?, message: String?) = show(message)

    @JvmStatic
    fun showToastRes(context: Context?, @StringRes resId: Int) = showRes(resId)

    @JvmStatic
    fun showMessage(message: String?) = show(message)

    @JvmStatic
    fun showMessage(context: Context?, message: String?) = show(message)

    @JvmStatic
    fun showMessageRes(context: Context?, @StringRes resId: Int) = showRes(resId)

    @JvmStatic
    fun showWithContext(context: Context?, message: String?) = show(message)

    @JvmStatic
    fun showShortToast(message: String?) = show(message)

    @JvmStatic
    fun showLongToast(message: String?) {
        // The only method that passes an explicit duration, LENGTH_LONG.
        if (!message.isNullOrEmpty()) ToastUtils2.showToast(message, Toast.LENGTH_LONG)
    }

    @JvmStatic
    fun complexToast(message: String?) = show(message)
}
