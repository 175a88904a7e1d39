/*
 * Callback that hands a clicked View back to its owner.
 */
package com.ixdelix.peripheral.wristbandmodule.baseview;

import android.view.View;

public interface ViewCallback {
    void onViewClicked(View view);
}
