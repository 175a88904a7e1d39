/*
 * Tracks at most one tip dialog and at most one delayed loading request per activity. Every show
 * goes through showTip, which first runs dismissLoading. A new tip therefore unposts any pending
 * request and closes the previous dialog before TipDialog.create makes the next one. Timers run on
 * a main-thread handler: a delayed request re-enters showLoading with no delay, and each success,
 * error or message tip schedules its own close.
 */
package com.dratavan.android.dialog.utils

import android.app.Activity
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import com.dratavan.android.dialog.dialog.TipDialog
import java.util.WeakHashMap

/**
 * One tip dialog per activity: a loading dialog that stays until dismissed, or a
 * success / error / message tip that closes itself after [TIP_MILLIS] (or the time given).
 */
object LoadingDialogUtils {
    const val TIP_MILLIS = 1500L
    private const val ICON_SUCCESS = 1
    private const val ICON_ERROR = 2
    private const val ICON_MESSAGE = -1

    private val dialogs = WeakHashMap<Activity, TipDialog>()
    /**
     * Holds the posted delayed-loading task so that dismissLoading or a newer request can unpost
     * it.
     */
    private val pending = WeakHashMap<Activity, Runnable>()
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Shows a loading dialog on [activity], after [delay] ms unless it is dismissed before;
     * [cancelButtonClickListener] hears the user cancel it.
     */
    fun showLoading(
        activity: Activity?,
        message: String? = "",
        cancelable: Boolean = true,
        delay: Long = 0,
        cancelButtonClickListener: DialogInterface.OnCancelListener? = null
    ): TipDialog? {
        // Nothing is created for a missing or finishing activity, and the caller gets null.
        if (activity == null || activity.isFinishing) return null
        // With a delay, null is returned at once. For example, delay 500 followed by
        // dismissLoading at 200 ms removes the task, so no dialog ever appears.
        if (delay > 0) {
            cancelPending(activity)
            val task = Runnable {
                pending.remove(activity)
                // Runs again with delay 0, which also rechecks whether the activity has started
                // finishing in the meantime.
                showLoading(activity, message, cancelable, 0, cancelButtonClickListener)
            }
            pending[activity] = task
            handler.postDelayed(task, delay)
            return null
        }
        // Icon type 0 marks the loading dialog, apart from the three tip kinds.
        return showTip(activity, message, 0).apply {
            setCancelable(cancelable)
            setOnCancelListener(cancelButtonClickListener)
        }
    }

    fun show(activity: Activity?, message: String? = ""): TipDialog? = showLoading(activity, message)

    fun showSuccess(activity: Activity?, message: String?, onDismiss: DialogInterface.OnDismissListener? = null, millis: Long = TIP_MILLIS) {
        autoDismiss(activity, message, ICON_SUCCESS, onDismiss, millis)
    }

    fun showError(activity: Activity?, message: String?) {
        autoDismiss(activity, message, ICON_ERROR, null, TIP_MILLIS)
    }

    fun showMessageDialog(activity: Activity?, message: String?, onDismiss: DialogInterface.OnDismissListener?) {
        autoDismiss(activity, message, ICON_MESSAGE, onDismiss, TIP_MILLIS)
    }

    fun dismissLoading(activity: Activity?) {
        if (activity == null) return
        cancelPending(activity)
        // The map entry is dropped either way; the dialog is dismissed only while it is showing.
        dialogs.remove(activity)?.takeIf { it.isShowing }?.dismiss()
    }

    fun dismiss(activity: Activity?) = dismissLoading(activity)

    fun hide(activity: Activity?) = dismissLoading(activity)

    private fun showTip(activity: Activity, message: String?, iconType: Int): TipDialog {
        dismissLoading(activity)
        val dialog = TipDialog.create(activity, message.orEmpty(), iconType)
        dialogs[activity] = dialog
        return dialog
    }

    private fun autoDismiss(activity: Activity?, message: String?, iconType: Int, onDismiss: DialogInterface.OnDismissListener?, millis: Long) {
        if (activity == null || activity.isFinishing) return
        val dialog = showTip(activity, message, iconType)
        // Set after creation, so the listener also hears the timer's dismiss, 1500 ms later with
        // the defaults.
        dialog.setOnDismissListener(onDismiss)
        handler.postDelayed({
            // Identity check: if a newer tip replaced this one before the timer ran, the newer
            // entry stays, and only this dialog is closed.
            if (dialogs[activity] === dialog) dialogs.remove(activity)
            if (dialog.isShowing) dialog.dismiss()
        }, millis)
    }

    private fun cancelPending(activity: Activity) {
        pending.remove(activity)?.let { handler.removeCallbacks(it) }
    }
}
