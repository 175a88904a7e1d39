/*
 * Declares the binding for a knowledge item with three picture slots: three RoundedImageViews, an
 * included footer binding and the HomeRecommendBean they show. Setting the bean is left to the
 * subclass.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CommunityRecyclerItemKnowldgeTwoPicBinding extends ViewDataBinding {
    @NonNull
    public final CommunityRecyclerItemRecommendLayoutKnowledgeFootBinding footLayout;

    @NonNull
    public final RoundedImageView ivPic1;

    @NonNull
    public final RoundedImageView ivPic2;

    @NonNull
    public final RoundedImageView ivPic3;

    /**
     * Written by setBean in the subclass. It is read there to fill the three pictures and passed
     * on to the footer.
     */
    @Bindable
    protected HomeRecommendBean mBean;

    protected CommunityRecyclerItemKnowldgeTwoPicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommunityRecyclerItemRecommendLayoutKnowledgeFootBinding footLayout,
        RoundedImageView ivPic1,
        RoundedImageView ivPic2,
        RoundedImageView ivPic3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footLayout = footLayout;
        // Marks the footer as contained in this binding, so its rebind requests go through this
        // binding. The subclass handles the footer as local field 0, which is why it passes a
        // local field count of 1.
        setContainedBinding(this.footLayout);
        this.ivPic1 = ivPic1;
        this.ivPic2 = ivPic2;
        this.ivPic3 = ivPic3;
    }

    /**
     * The implementation stores the bean, sets its dirty bit and requests a rebind.
     */
    public abstract void setBean(@Nullable HomeRecommendBean bean);
}
