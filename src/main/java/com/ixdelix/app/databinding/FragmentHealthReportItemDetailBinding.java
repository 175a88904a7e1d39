package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class FragmentHealthReportItemDetailBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager viewPager;

    protected FragmentHealthReportItemDetailBinding(Object bindingComponent, View root, int localFieldCount
        , ViewPager viewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
    }
}
