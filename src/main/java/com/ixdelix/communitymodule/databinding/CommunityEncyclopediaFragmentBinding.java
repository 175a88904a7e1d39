/*
 * Abstract binding for the encyclopedia screen that holds the refresh, scroll, recycler, flipper,
 * dot and title bar views, the nested header binding and the view model variable. The subclass
 * implements setViewModel, and getViewModel just returns the last model stored there, which may be
 * null.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixdelix.communitymodule.ui.fragment.encyclopediaFragment.EncyclopediaViewModel;
import com.dratavan.android.lib.widget.ShadowFrameLayout;

public abstract class CommunityEncyclopediaFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout encyclopediaContainer;
    @NonNull
    public final LinearLayout dotContainer;
    @NonNull
    public final ViewFlipper encyclopediaVf;
    @NonNull
    public final RecyclerView flowHot;
    @NonNull
    public final CommunityItemHeaderBinding itemHeader;
    @NonNull
    public final RecyclerView functionRecycler;
    @NonNull
    public final SwipeRefreshLayout refresh;
    @NonNull
    public final NestedScrollView scrollview;
    @NonNull
    public final ShadowFrameLayout titleBar;
    /**
     * Written by the subclass's setViewModel, which also marks bindings dirty and requests a
     * rebind; assigning the field directly would skip both.
     */
    @Bindable
    protected EncyclopediaViewModel mViewModel;
    protected CommunityEncyclopediaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout encyclopediaContainer, LinearLayout dotContainer,
        ViewFlipper encyclopediaViewFlipper, RecyclerView hotFlowLayout, CommunityItemHeaderBinding itemHeader,
        RecyclerView functionRecycler, SwipeRefreshLayout refresh, NestedScrollView scrollview,
        ShadowFrameLayout sflTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.encyclopediaContainer = encyclopediaContainer;
        this.dotContainer = dotContainer;
        // Parameter names differ from the field names: the flipper is stored as encyclopediaVf and
        // the hot list as flowHot.
        this.encyclopediaVf = encyclopediaViewFlipper;
        this.flowHot = hotFlowLayout;
        this.itemHeader = itemHeader;
        // Registers the included header as a contained binding so its rebinds are driven through
        // this binding.
        setContainedBinding(this.itemHeader);
        this.functionRecycler = functionRecycler;
        this.refresh = refresh;
        this.scrollview = scrollview;
        this.titleBar = sflTitleBar;
    }
    public abstract void setViewModel(@Nullable EncyclopediaViewModel viewModel);

    @Nullable
    public EncyclopediaViewModel getViewModel() {
        return mViewModel;
    }
}
