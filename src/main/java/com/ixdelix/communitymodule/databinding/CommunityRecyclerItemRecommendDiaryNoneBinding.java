/*
 * Abstract binding for an item made of only the first-part and footer includes under a root
 * ConstraintLayout. It holds those references and the bean, while its implementation class does
 * the dirty tracking and binding.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean;

public abstract class CommunityRecyclerItemRecommendDiaryNoneBinding extends ViewDataBinding {

    @Bindable
    protected HomeRecommendBean mRecommend;

    @NonNull
    public final com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutDiaryFootBinding diaryFootBinding;
    @NonNull
    public final com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendDiaryPart1Binding part1Binding;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    protected CommunityRecyclerItemRecommendDiaryNoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutDiaryFootBinding diaryFootBinding
        , com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendDiaryPart1Binding part1Binding
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.diaryFootBinding = diaryFootBinding;
        // Registers each included binding with this parent so the two are linked. This must happen
        // after the field is assigned, since it takes the field's value.
        setContainedBinding(this.diaryFootBinding);
        this.part1Binding = part1Binding;
        setContainedBinding(this.part1Binding);
        this.rootLayout = rootLayout;
    }

}
