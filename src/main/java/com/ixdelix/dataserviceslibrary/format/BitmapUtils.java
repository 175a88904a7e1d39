/*
 * Static helpers that turn Android bitmaps into JPEG bytes or files, scale, rotate, blur, round
 * and combine them, and render views into bitmaps. The capture methods draw a view onto a new
 * ARGB_8888 canvas and may pass the result to WatermarkHelper.addTiledWatermark with the current
 * user id (or given text) and -30. compressImage chains the file helpers: decodeScaledFile shrinks
 * while decoding, readExifRotation and rotateBitmap fix orientation, and saveBitmap writes a JPEG
 * under the cache directory before the source may be deleted. The cache path is the only shared
 * state.
 */
package com.ixdelix.dataserviceslibrary.format;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.widget.ScrollView;

import androidx.exifinterface.media.ExifInterface;

import com.ixdelix.commonlibrary.App;
import com.ixdelix.dataserviceslibrary.repositories.app.UserConfigProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 功能：图片处理工具类
 */
public class BitmapUtils {
    /**
     * Resolved once when the class loads, so App.getAppContext() must already return a context
     * before any method here is first used.
     */
    private static final String cacheDir = App.getAppContext().getCacheDir().getAbsolutePath();

    /**
     * 将Bitmap转换成JPG格式的轻量级byte[]
     */
    public static byte[] toJpegBytes(Bitmap bitmap, boolean needRecycle) {
        // 使用JPG格式避免太大的文件
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // JPEG stores no alpha channel, so transparent areas do not stay transparent in the bytes.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        // Recycling comes after compress has written all pixels into output; when needRecycle is
        // true the caller must not use the bitmap afterwards.
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        return result;
    }

