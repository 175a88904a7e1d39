/*
 * Abstract binding for the discover screen layout that exposes the frame container and the tab
 * strip as non-null fields; the divider view is accepted by the constructor but not kept in any
 * field.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;

public abstract class CommunityDiscoverFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final CommonTabLayout tabLayout;
    protected CommunityDiscoverFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, CommonTabLayout tabLayout, View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tabLayout = tabLayout;
    }
}
