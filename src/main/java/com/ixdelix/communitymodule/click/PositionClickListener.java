/*
 * Adapts a position-aware handler to a plain view click listener: each instance stores one fixed
 * position and, on every click, passes that position and the clicked view to the handler.
 */
package com.ixdelix.communitymodule.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final ItemClickHandler handler;
    final int position;

    public PositionClickListener(ItemClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        handler.onItemClick(position, view);
    }

    /** Receives clicks together with the position this listener was created for. */
    public interface ItemClickHandler {
        void onItemClick(int position, View view);
    }
}
