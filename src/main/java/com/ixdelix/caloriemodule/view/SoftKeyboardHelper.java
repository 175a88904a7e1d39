/*
 * Detects the soft keyboard showing and hiding by reading the height of the window's visible
 * display frame on every global layout pass of the activity's decor view. The first pass only
 * records a baseline. Later passes compare against it and report a drop or rise of more than 200
 * px as shown or hidden, passing the size of the change. attach builds a helper and sets its
 * listener, which is the only way to set one from outside.
 */
package com.ixdelix.caloriemodule.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyboardHelper {

    public interface KeyboardListener{
        void onKeyboardShown(int height);
        void onKeyboardHidden(int height);
    }

    private View decorView;
    private KeyboardListener listener;

    /**
     * Last visible frame height; 0 means it has not been measured yet.
     */
    int lastHeight;


    public SoftKeyboardHelper(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                System.out.println("" + height);
                if (lastHeight == 0)
                {
                    lastHeight = height;
                    return;
                }

                if (lastHeight == height)
                {
                    return;
                }
                // a change of more than 200 px in the visible height counts as the keyboard showing or hiding
                if (lastHeight - height > 200)
                {
                    if (listener != null )
                        listener.onKeyboardShown(lastHeight - height);
                    // The baseline moves only on a large change, so small steps add up. For
                    // example, 1800 then 1700 reports nothing and keeps 1800; a later 1500 reports
                    // shown with 300.
                    lastHeight = height;
                }
                else if (height - lastHeight > 200)
                {
                    if (listener != null)
                        listener.onKeyboardHidden(height - lastHeight);
                    lastHeight = height;
                }

            }
        });
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * No helper is returned; it stays referenced through the global layout listener its
     * constructor registered.
     */
    public static void attach(Activity activity, KeyboardListener listener)
    {
        SoftKeyboardHelper helper = new SoftKeyboardHelper(activity);
        helper.setListener(listener);
    }
}
