/*
 * Saves bitmaps either as JPEG files in an app images folder or into the system media store, and
 * makes bitmaps from a view, the whole window or an ImageView. File saving is asynchronous: the
 * work is handed to ExecutorHelper and the SaveCallback result goes through App.runOnMainThread.
 * Media-store saving runs on the caller's thread and returns a boolean. The capture helpers return
 * null for missing or zero-sized input, and the methods with matching signatures are aliases of
 * saveBitmap, saveToAlbum and getSavedPath.
 */
package com.ixdelix.commonlibrary.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.ixdelix.commonlibrary.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片的保存：存到应用的图片目录（用于分享）或系统相册；截取视图、屏幕为图片。
 */
public class BitmapSaver {
    /**
     * Created eagerly; the class has no instance fields, so the one instance can be shared by all
     * callers.
     */
    private static final BitmapSaver INSTANCE = new BitmapSaver();

    public interface SaveCallback {
        void onSuccess(String path);

        void onFail();
    }

    public static BitmapSaver getInstance() {
        return INSTANCE;
    }

    /** 应用图片目录下名为 name 的文件路径；name 为完整路径时即此路径 */
    public static String getSavedPath(String name) {
        // An absolute name is returned untouched, so no images folder is created for it.
        if (new File(name).isAbsolute()) {
            return name;
        }
        // getExternalFilesDir returns null when shared storage is unavailable; the fallback is an
        // images folder in internal storage. For example, "share.jpg" resolves to images/share.jpg
        // under whichever root applies.
        File dir = App.getAppContext().getExternalFilesDir("images");
        if (dir == null) {
            dir = new File(App.getAppContext().getFilesDir(), "images");
        }
        // The result is not checked: an existing folder is fine, and a failed create surfaces
        // later as an IOException when the file is opened, which leads to onFail.
        dir.mkdirs();
        return new File(dir, name).getAbsolutePath();
    }

    public static String getFilePath(String name) {
        return getSavedPath(name);
    }

    public static String getImagePath(String name) {
        return getSavedPath(name);
    }

    public static String getPath(String name) {
        return getSavedPath(name);
    }

    /** 在后台把图片存为 name（JPEG），结果回到主线程 */
    public void saveBitmap(String name, Bitmap bitmap, SaveCallback callback) {
        // Everything in this task runs on ExecutorHelper, including the folder lookup, the drawing
        // and the disk write.
        ExecutorHelper.getInstance().execute(() -> {
            String path = getSavedPath(name);
            boolean saved = false;
            if (bitmap != null) {
                // JPEG keeps no transparency (it turns black): the picture is laid on white
                Bitmap opaque = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(opaque);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(bitmap, 0, 0, null);
                // try-with-resources closes the stream even when compress fails. An IOException,
                // including a file that cannot be opened, leaves saved false.
                try (OutputStream out = new FileOutputStream(path)) {
                    // Quality 90 is on the 0 to 100 JPEG scale; compress returns false if encoding
                    // fails.
                    saved = opaque.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } catch (IOException ignored) {
                }
            }
            // A lambda can capture only effectively final locals, and saved is reassigned above,
            // so its final value is copied here.
            boolean ok = saved;
            App.runOnMainThread(() -> {
                // A null callback is allowed; the file is still written.
                if (callback == null) {
                    return;
                }
                // A null bitmap skips writing entirely and reports onFail.
                if (ok) {
                    callback.onSuccess(path);
                } else {
                    callback.onFail();
                }
            });
        });
    }

    public void save(String name, Bitmap bitmap, SaveCallback callback) {
        saveBitmap(name, bitmap, callback);
    }

    public void saveImage(String name, Bitmap bitmap, SaveCallback callback) {
        saveBitmap(name, bitmap, callback);
    }

    /** 存入系统相册，成功时提示 */
    public static boolean saveToAlbum(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        // insertImage returns the new item's URI as a string, or null when the insert fails. The
        // title is IMG_ followed by the current time in milliseconds, and no description is given.
        String uri = MediaStore.Images.Media.insertImage(App.getAppContext().getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
        // A message is shown through ToastUtils for both outcomes.
        ToastUtils.show(uri != null ? "已保存到相册" : "保存失败");
        return uri != null;
    }

    public static boolean save(Bitmap bitmap) {
        return saveToAlbum(bitmap);
    }

    public static boolean saveToLocal(Bitmap bitmap) {
        return saveToAlbum(bitmap);
    }

    public static boolean saveToGallery(Bitmap bitmap) {
        return saveToAlbum(bitmap);
    }

    public static boolean saveLocal(Bitmap bitmap) {
        return saveToAlbum(bitmap);
    }

    /** 视图左上角 width×height 的截图；视图未布局时为 null */
    public static Bitmap captureView(View view, int width, int height) {
        // A null view or a non-positive size gives null, since Bitmap.createBitmap rejects zero
        // sizes.
        if (view == null || width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The view draws from its top-left into the bitmap; anything beyond width by height is cut
        // off, so a 1080-wide view captured at 500 by 500 keeps only its left 500 pixels.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap captureScreen(Activity activity) {
        if (activity == null) {
            return null;
        }
        View decor = activity.getWindow().getDecorView();
        // Before the window is laid out, the decor view measures 0 by 0, so this returns null.
        return captureView(decor, decor.getWidth(), decor.getHeight());
    }

    /** ImageView 显示的图片 */
    public static Bitmap getBitmapFrom(ImageView imageView) {
        Drawable drawable = imageView == null ? null : imageView.getDrawable();
        if (drawable instanceof BitmapDrawable) {
            // This is the drawable's own bitmap, not a copy, so it is shared with the ImageView.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size (a ColorDrawable reports -1, for example) have no
        // natural size to render at, so null is returned.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw; here they fill the bitmap, so a drawable with a 48 by 48
        // intrinsic size is drawn into a 48 by 48 bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
}
