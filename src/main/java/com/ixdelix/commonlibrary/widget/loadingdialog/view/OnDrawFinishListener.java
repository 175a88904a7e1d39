/*
 * One-method callback interface that hands its implementer a View.
 */
package com.ixdelix.commonlibrary.widget.loadingdialog.view;

import android.view.View;

public interface OnDrawFinishListener {
    void onDrawFinish(View view);
}
