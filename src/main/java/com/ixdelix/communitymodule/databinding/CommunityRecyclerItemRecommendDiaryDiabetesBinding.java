/*
 * Binds a HomeRecommendBean to a diary item made of an included header layout and three rounded
 * images, each loaded from one of the bean's image URLs and passed to setViewGone by whether that
 * URL is null. Setters record changes as bits in mDirtyFlags and request a rebind. executeBindings
 * later snapshots and clears those bits, updates the views only when the bean or a full
 * invalidation is flagged, and then runs the header's pending bindings in the same pass. The
 * header binding is observed as local field 0, so its changes also mark this binding dirty.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean;

public abstract class CommunityRecyclerItemRecommendDiaryDiabetesBinding extends ViewDataBinding {
    @NonNull
    public final CommunityRecyclerItemRecommendLayoutDiaryFootBinding footer;

    @NonNull
    public final CommunityRecyclerItemRecommendDiaryPart1Binding partOne;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ConstraintLayout rootLayout;

    @Bindable
    protected HomeRecommendBean mRecommend;

    protected CommunityRecyclerItemRecommendDiaryDiabetesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommunityRecyclerItemRecommendLayoutDiaryFootBinding footer,
        CommunityRecyclerItemRecommendDiaryPart1Binding partOne,
        RecyclerView list,
        ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footer = footer;
        // Registers the included binding with this parent so that the child's rebind requests go
        // through this binding. The same is done for partOne below but not for the plain views.
        setContainedBinding(this.footer);
        this.partOne = partOne;
        setContainedBinding(this.partOne);
        this.list = list;
        this.rootLayout = rootLayout;
    }

    public abstract void setRecommend(@Nullable HomeRecommendBean recommend);
}
