/*
 * Declares the binding contract for a slimming diary item. It has a root ConstraintLayout, an
 * inner ConstraintLayout with eight TextViews, and two included bindings, a diary first-part
 * binding and a diary foot binding. The subclass implements setRecommend to store the nullable
 * HomeRecommendBean that the layout expressions read.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean;

public abstract class CommunityRecyclerItemRecommendDiarySlimBinding extends ViewDataBinding {
    /**
     * Typed as the diary foot binding. It and partOne are the two nested bindings of this item.
     */
    @NonNull
    public final CommunityRecyclerItemRecommendLayoutDiaryFootBinding headerBinding;

    @NonNull
    public final CommunityRecyclerItemRecommendDiaryPart1Binding partOne;

    @NonNull
    public final ConstraintLayout flSlim;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView tvFatPercent;

    @NonNull
    public final TextView tvReduceFatDesc;

    @NonNull
    public final TextView tvReduceWeightDesc;

    @NonNull
    public final TextView tvCurrentPercent;

    @NonNull
    public final TextView tvReduceFat;

    @NonNull
    public final TextView tvReduceWeight;

    @NonNull
    public final TextView tvCurrentWeight;

    @NonNull
    public final TextView tvWeight;

    /**
     * Marked bindable so its id in BR can be used for property-change notifications. It is set
     * through the abstract setRecommend.
     */
    @Bindable
    protected HomeRecommendBean mRecommend;

    protected CommunityRecyclerItemRecommendDiarySlimBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommunityRecyclerItemRecommendLayoutDiaryFootBinding headerBinding,
        CommunityRecyclerItemRecommendDiaryPart1Binding partOne,
        ConstraintLayout flSlim,
        ConstraintLayout rootLayout,
        TextView tvFatPercent,
        TextView tvReduceFatDesc,
        TextView tvReduceWeightDesc,
        TextView tvCurrentPercent,
        TextView tvReduceFat,
        TextView tvReduceWeight,
        TextView tvCurrentWeight,
        TextView tvWeight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        // Registering each included binding with this parent routes its rebind requests through
        // this binding. The layouts and TextViews stored after it are plain views and are not
        // registered.
        setContainedBinding(this.headerBinding);
        this.partOne = partOne;
        setContainedBinding(this.partOne);
        this.flSlim = flSlim;
        this.rootLayout = rootLayout;
        this.tvFatPercent = tvFatPercent;
        this.tvReduceFatDesc = tvReduceFatDesc;
        this.tvReduceWeightDesc = tvReduceWeightDesc;
        this.tvCurrentPercent = tvCurrentPercent;
        this.tvReduceFat = tvReduceFat;
        this.tvReduceWeight = tvReduceWeight;
        this.tvCurrentWeight = tvCurrentWeight;
        this.tvWeight = tvWeight;
    }

    public abstract void setRecommend(@Nullable HomeRecommendBean recommend);
}
