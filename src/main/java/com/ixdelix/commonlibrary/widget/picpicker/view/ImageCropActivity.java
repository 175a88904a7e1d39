/*
 * Lets the user crop one image file to a fixed aspect ratio and saves the result as a JPEG.
 * start() puts the path and the ratio into the intent, and onCreate reads them. initView then
 * decodes the image, downsampled to fit the GL texture limit and rotated upright from its EXIF
 * data, into the CropImageView. Tapping done writes the cropped bitmap to a new file, sets
 * RESULT_OK with that file's path if compression succeeds, and finishes.
 */
package com.ixdelix.commonlibrary.widget.picpicker.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixdelix.commonlibrary.R;
import com.ixdelix.commonlibrary.widget.picpicker.utils.ImageFileFactory;
import com.ixdelix.commonlibrary.widget.picpicker.utils.PickerFileUtils;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageCropActivity extends AppCompatActivity {

    private CropImageView cropImageView;
    private TextView doneText;
    private Toolbar toolbar;

    private Uri inputUri;
    private Uri outputUri;
    private int cropWidth,cropHeight;

    private final Handler handler = new Handler();

    /**
     * Falls back to 2048 when the query yields 0 and never returns more than 4096, so a reported
     * 8192 still gives 4096.
     */
    private int getMaxTextureSize() {
        // The OpenGL texture size is the maximum size that can be drawn in an ImageView
        int size = queryMaxTextureSize();
        if (size == 0) {
            return 2048;
        } else {
            return Math.min(size, 4096);
        }
    }

    private int queryMaxTextureSize() {
        int[] maxSize = new int[1];
        // Reads GL_MAX_TEXTURE_SIZE into the one-element array; if nothing is written, the array's
        // initial 0 is returned.
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxSize, 0);
        return maxSize[0];
    }

    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.common_ic_back);

        doneText = findViewById(R.id.done_text);

        cropImageView = findViewById(R.id.cropImageView);
        cropImageView.setHandleSizeInDp(10);

        // The aspect ratio comes from the intent extras and defaults to 1:1.
        cropImageView.setCustomRatio(cropWidth, cropHeight);

        File file = PickerFileUtils.getFileFromUri(this, getContentResolver(), inputUri);
        // The rotation read from the file's EXIF data is applied below, so the image shows upright
        // in the cropper.
        int rotation = PickerFileUtils.getExifRotation(file);

        Bitmap bitmap;

        InputStream inputStream = null;
        try {
            // A bounds-only pass runs first. The image is then decoded from a new stream, because
            // calculateInSampleSize has already read and closed its own.
            int sampleSize = calculateInSampleSize(inputUri);
            inputStream = getContentResolver().openInputStream(inputUri);
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            if (bitmap != null) {
                // The % 360 turns a turn past a full circle into its remainder, e.g. 450 becomes
                // 90.
                Matrix matrix = getRotateMatrix(bitmap, rotation % 360);
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                // The filtered copy built with the rotation matrix replaces the decoded bitmap.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
                cropImageView.setImageBitmap(bitmap);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError error) {
            // On out-of-memory the cropper is left without an image.
            error.printStackTrace();
        } finally {
            PickerFileUtils.closeQuietly(inputStream);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity_image_crop);

        String path=getIntent().getStringExtra("extraPath");
        // These keys end in a space and must match the ones start() writes character for
        // character; a missing extra gives 1.
        cropWidth = getIntent().getIntExtra("extra_crop_width ", 1);
        cropHeight = getIntent().getIntExtra("extra_crop_height ", 1);

        inputUri = Uri.fromFile(new File(path));
        initView();
        setListeners();
    }

    public void setListeners() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        doneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress dialog cannot be cancelled. Saving runs on the main thread inside
                // this click handler, so the dialog is dismissed right after it.
                final ProgressDialog dialog = ProgressDialog.show(ImageCropActivity.this, null, getString(R.string.common_save_ing), true, false);
                // Each tap on done creates a new output file.
                outputUri = Uri.fromFile(ImageFileFactory.createCropImageFile(ImageCropActivity.this));


                saveBitmap(cropImageView.getCroppedBitmap());
                dialog.dismiss();
            }
        });
    }

    public static void start(Activity activity, String path, int cropWidth, int cropHeight) {
        Intent intent = new Intent(activity, ImageCropActivity.class);
        intent.putExtra("extraPath", path);
        intent.putExtra("extra_crop_width ", cropWidth);
        intent.putExtra("extra_crop_height ", cropHeight);
        // The caller's onActivityResult must match request code 69; a successful crop carries its
        // file path under "outputPath".
        activity.startActivityForResult(intent, 69);
    }

    /**
     * Rotates around the bitmap's centre by moving the centre to the origin, rotating, and moving
     * it back. A null bitmap or an angle of 0 yields the identity matrix.
     */
    public Matrix getRotateMatrix(Bitmap bitmap, int angle) {
        Matrix matrix = new Matrix();
        if (bitmap != null && angle != 0) {
            matrix.preTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
            matrix.postRotate(angle);
            matrix.postTranslate(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        }
        return matrix;
    }

    /**
     * Doubles the sample size until both image sides fit within the max texture size
     *
     * @param inputUri image to measure
     * @return inSampleSize
     */
    private int calculateInSampleSize(Uri inputUri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream is = null;
        try {
            is = getContentResolver().openInputStream(inputUri);
            BitmapFactory.decodeStream(is, null, options); // Just get image size
        } finally {
            PickerFileUtils.closeQuietly(is);
        }

        int maxSize = getMaxTextureSize();
        int inSampleSize = 1;
        // Doubles the sample size until both sides fit, using integer division. For 6000x4000 with
        // a 4096 limit, 6000/1 is too big, so the size becomes 2; 3000 and 2000 fit, and 2 is
        // returned. If the bounds can't be read, the sizes are not positive and the result is 1.
        while (options.outHeight / inSampleSize > maxSize || options.outWidth / inSampleSize > maxSize) {
            inSampleSize = inSampleSize << 1;
        }
        return inSampleSize;
    }

    private void saveBitmap(final Bitmap bitmap) {
        if (outputUri != null) {
            OutputStream os = null;
            try {
                os = getContentResolver().openOutputStream(outputUri);
                if (os != null && bitmap != null) {
                    // JPEG quality is 70. RESULT_OK is set only when compression reports success;
                    // otherwise the activity finishes with the default result.
                    if (bitmap.compress(Bitmap.CompressFormat.JPEG, 70, os)) {
                        setResult(RESULT_OK, new Intent().putExtra("outputPath", outputUri.getPath()));
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                PickerFileUtils.closeQuietly(os);
            }
        }
        // Recycling is posted to the handler, so it runs after this call, and finish(), have
        // returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        });
        // The activity finishes whether or not saving worked.
        finish();
    }
}
