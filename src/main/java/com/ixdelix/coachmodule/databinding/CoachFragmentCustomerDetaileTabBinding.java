/*
 * Declares the three views of a tab layout, namely the container, the sliding tab strip and the
 * view pager. They are public fields assigned once by the constructor from views that a subclass
 * locates.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixdelix.commonlibrary.widget.CustomSlidingTabLayout;

public abstract class CoachFragmentCustomerDetaileTabBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final CustomSlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    protected CoachFragmentCustomerDetaileTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, CustomSlidingTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
