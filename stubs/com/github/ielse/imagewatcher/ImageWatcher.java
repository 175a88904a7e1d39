// Stand-in for ImageWatcher's ImageWatcher: a full-screen black layer showing one of a list of images, swiped to the next, tapped to close.
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {
    /** Loads the image at uri and reports it through the callback. */
    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    private final Loader loader;
    private final ImageView imageView;
    private final GestureDetector gestures;
    private List<Uri> uris = new ArrayList<>();
    private int index;

    public ImageWatcher(Context context, Loader loader) {
        super(context);
        this.loader = loader;
        setBackgroundColor(Color.BLACK);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Closes at once; the library animates the image back to the thumbnail it was
                // opened from.
                dismiss();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                showIndex(index + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    public void show(List<Uri> uriList, int position) {
        uris = uriList == null ? new ArrayList<>() : uriList;
        setVisibility(VISIBLE);
        showIndex(position);
    }

    private void showIndex(int position) {
        if (position < 0 || position >= uris.size()) return;
        index = position;
        loader.load(getContext(), uris.get(position), new LoadCallback() {
            @Override
            public void onResourceReady(Drawable resource) {
                if (index == position) imageView.setImageDrawable(resource);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                if (index == position) imageView.setImageDrawable(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (index == position) imageView.setImageDrawable(errorDrawable);
            }
        });
    }

    boolean isShowing() {
        return getVisibility() == VISIBLE && getParent() != null;
    }

    public void dismiss() {
        setVisibility(GONE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }
}
