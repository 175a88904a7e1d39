/*
 * Toasts are always built on the main thread: a call already there shows at once, and a call from
 * any other thread is posted to a Handler on the main looper.
 */
package com.dratavan.android.lib.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.dratavan.android.lib.app.LibApplication

/** Toasts on the application context, from any thread; empty messages are not shown. */
object ToastUtils {
    /**
     * Created once with the main looper, so posted toasts run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showShortToast(message: CharSequence?) = show(message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLongToast(message: CharSequence?) = show(message, Toast.LENGTH_LONG)

    @JvmStatic
    fun show(message: CharSequence?) = show(message, Toast.LENGTH_SHORT)

    private fun show(message: CharSequence?, duration: Int) {
        if (message.isNullOrEmpty()) return
        // No toast is shown while LibApplication.context is null.
        val context = LibApplication.context ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, duration).show()
        } else {
            handler.post { Toast.makeText(context, message, duration).show() }
        }
    }
}

object ToastUtil {
    fun show(message: CharSequence?) = ToastUtils.showShortToast(message)
}
