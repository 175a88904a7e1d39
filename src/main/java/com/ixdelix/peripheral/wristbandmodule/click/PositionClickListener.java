/*
 * Adapts View.OnClickListener so a click also reports a position fixed at construction, letting
 * one listener per row tell the callback which row was clicked.
 */
package com.ixdelix.peripheral.wristbandmodule.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
   final OnPositionClickListener callback;
   final int position;

   public PositionClickListener(OnPositionClickListener listener, int position) {
      callback = listener;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      // The callback is stored without a null check, so a null listener fails here on the first
      // click.
      callback.onPositionClick(position, v);
   }

   public interface OnPositionClickListener {
      void onPositionClick(int position, View view);
   }
}
