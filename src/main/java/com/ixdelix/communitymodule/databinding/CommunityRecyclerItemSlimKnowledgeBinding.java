/*
 * Declares the binding contract for a knowledge list item with an image, a title, an info line and
 * a divider view. It is driven by two bindable variables, a KnowledgeBean and a ResKnowledge.
 * Subclasses implement both setters, and the getters here return whatever was last stored, which
 * may be null.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.KnowledgeBean;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResKnowledge;

public abstract class CommunityRecyclerItemSlimKnowledgeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPicture;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vDivider;

    /**
     * Both fields are bindable so their BR ids can be used in property-change notifications. Each
     * is written through its abstract setter.
     */
    @Bindable
    protected KnowledgeBean mKnowledge;

    @Bindable
    protected ResKnowledge mResKnowledge;

    protected CommunityRecyclerItemSlimKnowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivPicture,
        TextView tvInfo,
        TextView tvTitle,
        View vDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPicture = ivPicture;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
    }

    public abstract void setKnowledge(@Nullable KnowledgeBean knowledge);

    @Nullable
    public KnowledgeBean getKnowledge() {
        return mKnowledge;
    }

    public abstract void setResKnowledge(@Nullable ResKnowledge resKnowledge);

    @Nullable
    public ResKnowledge getResKnowledge() {
        return mResKnowledge;
    }
}
