/*
 * Drives a button through a countdown. Each tick disables the button, shows the whole seconds left
 * and sets one background. At the end it becomes clickable again with empty text and a different
 * background.
 */
package com.ixdelix.app.util;

import android.widget.Button;

import com.ixdelix.app.R;

public class ButtonCountDownTimer extends TickCountDownTimer {
    Button button;

    public ButtonCountDownTimer(Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUtilFinished) {
        button.setClickable(false);
        // Integer division truncates, so 4999 ms left shows "4".
        button.setText((millisUtilFinished / 1000) + "");
        button.setBackgroundResource(R.drawable.square_15dp_b9c1f);

    }

    @Override
    public void onFinish() {
        button.setClickable(true);
        button.setText("");
        button.setBackgroundResource(R.drawable.square_2dp_5e66ef);
    }
}
