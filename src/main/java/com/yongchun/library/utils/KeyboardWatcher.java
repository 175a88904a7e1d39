/*
 * Detects the soft keyboard from layout passes. It registers itself on the root view's
 * ViewTreeObserver in the constructor. On each global layout it compares the window's visible
 * bottom with the root height and tells every listener only when the shown/hidden state flips.
 */
package com.yongchun.library.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听软键盘弹出与收起：根视图可见高度减少超过其 1/4 视为弹出
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnKeyboardListener {
        /** 软键盘收起 */
        void scrollToInput();

        /** 软键盘弹出，keyboardHeight 为其高度 */
        void onKeyboardConfirm(int keyboardHeight);
    }

    private final View rootView;
    private final List<OnKeyboardListener> listeners = new ArrayList<>();
    /**
     * The last state reported; it starts false, so a keyboard that is already hidden produces no
     * first callback.
     */
    private boolean shown;

    public KeyboardWatcher(View rootView) {
        this.rootView = rootView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addListener(OnKeyboardListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnKeyboardListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = rootView.getRootView().getHeight();
        // Example: root height 2000, visible bottom 1200 gives 800 > 500, so shown; a visible
        // bottom of 1900 gives 100, so a system bar is not taken for a keyboard.
        int keyboardHeight = rootHeight - visible.bottom;
        boolean nowShown = keyboardHeight > rootHeight / 4;
        // Layout passes are frequent; this keeps it to one callback per transition.
        if (nowShown == shown) {
            return;
        }
        shown = nowShown;
        // A copy is iterated, so a listener may add or remove listeners inside its callback
        // without a ConcurrentModificationException.
        for (OnKeyboardListener listener : new ArrayList<>(listeners)) {
            if (nowShown) {
                listener.onKeyboardConfirm(keyboardHeight);
            } else {
                listener.scrollToInput();
            }
        }
    }
}
