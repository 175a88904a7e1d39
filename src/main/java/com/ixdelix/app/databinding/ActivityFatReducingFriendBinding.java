/*
 * Declares the view holder for a friend-list screen with pull-to-refresh. The constructor keeps
 * six views as public fields. A single bindable FatReducingViewModel supplies everything the
 * subclass binds: view visibility, the tip text and a button click. The getter returns whatever
 * the subclass setter last stored, which is null before that.
 */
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
    public final LinearLayout hasFreightDataShowContainer;

    @NonNull
    public final RecyclerView hasFriendDataShowRv;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final LinearLayout llFragment;

    @NonNull
    public final SwipeRefreshLayout refresh;

    /**
     * May be null, and the subclass then binds the empty state described in its binding pass.
     */
    @Bindable
    protected FatReducingViewModel viewModel;

    /**
     * _localFieldCount is the number of LiveData slots the subclass observes; it passes 3.
     */
    protected ActivityFatReducingFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView countText, LinearLayout hasFreightDataShowContainer, RecyclerView hasFriendDataShowRv
        , TextView messageText, LinearLayout llFragment, LinearLayout secondaryLayout
        , SwipeRefreshLayout refresh, View unboundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.hasFreightDataShowContainer = hasFreightDataShowContainer;
        this.hasFriendDataShowRv = hasFriendDataShowRv;
        this.messageText = messageText;
        this.llFragment = llFragment;
        this.refresh = refresh;
    }

    /**
     * The subclass marks the view-model bit dirty and requests a rebind.
     */
    public abstract void setViewModel(@Nullable FatReducingViewModel viewModel);

  @Nullable
  public FatReducingViewModel getViewModel() {
    return viewModel;
  }
}
