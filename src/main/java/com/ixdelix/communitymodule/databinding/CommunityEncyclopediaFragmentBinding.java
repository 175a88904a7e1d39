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
    public final ViewFlipper encyclopediaViewFlipper;
    @NonNull
    public final RecyclerView hotFlowLayout;
    @NonNull
    public final CommunityItemHeaderBinding itemHeader;
    @NonNull
    public final RecyclerView functionRecycler;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ShadowFrameLayout titleBar;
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
        this.encyclopediaViewFlipper = encyclopediaViewFlipper;
        this.hotFlowLayout = hotFlowLayout;
        this.itemHeader = itemHeader;
        setContainedBinding(this.itemHeader);
        this.functionRecycler = functionRecycler;
        this.refreshLayout = refresh;
        this.scrollView = scrollview;
        this.titleBar = sflTitleBar;
    }
    public abstract void setViewModel(@Nullable EncyclopediaViewModel viewModel);

}
