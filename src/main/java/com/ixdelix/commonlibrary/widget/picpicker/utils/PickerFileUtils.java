/*
 * File helpers for the picker: turning a Uri into a File and reading a photo's EXIF rotation.
 * getFileFromUri tries a plain path first, then the MediaStore DATA column. As a last step it
 * copies the content into a new cache file from FileUtils.createFile, using closeQuietly for both
 * streams.
 */
package com.ixdelix.commonlibrary.widget.picpicker.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PickerFileUtils {

    /**
     * Null is skipped and close errors are swallowed, so it fits inside finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** uri 指向的文件；content 地址查不到路径时复制到缓存文件 */
    public static File getFileFromUri(Context context, ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file scheme, or no scheme at all, is read as a plain path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return new File(uri.getPath());
        }
        // A failed provider query, or a missing or null DATA value, falls through to copying.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return new File(cursor.getString(0));
            }
        } catch (RuntimeException ignored) {
        }
        // The copy goes to a PICK_ .jpg file whatever the content type is.
        File file = FileUtils.createFile(context, "PICK_", ".jpg");
        InputStream in = null;
        OutputStream out = null;
        try {
            in = resolver.openInputStream(uri);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int read;
            // If the resolver returns no stream, the loop never runs and the empty file is still
            // returned.
            while (in != null && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /** 照片的 EXIF 旋转角度 */
    public static int getExifRotation(File file) {
        if (file == null) {
            return 0;
        }
        try {
            int orientation = new ExifInterface(file.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to degrees. Normal, flipped or unknown
            // orientations give 0, as do a null file and a read error.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
