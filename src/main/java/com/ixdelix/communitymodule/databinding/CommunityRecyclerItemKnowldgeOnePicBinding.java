/*
 * Declares the binding for a one-picture knowledge item: one RoundedImageView, an included footer
 * binding and the HomeRecommendBean they show. Setting the bean is left to the subclass.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CommunityRecyclerItemKnowldgeOnePicBinding extends ViewDataBinding {
    @NonNull
    public final CommunityRecyclerItemRecommendLayoutKnowledgeFootBinding footLayout;

    @NonNull
    public final RoundedImageView ivPic1;

    @Bindable
    protected HomeRecommendBean mBean;

    protected CommunityRecyclerItemKnowldgeOnePicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommunityRecyclerItemRecommendLayoutKnowledgeFootBinding footLayout,
        RoundedImageView ivPic1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footLayout = footLayout;
        // Marks the footer as contained in this binding, so its rebind requests are routed through
        // this one. The subclass treats the footer as local field 0.
        setContainedBinding(this.footLayout);
        this.ivPic1 = ivPic1;
    }

    /**
     * The implementation also passes the bean on to the footer during executeBindings.
     */
    public abstract void setBean(@Nullable HomeRecommendBean bean);
}
