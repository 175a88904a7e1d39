package com.ixdelix.app.widget;

import android.app.Activity;
import android.view.View;

import com.ixdelix.app.R;

/**
 * The screen's title bar (common_tittle_bar): its back arrow gets the listener once the content is set.
 */
public class NavBarHelper {

    public static void setOnBackClickListener(final Activity activity, final View.OnClickListener listener) {
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                View back = activity.findViewById(R.id.tittle_bar_left_image);
                if (back != null) {
                    back.setOnClickListener(listener);
                }
            }
        });
    }
}
