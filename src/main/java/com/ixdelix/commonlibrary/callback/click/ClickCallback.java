/*
 * Forwards every click to one listener along with an id fixed at construction, so a single
 * listener can serve many views and tell them apart by that id.
 */
package com.ixdelix.commonlibrary.callback.click;

import android.view.View;

/**
 * 布局绑定里的点击回调：把点击连同来源编号交给绑定类
 */
public final class ClickCallback implements View.OnClickListener {
    private final ClickCallbackListener listener;
    private final int sourceId;

    public ClickCallback(ClickCallbackListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onDialogClick(sourceId, view);
    }

    public interface ClickCallbackListener {
        void onDialogClick(int sourceId, View view);
    }
}
