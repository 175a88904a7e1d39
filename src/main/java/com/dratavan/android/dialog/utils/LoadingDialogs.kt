/*
 * Exposes LoadingDialogUtils as extension functions on a nullable Activity, so a null receiver
 * passes through and nothing is shown or closed. Java sees them as static methods of
 * LoadingDialogs that take the activity first.
 */
@file:JvmName("LoadingDialogs")

package com.dratavan.android.dialog.utils

import android.app.Activity
import android.content.DialogInterface

/* Loading and tip dialogs called on the activity they belong to (see LoadingDialogUtils). */

fun Activity?.showLoading(
    message: String? = "",
    cancelable: Boolean = true,
    delay: Long = 0,
    listener: DialogInterface.OnCancelListener? = null
) {
    // The created dialog is not returned; a delay schedules it as LoadingDialogUtils.showLoading
    // does.
    LoadingDialogUtils.showLoading(this, message, cancelable, delay, listener)
}

fun showLoading(activity: Activity?, message: String? = "", listener: DialogInterface.OnCancelListener? = null) {
    // The named argument keeps cancelable true and delay 0.
    LoadingDialogUtils.showLoading(activity, message, cancelButtonClickListener = listener)
}

/**
 * Resolves to the extension above, with the default cancelable, delay and listener.
 */
fun Activity?.showLoadingDialog(message: String?) = this.showLoading(message)

fun Activity?.showLoadingDialogWithMessage(message: String?) = this.showLoading(message)

fun Activity?.show(message: String? = "") = this.showLoading(message)

fun Activity?.dismissLoading() = LoadingDialogUtils.dismissLoading(this)

fun Activity?.dismissLoadingDialog() = LoadingDialogUtils.dismissLoading(this)

fun Activity?.hideLoadingDialog() = LoadingDialogUtils.dismissLoading(this)

fun Activity?.dismiss() = LoadingDialogUtils.dismissLoading(this)

fun Activity?.showSuccess(message: String?, onDismiss: DialogInterface.OnDismissListener? = null) =
    LoadingDialogUtils.showSuccess(this, message, onDismiss)

fun Activity?.showError(message: String?) = LoadingDialogUtils.showError(this, message)

/**
 * Shows the same auto-closing error tip as showError.
 */
fun Activity?.showErrorToast(message: String?) = LoadingDialogUtils.showError(this, message)
