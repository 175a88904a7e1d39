/*
 * Opens the system installer for an APK file, building the kind of file URI that the running
 * Android version accepts.
 */
package com.allenliu.versionchecklib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**------------------------------------------------------------
 * Apk Installation toool
 */
public final class ApkInstaller {
    public static void installApk(final Context context, final File file) {
        final Intent intent = new Intent();
        // The context may not be an activity, and starting an activity from another context
        // without this flag can throw.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.VIEW");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //1.获取内容URI
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".versionProvider",
                    file);
            //2.给目标应用一个临时授予权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
