/*
 * Abstract vertical layout that inflates a shared layout into itself and appends the subclass's
 * content group after it, sized MATCH_PARENT in both directions.
 */
package com.weather.app.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class FlexibleLayout extends LinearLayout {

    private ViewGroup contentLayout;

    public FlexibleLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setClipToPadding(true);
        setFitsSystemWindows(true);
        inflate(context, R.layout.layout_all, this);
        // Called from the superclass constructor, before the subclass's own field initializers
        // run.
        contentLayout = createContentLayout();
        contentLayout.findViewWithTag("title");
        addView(contentLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        String str = String.valueOf(contentLayout.getChildCount());
    }
    public abstract ViewGroup createContentLayout();
}
