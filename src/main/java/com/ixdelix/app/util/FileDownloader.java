/*
 * Downloads a file by URL into the app's external Downloads folder, reusing a copy already stored
 * there. downloadFile checks the network and the URL and reports start. It then returns the stored
 * file's path or starts a task with the liulishuo FileDownloader library, whose listener relays
 * progress to the callback and a notification. checkLocalFile keeps the folder small by deleting
 * other files once it holds five or more entries. The lazily created singleton holds the folder
 * reference.
 */
package com.ixdelix.app.util;

import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.commonlibrary.util.NetworkUtils2;
import com.ixdelix.commonlibrary.util.ToastUtils;
import com.ixdelix.dataserviceslibrary.format.WeightFormatter;
import com.ixdelix.dataserviceslibrary.manager.NotificationsManager;

import java.io.File;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;

public class FileDownloader {

    /**
     * onStart fires before any cache check or download, onCancel when there is no network or no
     * URL, onProgress with a whole percentage, onSuccess with the stored file's path, and onError
     * when the task fails.
     */
    public interface DownloadCallback {
        public void onStart();

        public void onProgress(int progress);

        public void onSuccess(String path);

        public void onCancel();

        public void onError();
    }

    private final File downloadDir;

    private FileDownloader() {
        downloadDir = App.getApplicationInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
    }

    private static FileDownloader instance = null;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static FileDownloader getInstance() {
        if (instance == null) {
            synchronized (FileDownloader.class) {
                if (instance == null) {
                    instance = new FileDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * 下载文件
     */
    public void downloadFile(@Nullable String title, @Nullable String smallContext, @Nullable String toastString, @Nullable String backgroundPath, final DownloadCallback callback) {
        // With no connection a toast is shown and onCancel is called; onStart is never reached and
        // nothing is downloaded.
        if (!NetworkUtils2.isNetworkConnected(App.getApplicationInstance())) {
            ToastUtils.showToast(App.getApplicationInstance(), "您好像进入没有网络的异次元了");
            if (callback != null) {
                callback.onCancel();
            }
            return;
        }
        if (TextUtils.isEmpty(backgroundPath)) {
            ToastUtils.showToast(App.getApplicationInstance(), "下载路径不存在请联系我们！");
            if (callback != null) {
                callback.onCancel();
            }
            return;
        }

        // Without Wi-Fi the download still goes ahead; the toast is only a warning about mobile
        // data.
        if (!NetworkUtils2.isWifiConnected(App.getApplicationInstance())) {
            ToastUtils.showToast(App.getApplicationInstance(), "请注意,您正在用流量下载哦");
        }

        if (callback != null) {
            callback.onStart();
        }
        String[] str = backgroundPath.split("/");
        String storePath = str[str.length - 1];
        // checkLocalFile may first delete other files, then reports whether this name is already
        // stored.
        if (!checkLocalFile(storePath)) {
            // toastString is shown only when a real download starts, not when a stored copy is
            // reused.
            ToastUtils.showToast(App.getApplicationInstance(), toastString);

            BaseDownloadTask task = com.liulishuo.filedownloader.FileDownloader.getImpl().create(backgroundPath);
            // The target is the download folder plus the same name, so a later call with the same
            // URL finds the file and skips the network.
            task.setPath(downloadDir + "/" + storePath);

            task.setListener(new FileDownloadLargeFileListener() {
                @Override
                protected void error(BaseDownloadTask task, Throwable e) {
                    if (callback != null)
                        callback.onError();
                }

                @Override
                protected void completed(BaseDownloadTask task) {
                    // The download notification is cleared before the callback receives the final
                    // path.
                    NotificationsManager.INSTANCE.cancelDownloadNotification();
                    if (callback != null) {
                        callback.onSuccess(task.getTargetFilePath());
                    }
                }

                @Override
                protected void warn(BaseDownloadTask task) {
                }

                @Override
                protected void pending(BaseDownloadTask task, long totalLength, long totalProgress) {

                }

                @Override
                protected void paused(BaseDownloadTask task, long totalLength, long totalProgress) {

                }

                @Override
                protected void progress(BaseDownloadTask task, long totalLength, long totalProgress) {
                    // The value from WeightFormatter.divide is scaled by 100 and truncated to an
                    // int, and the same number goes to both the callback and the notification.
                    double data = WeightFormatter.divide(totalLength, totalProgress);
                    double index = data * 100;
                    if (callback != null)
                        callback.onProgress((int) index);
                    NotificationsManager notificationsManager = NotificationsManager.INSTANCE;
                    // A null title or text is replaced by an empty string for the notification.
                    String titleText = title == null ? "" : title;
                    String contentText = smallContext != null ? smallContext : "";
                    notificationsManager.updateDownloadProgress(titleText, contentText, (int) index);
                }
            });
            task.start();
        } else {
            // A stored copy is reported at once through onSuccess, with no toast, notification or
            // network use.
            if (callback != null)
                callback.onSuccess(downloadDir + "/" + storePath);
        }
    }

    private boolean checkLocalFile(String storePath) {
        File[] files = downloadDir.listFiles();
        // Once the folder holds 5 or more entries, every regular file except one named like the
        // requested file is deleted, so a stored copy of this file survives; with 4 or fewer
        // nothing is removed.
        if (files.length >= 5) {
            //达到5个文件时删除其余文件
            for (File file : files) {
                if (file != null && file.exists() && file.isFile()) {
                    if (!storePath.equals(file.getName())) {
                        file.delete();
                    }
                }
            }
        }

        File file = new File(downloadDir, storePath);
        // Cleanup above runs first, so an empty name still clears the other files before reporting
        // that no stored copy exists.
        if (TextUtils.isEmpty(storePath)) {
            return false;
        } else {
            return file.exists();
        }
    }
}
