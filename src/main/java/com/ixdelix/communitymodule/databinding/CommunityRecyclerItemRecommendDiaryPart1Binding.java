/*
 * Abstract binding for the shared first part of the diary items. It holds a nested header binding,
 * three rounded image views, a root layout and the bean. Parent bindings pass their bean in
 * through setRecommend, and the implementation binds it to these views.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean;

public abstract class CommunityRecyclerItemRecommendDiaryPart1Binding extends ViewDataBinding {

    /**
     * Filled by the implementation of setRecommend and read when its bindings run.
     */
    @Bindable
    protected HomeRecommendBean mRecommend;

    @NonNull
    public final com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalHeaderBinding headerBinding;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivDiaryImg1;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivDiaryImg2;
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView ivDiaryImg3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rvItemRecommendPart1;

    protected CommunityRecyclerItemRecommendDiaryPart1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalHeaderBinding headerBinding
        , com.makeramen.roundedimageview.RoundedImageView ivDiaryImg1
        , com.makeramen.roundedimageview.RoundedImageView ivDiaryImg2
        , com.makeramen.roundedimageview.RoundedImageView ivDiaryImg3
        , androidx.constraintlayout.widget.ConstraintLayout rvItemRecommendPart1
        , android.widget.TextView tvCommentCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        // Only the header is a nested binding, so it is the only one registered as contained; the
        // image views and root layout are plain view references.
        setContainedBinding(this.headerBinding);
        this.ivDiaryImg1 = ivDiaryImg1;
        this.ivDiaryImg2 = ivDiaryImg2;
        this.ivDiaryImg3 = ivDiaryImg3;
        this.rvItemRecommendPart1 = rvItemRecommendPart1;
    }

    /**
     * Parent bindings call this inside their executeBindings to hand down the same bean they hold,
     * then call executeBindingsOn for this binding.
     */
    public abstract void setRecommend(@Nullable HomeRecommendBean Recommend);
}
