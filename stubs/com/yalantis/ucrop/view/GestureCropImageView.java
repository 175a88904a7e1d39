// Stand-in for uCrop's GestureCropImageView: shows an image from a Uri filling the view, moved by dragging, scaled by pinching and turned by postRotate.
package com.yalantis.ucrop.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.InputStream;

/**
 * Unlike uCrop, whose view holds the image over a crop rectangle that the overlay sets, this one
 * wraps the image to its whole area. It turns the image only through postRotate, with no rotation
 * gesture or double-tap zoom. It also decodes the Uri on the calling thread rather than in a
 * background task.
 */
public class GestureCropImageView extends AppCompatImageView {
    private int maxBitmapSize;
    private float maxScaleMultiplier = 10f;
    private long wrapAnimDuration = 500;
    private int maxResultImageSizeX;
    private int maxResultImageSizeY;
    private Uri outputUri;
    private float currentAngle;
    private float lastX;
    private float lastY;
    private final Matrix imageMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = currentScale();
                float max = minScale() * maxScaleMultiplier;
                if (scale * factor > max) factor = max / scale;
                imageMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(imageMatrix);
                return true;
            }
        });
    }

    /** Largest side, in pixels, of the decoded image; 0 leaves it to the screen size. */
    public void setMaxBitmapSize(int size) {
        maxBitmapSize = size;
    }

    public void setMaxScaleMultiplier(float multiplier) {
        maxScaleMultiplier = multiplier;
    }

    public void setImageToWrapCropBoundsAnimDuration(long duration) {
        wrapAnimDuration = duration;
    }

    /** The callers never ask this view to crop: the output Uri and these result limits are only kept. */
    public void setMaxResultImageSizeX(int size) {
        maxResultImageSizeX = size;
    }

    public void setMaxResultImageSizeY(int size) {
        maxResultImageSizeY = size;
    }

    public void setImageUri(Uri imageUri, Uri outputUri) throws Exception {
        this.outputUri = outputUri;
        int limit = maxBitmapSize > 0 ? maxBitmapSize : Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels) * 2;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > limit) options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        try (InputStream in = getContext().getContentResolver().openInputStream(imageUri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // A Uri that gives no bitmap throws here at once; uCrop instead reports a failed load to
        // its transform listener.
        if (bitmap == null) throw new IllegalArgumentException("No image at " + imageUri);
        setImageBitmap(bitmap);
        currentAngle = 0;
        imageMatrix.reset();
        if (getWidth() > 0) wrap(false);
    }

    public float getCurrentAngle() {
        return currentAngle;
    }

    public void postRotate(float deltaAngle) {
        imageMatrix.postRotate(deltaAngle, getWidth() / 2f, getHeight() / 2f);
        currentAngle += deltaAngle;
        setImageMatrix(imageMatrix);
    }

    /** Moves and scales the image, animated, until it covers the whole view again. */
    public void setImageToWrapCropBounds() {
        wrap(true);
    }

    private RectF imageBounds() {
        RectF bounds = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        imageMatrix.mapRect(bounds);
        return bounds;
    }

    private float currentScale() {
        float[] values = new float[9];
        imageMatrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    private float minScale() {
        if (getDrawable() == null || getWidth() == 0) return 1f;
        return Math.max(getWidth() / (float) getDrawable().getIntrinsicWidth(), getHeight() / (float) getDrawable().getIntrinsicHeight());
    }

    private void wrap(boolean animate) {
        if (getDrawable() == null || getWidth() == 0) return;
        RectF bounds = imageBounds();
        float scale = Math.max(1f, Math.max(getWidth() / bounds.width(), getHeight() / bounds.height()));
        Matrix target = new Matrix(imageMatrix);
        target.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        RectF scaled = new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight());
        target.mapRect(scaled);
        float dx = scaled.left > 0 ? -scaled.left : scaled.right < getWidth() ? getWidth() - scaled.right : 0;
        float dy = scaled.top > 0 ? -scaled.top : scaled.bottom < getHeight() ? getHeight() - scaled.bottom : 0;
        target.postTranslate(dx, dy);
        if (!animate || wrapAnimDuration <= 0) {
            imageMatrix.set(target);
            setImageMatrix(imageMatrix);
            return;
        }
        float[] from = new float[9];
        float[] to = new float[9];
        imageMatrix.getValues(from);
        target.getValues(to);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(wrapAnimDuration);
        animator.addUpdateListener(animation -> {
            float f = (float) animation.getAnimatedValue();
            float[] now = new float[9];
            for (int i = 0; i < 9; i++) now[i] = from[i] + (to[i] - from[i]) * f;
            imageMatrix.setValues(now);
            setImageMatrix(imageMatrix);
        });
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        wrap(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    imageMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(imageMatrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setImageToWrapCropBounds();
                return true;
            default:
                return true;
        }
    }
}
