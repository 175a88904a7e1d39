/*
 * Builds a QR code bitmap from text with ZXing and optionally draws a logo at its centre. It then
 * saves the image to a file in the app's files directory and returns the image decoded back from
 * that file. createQrCode drives the whole path and calls overlayLogo only when a logo is given;
 * any exception along the way is printed and yields null.
 */
package com.ixdelix.commonlibrary.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.ixdelix.commonlibrary.App;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {

    public static Bitmap createQrCode(String content, int widthPix, int heightPix, Bitmap logoBitmap) {
        try {
            // Null or empty content returns null before any encoding or file work.
            if (content == null || "".equals(content)) {
                return null;
            }
            String savePath = App.getAppContext().getFilesDir() + "/qr_code.png";
            // 配置参数
            Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 容错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // 设置空白边距
            hints.put(EncodeHintType.MARGIN, 0);
            // 图像数据转换，使用了矩阵转换
            com.google.zxing.common.BitMatrix bitMatrix = new com.google.zxing.qrcode.QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                    widthPix, heightPix, hints);
            // Pixels are stored row by row, so (x, y) maps to y * widthPix + x; set modules become
            // opaque black and the rest opaque white.
            int[] pixels = new int[widthPix * heightPix];
            // 下面这里按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (bitMatrix.get(x, y))
                        pixels[y * widthPix + x] = 0xff000000;
                    else
                        pixels[y * widthPix + x] = 0xffffffff;
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

            if (logoBitmap != null) {
                bitmap = overlayLogo(bitmap, logoBitmap);
            }
            if (bitmap != null) {
                boolean saved;
                // The stream is closed before the file is decoded, so the read sees the fully
                // written data.
                try (FileOutputStream out = new FileOutputStream(savePath)) {
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                if (saved) {
                    // The bitmap returned is the one read back from disk, not the in-memory
                    // bitmap.
                    return BitmapFactory.decodeFile(savePath);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return null;
    }

    private static Bitmap overlayLogo(Bitmap bitmap, Bitmap logo) {
        if (bitmap == null) {
            return null;
        }
        if (logo == null) {
            return bitmap;
        }

        //获取图片的宽高
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();


        if (bitmapWidth == 0 || bitmapHeight == 0) {
            return null;
        }

        if (logoWidth == 0 || logoHeight == 0) {
            return bitmap;
        }


        // Scales the logo so its width becomes a quarter of the code's width; e.g. a 400 px code
        // with a 200 px logo gives 400 / 4 / 200 = 0.5, so the logo is drawn 100 px wide.
        float scaleFactor = bitmapWidth * 1.0f / 4 / logoWidth;

        Bitmap newBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bitmap, 0, 0, null);


            // Scaling about the bitmap's centre keeps the logo, drawn at centred coordinates
            // below, centred after scaling.
            canvas.scale(scaleFactor, scaleFactor, bitmapWidth / 2, bitmapHeight / 2);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);

            paint.setColor(Color.WHITE);

            // The white rectangle reaches 5 units past the logo on each side before scaling,
            // framing it and hiding the modules underneath; at a factor of 0.5 the border is 2.5
            // px.
            canvas.drawRect(new RectF((bitmapWidth - logoWidth) / 2 - 5, (bitmapHeight - logoHeight) / 2 - 5, (bitmapWidth + logoWidth) / 2 + 5, (bitmapHeight + logoHeight) / 2 + 5), paint);
            canvas.drawBitmap(logo, (bitmapWidth - logoWidth) / 2, (bitmapHeight - logoHeight) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // A drawing failure yields null, which createQrCode then treats as nothing to save.
            newBitmap = null;
            e.getStackTrace();
        }

        return newBitmap;
    }
}
