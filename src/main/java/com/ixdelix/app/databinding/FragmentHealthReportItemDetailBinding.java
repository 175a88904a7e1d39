/*
 * Exposes the single ViewPager of a report detail layout as a public field that the subclass
 * constructor sets once.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class FragmentHealthReportItemDetailBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager page;

    protected FragmentHealthReportItemDetailBinding(Object bindingComponent, View root, int localFieldCount
        , ViewPager page
    ) {
        super(bindingComponent, root, localFieldCount);
        this.page = page;
    }
}
