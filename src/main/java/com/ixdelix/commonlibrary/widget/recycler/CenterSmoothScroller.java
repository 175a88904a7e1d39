/*
 * A LinearSmoothScroller that ends with the target view centred in the visible box:
 * calculateDtToFit returns the box centre minus the view centre and ignores snapPreference.
 */
package com.ixdelix.commonlibrary.widget.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class CenterSmoothScroller extends LinearSmoothScroller {

    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
    }

    public CenterSmoothScroller(Context context) {
        super(context);
    }
}
