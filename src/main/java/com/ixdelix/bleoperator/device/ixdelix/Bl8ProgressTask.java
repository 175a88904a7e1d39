/*
 * Advances the owner's progress by one per tick, posts each value as code 9, and cancels itself on
 * reaching 100.
 */
package com.ixdelix.bleoperator.device.ixdelix;

import java.util.TimerTask;

class Bl8ProgressTask extends TimerTask {

    final Bl8MeasureDevice owner;

    Bl8ProgressTask(Bl8MeasureDevice owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        int progress = owner.progress;
        progress = progress + 1;

        if (progress < 100) {
            // Steps 33 and 66 are neither stored nor posted, so the count holds at 32 or 65 until
            // the device reports a higher progress value.
            if (progress == 33 || progress == 66) return;
            owner.sendMessage(9, owner.updateProgress(progress));
        } else {
            cancel();// 停止定时器
        }
    }
}
