/*
 * Builds a settings intent keyed by this app's package name and asks the package manager whether
 * any activity handles it. When none does, it starts the application details screen through a
 * package: URI instead.
 */
package com.ixdelix.commonlibrary.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** 打开本应用的通知设置页，系统没有时打开应用详情页 */
object NotificationSettingUtils {
    @JvmStatic
    fun openNotificationSetting(activity: Activity) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
        }
    }
}
