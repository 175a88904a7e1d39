/*
 * Creates timestamped camera and video output files in the app's external cache directory, falling
 * back to the internal cache when the external one is missing.
 */
package com.ixdelix.commonlibrary.widget.picpicker.utils;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 拍照、录像输出的文件（应用缓存目录下，按时间命名）
 */
public class FileUtils {

    /**
     * Package-private so the crop and pick helpers in this package can call it. The name is the
     * prefix, a millisecond timestamp, then the suffix.
     */
    static File createFile(Context context, String prefix, String suffix) {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        dir.mkdirs();
        String time = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
        return new File(dir, prefix + time + suffix);
    }

    public static File createCameraFile(Context context) {
        return createFile(context, "IMG_", ".jpg");
    }

    public static File createVideoFile(Context context) {
        return createFile(context, "VID_", ".mp4");
    }
}
