/*
 * Abstract binding for the lose-weight star layout that keeps only the app bar and the top title
 * list as fields; the consult text view and the content frame passed to the constructor are not
 * stored.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.communitymodule.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class CommunityFragmentLoseWeightStarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appTitle;
    @NonNull
    public final RecyclerView topTitleList;
    protected CommunityFragmentLoseWeightStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appTitle, TextView communityLossWeightConsultImmediately,
        FrameLayout content, RecyclerView topTitleRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appTitle = appTitle;
        this.topTitleList = topTitleRv;
    }
    /**
     * Binds a view that is already inflated, using the default binding component.
     */
    public static CommunityFragmentLoseWeightStarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CommunityFragmentLoseWeightStarBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The generic bind is resolved by this layout id, and its result is cast to this binding
        // type.
        return (CommunityFragmentLoseWeightStarBinding)bind(component, view, R.layout.community_fragment_lose_weight_star);
    }
}
