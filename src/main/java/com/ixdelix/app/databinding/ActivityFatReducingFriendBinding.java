package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixdelix.app.app.slimcase.FatReducingViewModel;

public abstract class ActivityFatReducingFriendBinding extends ViewDataBinding {

    @NonNull
    public final TextView countText;

    @NonNull
    public final LinearLayout primaryLayout;

    @NonNull
    public final RecyclerView friendList;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @Bindable
    protected FatReducingViewModel viewModel;

    protected ActivityFatReducingFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView countText, LinearLayout primaryLayout, RecyclerView friendList
        , TextView messageText, LinearLayout footerLayout, LinearLayout secondaryLayout
        , SwipeRefreshLayout refreshLayout, View unboundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.primaryLayout = primaryLayout;
        this.friendList = friendList;
        this.messageText = messageText;
        this.footerLayout = footerLayout;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable FatReducingViewModel viewModel);

}
