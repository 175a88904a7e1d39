/*
 * Declares the binding for a knowledge video item: a cover video player, a play-count text, an
 * included footer binding and the HomeRecommendBean they show. Setting the bean is left to the
 * subclass.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.ixdelix.commonlibrary.widget.GSYCoverVideo;
import com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean;

public abstract class CommunityRecyclerItemKnowledgeVideoBinding extends ViewDataBinding {
    /**
     * The subclass locates this view by its id and does not write it while binding.
     */
    @NonNull
    public final GSYCoverVideo communityCoverVideo;

    @NonNull
    public final CommunityRecyclerItemRecommendLayoutKnowledgeFootBinding footLayout;

    @NonNull
    public final TextView tvPlayCount;

    /**
     * Written by the subclass's setBean; read there for the play count and handed to the footer.
     */
    @Bindable
    protected HomeRecommendBean mBean;

    protected CommunityRecyclerItemKnowledgeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        GSYCoverVideo communityCoverVideo,
        CommunityRecyclerItemRecommendLayoutKnowledgeFootBinding footLayout,
        TextView tvPlayCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.communityCoverVideo = communityCoverVideo;
        this.footLayout = footLayout;
        // Marks the footer as contained here, so its rebind requests go through this binding. The
        // subclass treats the footer as local field 0.
        setContainedBinding(this.footLayout);
        this.tvPlayCount = tvPlayCount;
    }

    public abstract void setBean(@Nullable HomeRecommendBean bean);
}
