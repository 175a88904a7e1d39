package com.ixdelix.app.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

/**
 * The horizontal row {@link TabPageIndicator} puts its tabs in; styled by the theme attribute it is given
 * (R.attr.tabPageIndicatorContainerStyle), like ViewPagerIndicator's IcsLinearLayout.
 */
public class TabContainer extends LinearLayout {

    public TabContainer(Context context, int defStyleAttr) {
        super(context, null, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
