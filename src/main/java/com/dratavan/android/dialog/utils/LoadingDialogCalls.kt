/*
 * Java callers reach this as LoadingDialogCalls.dismissLoading(activity).
 */
@file:JvmName("LoadingDialogCalls")

package com.dratavan.android.dialog.utils

import android.app.Activity

fun dismissLoading(activity: Activity?) = LoadingDialogUtils.dismissLoading(activity)