    /**
     * 如果图片大于设定的最大值，则将其进行缩放处理
     */
    public static Bitmap shrinkBitmap(Bitmap bitmap, float maxValue) {
        // A null bitmap, a recycled bitmap or a non-positive maxValue all give null rather than an
        // exception.
        if (bitmap == null) {
            return null;
        }

        if (bitmap.isRecycled()) {
            return null;
        }

        if (maxValue <= 0) {
            return null;
        }

        float orgWidth = bitmap.getWidth();
        float orgHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scale;
        // The longer side decides the scale; a square image takes the height branch with the same
        // result, and a side exactly equal to maxValue still goes through createBitmap with scale
        // 1.
        if (orgWidth > orgHeight) {
            if (orgWidth < maxValue) {
                return bitmap;
            } else {
                // For 4000x3000 and maxValue 1000, scale is 1000/4000 = 0.25 and the result is
                // 1000x750; an 800x600 image returns the same instance unchanged.
                scale = maxValue / orgWidth;
            }
        } else {
            if (orgHeight < maxValue) {
                return bitmap;
            } else {
                scale = maxValue / orgHeight;
            }
        }
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, (int) orgWidth, (int) orgHeight, matrix, true);
    }

    /**
     * 将两个Bitmap合并到一起
     *
     * @param bitmap1          Bitmap1
     * @param bitmap2          Bitmap2
     * @param orientation      方向(1=竖向,其他=横向)
     * @param underlayerColor  原始Bitmap背景为透明样式，需要填上底色
     */
    public static Bitmap mergeBitmaps(Bitmap bitmap1, Bitmap bitmap2, int orientation, String underlayerColor) {
        int width, height;
        if (orientation == 1) {
            // Only bitmap1 sets the cross-axis size: merging 100x50 over 120x30 vertically gives
            // 100x80, so bitmap2 is cut to 100 wide, while a narrower bitmap2 leaves the fill
            // colour showing.
            height = bitmap1.getHeight() + bitmap2.getHeight();
            width = bitmap1.getWidth();
        } else {
            width = bitmap1.getWidth() + bitmap2.getWidth();
            height = bitmap1.getHeight();
        }
        Bitmap returnBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true); // 设置抗锯齿
        paint.setStyle(Paint.Style.FILL);
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse,
        // and nothing here catches it.
        paint.setColor(Color.parseColor(underlayerColor));
        // The fill goes down first so that transparent pixels in either bitmap show the underlayer
        // colour.
        canvas.drawRect(0, 0, width, height, paint);
        canvas.drawBitmap(bitmap1, 0, 0, null);
        if (orientation == 1) {
            // bitmap2 starts where bitmap1 ends: at y equal to bitmap1's height when vertical, at
            // x equal to its width otherwise.
            canvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
        } else {
            canvas.drawBitmap(bitmap2, bitmap1.getWidth(), 0, null);
        }
        return returnBitmap;
    }

    /**
     * 读取照片EXIF中的旋转角度
     */
    public static int readExifRotation(String docPath) {
        // An IOException while opening or reading the file is printed and gives 0, the same as an
        // unrotated photo.
        int exifRotation = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(docPath);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    exifRotation = 180;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_90:
                    exifRotation = 90;
                    break;

                case ExifInterface.ORIENTATION_ROTATE_270:
                    exifRotation = 270;
                    break;

                case ExifInterface.ORIENTATION_NORMAL:
                // Mirrored and transposed orientations also land here and give 0, so only the
                // three plain rotations are reported.
                default:
                    exifRotation = 0;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return exifRotation;
    }

    /**
     * 调整图片角度
     */
    public static Bitmap rotateBitmap(Bitmap bm, int rotation) {
        if (bm == null) {
            return null;
        }

        int w = bm.getWidth();
        int h = bm.getHeight();
        Matrix mtx = new Matrix();
        // createBitmap sizes the output to the rotated bounds, so 90 or 270 swaps the sides, e.g.
        // 400x300 becomes 300x400.
        mtx.postRotate(rotation);
        return Bitmap.createBitmap(bm, 0, 0, w, h, mtx, true);
    }

    /**
     * 将三张图片合成长图
     */
    public static Bitmap stackBitmaps(Bitmap bitmap1, Bitmap bitmap2, Bitmap bitmap3) {
        // Width comes from bitmap1 alone and no background is filled, so wider later bitmaps are
        // cut and narrower ones leave transparent strips; each bitmap is drawn below the summed
        // heights of those before it.
        int width = bitmap1.getWidth();
        int height = bitmap1.getHeight() + bitmap2.getHeight() + bitmap3.getHeight();
        Bitmap returnBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true); // 设置抗锯齿
        paint.setStyle(Paint.Style.FILL);
        canvas.drawBitmap(bitmap1, 0, 0, null);
        canvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
        canvas.drawBitmap(bitmap3, 0, bitmap1.getHeight() + bitmap2.getHeight(), null);
        return returnBitmap;
    }

    /**
     * 截取ScrollView的屏幕
     */
    public static Bitmap captureScrollView(ScrollView scrollView, int backgroundResId, boolean addWatermark) {
        if (scrollView == null) {
            return null;
        }
        View firstChild;
        // A ScrollView's own height is only the visible window, while its first child holds the
        // whole content, so capturing the child includes what is scrolled out of view; with no
        // child the ScrollView itself is drawn.
        if (scrollView.getChildCount() > 0) {
            firstChild = scrollView.getChildAt(0);
        } else {
            firstChild = scrollView;
        }
        // The capture is drawn over this background, and the change stays on the view after the
        // method returns.
        firstChild.setBackgroundResource(backgroundResId);
        firstChild.requestLayout();
        // Uses sizes from the last layout pass, since requestLayout only schedules one; a child
        // not yet laid out has zero size and createBitmap throws.
        Bitmap capturedBitmap = Bitmap.createBitmap(firstChild.getWidth(), firstChild.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(capturedBitmap);
        firstChild.draw(canvas);
        if (addWatermark) {
            String userId = UserConfigProvider.getInstanceOrCreate().getUserId();
            // The watermarked bitmap from WatermarkHelper is returned instead of the plain
            // capture.
            return WatermarkHelper.addTiledWatermark(App.getAppContext(), capturedBitmap, userId, -30);
        }
        return capturedBitmap;
    }

    /**
     * 截取View的屏幕
     */
    public static Bitmap captureView(View view, boolean addWatermark) {
        if (view == null) {
            return null;
        }
        // A view not yet laid out has width and height 0, and createBitmap throws
        // IllegalArgumentException for that.
        Bitmap capturedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(capturedBitmap);
        view.draw(canvas);
        if (addWatermark) {
            String userId = UserConfigProvider.getInstanceOrCreate().getUserId();
            capturedBitmap = WatermarkHelper.addTiledWatermark(App.getAppContext(), capturedBitmap, userId, -30);
        }
        return capturedBitmap;
    }

    /**
     * Works like captureView, but the watermark text is the given string instead of the user id.
     */
    public static Bitmap captureViewWithText(View view, String text, boolean addWatermark) {
        if (view == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        //添加水印
        if (addWatermark) {
            return WatermarkHelper.addTiledWatermark(App.getAppContext(), bitmap, text, -30);
        }
        return bitmap;
    }

    /**
     * 截取View的屏幕
     */
    public static Bitmap captureViewHeight(View view, int height) {
        if (view == null) {
            return null;
        }
        // The bitmap uses the given height, not the view's: content below it is cut off and extra
        // height stays transparent. The watermark is always added.
        Bitmap capturedBitmap = Bitmap.createBitmap(view.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(capturedBitmap);
        view.draw(canvas);
        String userId = UserConfigProvider.getInstanceOrCreate().getUserId();
        return WatermarkHelper.addTiledWatermark(App.getAppContext(), capturedBitmap, userId, -30);
    }


    /**
     * 截取指定区域的View的屏幕
     */
    public static Bitmap captureViewRegion(View view, float startX, float startY, float captureWidth, float captureHeight,
                                           boolean addWatermark) {
        // A null view or a region side below 0.1 gives null.
        if (view == null || captureWidth < 0.1f || captureHeight < 0.1f) {
            return null;
        }
        Bitmap capturedBitmap = null;
        // UNSPECIFIED lets the view report its natural size; the measurement only checks that the
        // view has content and does not size the bitmap.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            try {
                capturedBitmap = Bitmap.createBitmap((int) captureWidth, (int) captureHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                // 内存溢出
                System.gc();
                // After an OutOfMemoryError the allocation is tried once more after System.gc(); a
                // second failure returns null instead of rethrowing.
                try {
                    capturedBitmap = Bitmap.createBitmap((int) captureWidth, (int) captureHeight, Bitmap.Config.ARGB_8888);
                } catch (OutOfMemoryError e1) {
                    return null;
                }
            }
            Canvas canvas = new Canvas(capturedBitmap);
            int saveId = canvas.save();
            // Shifting by the region's start puts (startX, startY) at the bitmap origin; with
            // startX 100 and width 300, view columns 100 to 400 are kept. restoreToCount then
            // undoes the shift.
            canvas.translate(-startX, -startY);
            view.draw(canvas);
            canvas.restoreToCount(saveId);
            if (addWatermark) {
                String userId = UserConfigProvider.getInstanceOrCreate().getUserId();
                return WatermarkHelper.addTiledWatermark(App.getAppContext(), capturedBitmap, userId, -30);
            }
            return capturedBitmap;
        }
        return null;
    }


    /**
     * 从文件中解析图片，按2的倍数采样缩小，直到高不超过2560、宽不超过1400
     *
     * @param path 图片文件的路径
     */
    public static Bitmap decodeSampledFile(String path) {
        // 图片解析选项
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;// 只解析图片边沿，获取宽高
        BitmapFactory.decodeFile(path, opts);
        int height = opts.outHeight;
        int width = opts.outWidth;
        // 默认缩放比
        int scale = 1;
        // 约定缩放至多大尺寸以下
        int imageSize = 2560;
        int maxImageSize = 1400;
        // For a photo 4000 wide and 3000 high: 3000 > 2560 makes scale 2, then 4000/2 = 2000 >
        // 1400 makes 4, and 750 by 1000 fits, so inSampleSize is 4. The test uses integer
        // division.
        while (height / scale > imageSize || width / scale > maxImageSize) {
            scale *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = scale;
        // Returns null if the file cannot be decoded; outWidth and outHeight are then -1, so the
        // loop above does not run.
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * 缩放图片
     */
    public static Bitmap scaleBitmap(Bitmap bm, int newWidth, int newHeight) {
        // 获得图片的宽高
        int width = bm.getWidth();
        int height = bm.getHeight();
        // 计算缩放比例
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 取得想要缩放的matrix参数
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // 得到新的图片
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Drawables with no intrinsic size, such as a ColorDrawable, report -1, and createBitmap
        // throws on that, so only sized drawables can be converted.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Non-opaque drawables need ARGB_8888 to keep alpha; opaque ones use RGB_565, which takes
        // two bytes per pixel instead of four.
        Bitmap.Config config = (drawable.getOpacity() != PixelFormat.OPAQUE) ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints only inside its bounds, so they are set to cover the whole bitmap.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * 图片圆角处理
     *
     * @param offsets 圆角半径
     */
    public static Bitmap toRoundedBitmap(Bitmap bitmap, float offsets) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // Clears the output to full transparency so the corners outside the rounded rectangle stay
        // transparent.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, offsets, offsets, paint);
        // SRC_IN keeps source pixels only where the rounded rectangle already put alpha, so the
        // shape acts as a mask; offsets is the same corner radius in pixels on both axes.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rectF, paint);
        return output;
    }

    public static void saveBitmap(Bitmap bitmap, String filePath) throws FileNotFoundException {
        FileOutputStream out;
        // A FileNotFoundException from opening goes to the caller; once the stream is open,
        // finally closes it even if compress throws.
        out = new FileOutputStream(filePath);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 模糊处理
     *
     * @param blurRadius 0..25
     * @param shrink     0..1
     */
    public static Bitmap blurBitmap(Context context, Bitmap image, int blurRadius, float shrink) {
        if (image == null) {
            return null;
        }

        // Calculate the scaled w and h, if you need to apply a scale
        int width = Math.round(image.getWidth() * shrink);
        int height = Math.round(image.getHeight() * shrink);

        // filter=false scales by picking the nearest pixels, with no smoothing.
        Bitmap inputBitmap = Bitmap.createScaledBitmap(image, width, height, false);

        RenderScript rs = RenderScript.create(context);

        final Allocation input = Allocation.createFromBitmap(rs, inputBitmap, Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT);
        final Allocation output = Allocation.createTyped(rs, input.getType());
        // U8_4 matches the four 8-bit channels of ARGB_8888 pixels, and setRadius throws for a
        // radius of 0 or less, or above 25.
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        script.setInput(input);
        script.setRadius(blurRadius); // 0..25
        script.forEach(output);

        // The blurred pixels are copied back into inputBitmap, which is returned; rs.destroy then
        // frees the context, so each call creates a new RenderScript.
        output.copyTo(inputBitmap);

        rs.destroy();

        return inputBitmap;
    }

    /**
     * 读取文件，并压缩图片到限定宽高
     *
     * @param filePath  文件路径
     * @param maxLength 宽高限定长度，单位像素
     */
    public static Bitmap decodeScaledFile(String filePath, float maxLength) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Asks the decoder for RGB_565, half the memory of ARGB_8888 and without alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        //获取这个图片的宽和高，测量图片所以先设置为true
        BitmapFactory.decodeFile(filePath, options);//此时返回bm为空
        options.inJustDecodeBounds = false;
        //计算缩放比
        int rate = 0;
        float expand = maxLength;
        float scaledHeight = (float) options.outHeight / (float) options.outWidth * expand;
        // For 4000x3000 and maxLength 1000 the width branch gives rate 4000/1000 = 4, decoding
        // about 1000x750; a square image matches neither branch, so rate stays 0 and becomes 1
        // below.
        if (options.outWidth > options.outHeight && options.outWidth > expand) {
            rate = (int) (options.outWidth / expand);
        } else if (options.outWidth < options.outHeight && options.outHeight > scaledHeight) {
            rate = (int) (options.outHeight / scaledHeight);
        }
        rate = rate > 0 ? rate : 1;
        options.inSampleSize = rate;
        //重新读入图片，注意这次要把options.inJustDecodeBounds 设为 false哦
        Bitmap tempBitmap = BitmapFactory.decodeFile(filePath, options);
        if (tempBitmap == null) {
            return null;
        }

        int mBitmapHeight = tempBitmap.getHeight();
        int mBitmapWidth = tempBitmap.getWidth();
        Matrix m = new Matrix();
        // Scales by width only and never enlarges: a decode 1000 wide with maxLength 1000 keeps
        // scale 1, while one 1500 wide gets 1000/1500, about 0.667.
        float scale = Math.min(1f, expand / mBitmapWidth);
        m.postScale(scale, scale); //长和宽放大缩小的比例
        tempBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, mBitmapWidth, mBitmapHeight, m, true);
        return tempBitmap;
    }


    /**
     * 逐步降低JPEG质量直到压缩结果不超过size KB，返回的仍是原图
     */
    public static Bitmap compressToSize(Bitmap image, int size) {
        int options = 95;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Size is counted in whole KB by integer division, so 1500 bytes counts as 1. After the
        // first pass at quality 100, retries use 95, 90 and so on, stopping after the pass at 5
        // even if it is still too large.
        while (baos.toByteArray().length / 1024 > size) {    //循环判断如果压缩后图片是否大于size kb,大于继续压缩
            baos.reset();//重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
            if (options <= 5) {
                break;
            }
            options -= 5;//每次都减少5
        }
        return image;
    }

    public static String compressImage(String path, float maxLength, boolean deleteSource) {
        // Every failure path returns an empty string rather than null: a null path, a file that
        // does not decode, or an output file that cannot be opened.
        if (path == null) {
            return "";
        }
        //压缩成指定大小
        Bitmap tempBitmap = decodeScaledFile(path, maxLength);
        if (tempBitmap == null) {
            return "";
        }
        int exifRotation;
        // EXIF is read from the source file because the decoded bitmap carries none, and this has
        // to happen before the source may be deleted below.
        exifRotation = BitmapUtils.readExifRotation(path);
        tempBitmap = BitmapUtils.rotateBitmap(tempBitmap, exifRotation);

        //保存的地址
        String imagePath = cacheDir + "/" + System.currentTimeMillis() + ".jpg";
        try {
            BitmapUtils.saveBitmap(tempBitmap, imagePath);
        } catch (FileNotFoundException e) {
            return "";
        }
        //删除原图
        if (deleteSource) {
            // The source is deleted only after the save has succeeded.
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
        return imagePath;
    }
}
