/*
 * A FrameLayout that watches global layout passes while attached and reports keyboard changes to
 * an optional listener. Each pass compares the window's visible bottom with the root view height.
 * The listener fires only when the shown flag flips, or when the height changes while the keyboard
 * is shown.
 */
package com.ixdelix.commonlibrary.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 能感知软键盘弹出与收起的布局：窗口可见区域比根视图矮出一截时，认为键盘已弹出，高度为矮出的部分
 */
public class KeyboardLayout extends FrameLayout {

    public interface KeyboardLayoutListener {
        void onKeyboardStateChanged(boolean showKeyboard, int keyboardHeight);
    }

    private KeyboardLayoutListener listener;
    private boolean keyboardShown;
    private int keyboardHeight;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        // This is the gap between the root's bottom and the visible bottom. A 2000-px root with a
        // visible bottom of 1200 gives 800.
        int height = getRootView().getHeight() - visible.bottom;
        // Gaps up to a quarter of the root height count as hidden. With a 2000-px root the cutoff
        // is 500, so the 800 gap counts as shown.
        boolean shown = height > getRootView().getHeight() / 4;
        if (shown != keyboardShown || (shown && height != keyboardHeight)) {
            keyboardShown = shown;
            // Height is stored and reported as 0 whenever the keyboard counts as hidden.
            keyboardHeight = shown ? height : 0;
            if (listener != null) {
                listener.onKeyboardStateChanged(keyboardShown, keyboardHeight);
            }
        }
    };

    public KeyboardLayout(Context context) {
        this(context, null);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardListener(KeyboardLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on attach and removed on detach, so no callbacks arrive while the layout is
        // detached.
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }
}
