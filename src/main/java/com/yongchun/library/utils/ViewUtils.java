/*
 * Sets a click listener only when the view is non-null, so absent views are skipped.
 */
package com.yongchun.library.utils;

import android.view.View;

public class ViewUtils {

    public static void bindClickListener(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
