/*
 * On every touch dispatch, finds the nearest ViewPager ancestor and asks it not to intercept, so
 * drags inside the list scroll the list instead of changing pages.
 */
package com.ixdelix.commonlibrary.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

/**
 * 解决viewpager中的recyclerview无法滚动问题.
 */
class NoViewpagerScrollRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {}

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        var p: ViewParent? = parent
        while (p != null) {
            if (p is ViewPager) {
                break
            }
            p = p.parent
        }
        // Repeated for each event because ViewGroup clears the disallow flag when a new gesture
        // starts; with no ViewPager ancestor, p is null and nothing is requested.
        p?.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
