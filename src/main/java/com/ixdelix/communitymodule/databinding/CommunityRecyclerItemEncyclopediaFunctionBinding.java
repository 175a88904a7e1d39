/*
 * Declares the binding for an encyclopedia function row. It keeps the image, name and note views
 * of the inflated layout together with the bound EncyclopediaFunctionBean, and leaves setting that
 * bean to the concrete subclass.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.ixdelix.dataserviceslibrary.bean.communitymodule.EncyclopediaFunctionBean;

public abstract class CommunityRecyclerItemEncyclopediaFunctionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNote;

    /**
     * Filled by setEncyclopedia and read by the subclass when it updates the views.
     */
    @Bindable
    protected EncyclopediaFunctionBean mEncyclopedia;

    protected CommunityRecyclerItemEncyclopediaFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivImg,
        TextView tvName,
        TextView tvNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.tvName = tvName;
        this.tvNote = tvNote;
    }

    /**
     * The implementation stores the bean, marks it dirty and requests a rebind.
     */
    public abstract void setEncyclopedia(@Nullable EncyclopediaFunctionBean encyclopedia);
}
