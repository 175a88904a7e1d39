/*
 * Holds the views of one list item that shows a SlimMethodBean, along with the bean itself, so an
 * adapter can set data without looking up views. CommunityRecyclerItemSlimMethodBindingImpl passes
 * the six views through the constructor and implements setBean, which stores the bean in mBean and
 * schedules the two texts to be rewritten. getBean returns whatever was last stored.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.dratavan.android.lib.widget.roundview.RoundConstraintLayout;
import com.dratavan.android.lib.widget.roundview.RoundLinearLayout;
import com.ixdelix.dataserviceslibrary.bean.communitymodule.SlimMethodBean;

public abstract class CommunityRecyclerItemSlimMethodBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bgCircle;

    @NonNull
    public final RoundConstraintLayout clContent;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RoundLinearLayout topRoundIv;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    /**
     * The Impl's setBean writes this field, and getBean returns it unchanged, so it stays null
     * until a bean is set.
     */
    @Bindable
    protected SlimMethodBean mBean;

    /**
     * Each view argument is stored in the final field of the same name, so callers must pass them
     * in exactly this order.
     */
    protected CommunityRecyclerItemSlimMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView bgCircle,
        RoundConstraintLayout clContent,
        ImageView icon,
        RoundLinearLayout topRoundIv,
        TextView tvCount,
        TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgCircle = bgCircle;
        this.clContent = clContent;
        this.icon = icon;
        this.topRoundIv = topRoundIv;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    /**
     * Implementations must both store the bean and mark it dirty, because getBean reads mBean and
     * the texts change only on a rebind.
     */
    public abstract void setBean(@Nullable SlimMethodBean bean);

    @Nullable
    public SlimMethodBean getBean() {
        return mBean;
    }
}
