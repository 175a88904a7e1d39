/*
 * Builds a square 300-pixel collage from up to nine image URLs. createGridImage passes the URLs to
 * loadBitmaps, which fetches them one at a time with Glide on a new background thread. Whatever
 * loaded goes to an internal callback that runs composeGrid on that same worker thread and then
 * posts the finished bitmap to the main looper for the caller's OnImageReadyListener. composeGrid
 * picks a layout from the list size, stretches each image into a square cell and draws it at
 * computed offsets. The static gridSize sets the canvas side and, through it, every cell size.
 */
package com.ixdelix.dataserviceslibrary.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import com.ixdelix.commonlibrary.glideSupport.GlideOptionsKt;
import com.ixdelix.dataserviceslibrary.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CollageUtils {
    /**
     * Canvas side in pixels. Cells are half of it (150) for two to four images and a third (100)
     * for five or more.
     */
    private static int gridSize = 300;

    /**
     * Runs on a fresh thread because each request is awaited with get(), which blocks until the
     * 300x300 bitmap is decoded. A URL that throws is logged and skipped, so the list handed on
     * can be shorter than urls or empty, and later images shift up a slot. For example, if the
     * second of three fails, the third is drawn where the second would be. The listener runs on
     * the worker thread.
     */
    private static void loadBitmaps(final Context context, final List<String> urls, final OnBitmapsLoadedListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Bitmap> mBitmapList = new ArrayList<>();

                for (int i = 0; i < urls.size(); i++) {
                    String url = urls.get(i);
                    try {
                        mBitmapList.add(
                                GlideOptionsKt.applyOptions(
                                        Glide.with(context).asBitmap().load(url),
                                        new com.ixdelix.commonlibrary.glideSupport.RequestOptions().placeholder(R.drawable.ease_groups_icon)
                                )
                                        .submit(300, 300)
                                        .get());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                listener.onLoaded(mBitmapList);
            }
        }).start();
    }

    /**
     * Composition happens on the loader thread, and only the result is delivered on the main
     * thread through a Handler on the context's main looper. If no URL loads, onReady receives
     * null.
     */
    public static void createGridImage(final Context context, final List<String> urls, final OnImageReadyListener listener) {

        loadBitmaps(context, urls, new OnBitmapsLoadedListener() {
            @Override
            public void onLoaded(List<Bitmap> bitmapList) {
                final Bitmap image = composeGrid(bitmapList);
                Looper mainLooper = context.getMainLooper();
                new Handler(mainLooper).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onReady(image);
                    }
                });
            }
        });
    }


    /**
     * Returns null for a null or empty list. A single image comes back as the input bitmap itself,
     * unscaled; larger lists produce a new 300x300 ARGB_8888 bitmap. Each image is scaled
     * separately on both axes to fill its cell, so aspect ratio is not kept: a 600x300 image in a
     * 150 cell is scaled by 0.25 and 0.5.
     */
    public static Bitmap composeGrid(List<Bitmap> bitmaps) {
        if (bitmaps == null || bitmaps.size() == 0) {
            return null;
        }

        switch (bitmaps.size()) {
            case 1:
                return bitmaps.get(0);
            case 2:
            case 3:
            case 4: {
                // Two to four images use a 2x2 grid of 150-pixel cells over a solid background
                // colour, which shows through unused cells.
                int cellWidth = gridSize / 2;
                int cellHeight = gridSize / 2;
                Bitmap finalBitmap = Bitmap.createBitmap(gridSize, gridSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(finalBitmap);
                canvas.drawColor(0xffe1e2e3);

                for (int i = 0; i < bitmaps.size(); i++) { // 最多显示9个
                    Bitmap bitmap = bitmaps.get(i);
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.postScale(cellWidth * 1.0f / width, cellHeight * 1.0f / height);
                    Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    // Two images sit side by side and are centred vertically: both get y = (300 -
                    // 150) / 2 = 75, with x = 0 and 150.
                    if (bitmaps.size() == 2) {
                        canvas.drawBitmap(scaleBitmap, (i % 2) * cellWidth, ((gridSize - cellHeight) / 2) + (i / 2) * cellHeight, null);
                    } else if (bitmaps.size() == 3) {
                        // With three images, the first is centred on the top row at x = (300 -
                        // 150) / 2 = 75. i / 2 then puts the second at x = 0 and the third at x =
                        // 150 on the bottom row.
                        if (i == 0) {
                            canvas.drawBitmap(scaleBitmap, (gridSize - cellWidth) / 2, 0, null);
                        } else {
                            canvas.drawBitmap(scaleBitmap, (i / 2) * cellWidth, cellHeight, null);
                        }
                    } else {
                        // Four images fill the grid row by row: i % 2 picks the column and i / 2
                        // the row.
                        canvas.drawBitmap(scaleBitmap, (i % 2) * cellWidth, (i / 2) * cellHeight, null);
                    }
                }

                canvas.save();
                canvas.restore();
                return finalBitmap;
            }
            // Five and six images use 100-pixel cells in two rows. The rows are shifted down by
            // half a cell (50) so the block is centred vertically.
            case 5:
                //第一行2张图全拼
            case 6: {
                int cellWidth = gridSize / 3;
                int cellHeight = gridSize / 3;
                Bitmap finalBitmap = Bitmap.createBitmap(gridSize, gridSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(finalBitmap);
                canvas.drawColor(0xffe1e2e3);

                for (int i = 0; i < bitmaps.size(); i++) { // 最多显示9个
                    Bitmap bitmap = bitmaps.get(i);
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.postScale(cellWidth * 1.0f / width, cellHeight * 1.0f / height);
                    Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    if (bitmaps.size() == 5) {
                        // With five, the first two are centred on the top row at x = 50 and 150.
                        // (i + 1) % 3 maps i = 2, 3, 4 to columns 0, 1, 2 of the second row at y =
                        // 150.
                        if (i < 2) {
                            canvas.drawBitmap(scaleBitmap, (cellWidth / 2) + i * cellWidth, (cellHeight / 2), null);
                        } else {
                            canvas.drawBitmap(scaleBitmap, ((i + 1) % 3) * cellWidth, (cellHeight / 2) + cellHeight, null);
                        }
                    } else {
                        // Six images form two full rows of three, at y = 50 and 150.
                        canvas.drawBitmap(scaleBitmap, (i % 3) * cellWidth, (cellHeight / 2) + (i / 3) * cellHeight, null);
                    }
                }

                canvas.save();
                canvas.restore();
                return finalBitmap;
            }
            // Seven and eight images fill three rows of 100-pixel cells with no vertical offset;
            // only the top row is partial.
            case 7:
                //第一行一张图全拼
            case 8: {
                int cellWidth = gridSize / 3;
                int cellHeight = gridSize / 3;
                Bitmap finalBitmap = Bitmap.createBitmap(gridSize, gridSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(finalBitmap);
                canvas.drawColor(0xffe1e2e3);

                for (int i = 0; i < bitmaps.size(); i++) { // 最多显示9个
                    Bitmap bitmap = bitmaps.get(i);
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.postScale(cellWidth * 1.0f / width, cellHeight * 1.0f / height);
                    Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    if (bitmaps.size() == 7) {
                        // With seven, image 0 is centred alone at x = 100. Adding 2 to i sends i =
                        // 1..3 to row 1 and i = 4..6 to row 2, with (i + 2) % 3 giving columns 0,
                        // 1, 2.
                        if (i == 0) {
                            canvas.drawBitmap(scaleBitmap, cellWidth, 0, null);
                        } else {
                            canvas.drawBitmap(scaleBitmap, ((i + 2) % 3) * cellWidth, ((i + 2) / 3) * cellHeight, null);
                        }
                    } else {
                        // With eight, the first two are centred on the top row at x = 50 and 150.
                        // Adding 1 to i puts i = 2..4 in row 1 and i = 5..7 in row 2.
                        if (i < 2) {
                            canvas.drawBitmap(scaleBitmap, (cellWidth / 2) + i * cellWidth, 0, null);
                        } else {
                            canvas.drawBitmap(scaleBitmap, ((i + 1) % 3) * cellWidth, ((i + 1) / 3) * cellHeight, null);
                        }
                    }
                }

                canvas.save();
                canvas.restore();
                return finalBitmap;
            }
            // Nine images cover the whole canvas (3 x 100 = 300), so no background colour is
            // drawn.
            case 9: {
                int cellWidth = gridSize / 3;
                int cellHeight = gridSize / 3;
                Bitmap finalBitmap = Bitmap.createBitmap(gridSize, gridSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(finalBitmap);

                for (int i = 0; i < bitmaps.size(); i++) { // 最多显示9个
                    Bitmap bitmap = bitmaps.get(i);
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.postScale(cellWidth * 1.0f / width, cellHeight * 1.0f / height);
                    Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    canvas.drawBitmap(scaleBitmap, (i % 3) * cellWidth, (i / 3) * cellHeight, null);
                }
                canvas.save();
                canvas.restore();
                return finalBitmap;
            }
            // Reached only when there are more than nine images, so get(i) for i < 9 stays in
            // range. Only the first nine are drawn; the rest are ignored.
            default: {
                int cellWidth = gridSize / 3;
                int cellHeight = gridSize / 3;
                Bitmap finalBitmap = Bitmap.createBitmap(gridSize, gridSize, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(finalBitmap);
                for (int i = 0; i < 9; i++) { // 最多显示9个
                    Bitmap bitmap = bitmaps.get(i);
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.postScale(cellWidth * 1.0f / width, cellHeight * 1.0f / height);
                    Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    canvas.drawBitmap(scaleBitmap, (i % 3) * cellWidth, (i / 3) * cellHeight, null);
                }
                canvas.save();
                canvas.restore();
                return finalBitmap;
            }
        }
    }

    /**
     * Receives the collage on the main thread, or null when nothing loaded.
     */
    public interface OnImageReadyListener {
        void onReady(Bitmap bitmap);
    }

    private interface OnBitmapsLoadedListener {
        void onLoaded(List<Bitmap> bitmapList);
    }
}
