/*
 * Abstract binding for the diary footer include: it keeps the root ConstraintLayout and the bean,
 * and parent bindings feed the bean in through setRecommend during their own executeBindings.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean;

public abstract class CommunityRecyclerItemRecommendLayoutDiaryFootBinding extends ViewDataBinding {

    @Bindable
    protected HomeRecommendBean mRecommend;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    protected CommunityRecyclerItemRecommendLayoutDiaryFootBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , top.dratavan.flowlayout.FlowLayout flLabels
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    /**
     * Called by parent bindings with their own, possibly null, bean before they call
     * executeBindingsOn for this binding.
     */
    public abstract void setRecommend(@Nullable HomeRecommendBean Recommend);
}
