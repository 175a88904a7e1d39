/*
 * Declares the food recommendation layout's container, tab strip and pager for an implementation
 * subclass; it has no bindable variables.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixdelix.commonlibrary.widget.CustomSlidingTabLayout;
import com.dratavan.android.lib.widget.roundview.RoundLinearLayout;

/**
 * 糖尿病 首页 饮食推荐View
 */

public abstract class FragmentHomeModuleDiabetesFoodRecommendBinding extends ViewDataBinding {

    /**
     * Rounded container, taken from slot 2 by the subclass.
     */
    @NonNull
    public final RoundLinearLayout llContainer;

    @NonNull
    public final CustomSlidingTabLayout tabLayout;

    /**
     * Pager, taken from slot 4 by the subclass.
     */
    @NonNull
    public final ViewPager vpFoodList;

    /**
     * Stores the three views as given; the base class keeps the root and field count.
     */
    protected FragmentHomeModuleDiabetesFoodRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                             RoundLinearLayout llContainer, CustomSlidingTabLayout tabLayout,
                                                             TextView titleView, ViewPager vpFoodList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llContainer = llContainer;
        this.tabLayout = tabLayout;
        this.vpFoodList = vpFoodList;
    }
}
