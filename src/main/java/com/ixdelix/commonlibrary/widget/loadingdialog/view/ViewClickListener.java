/*
 * Single-method callback that receives the View which was clicked.
 */
package com.ixdelix.commonlibrary.widget.loadingdialog.view;

import android.view.View;

public interface ViewClickListener {
    void onClick(View v);
}
