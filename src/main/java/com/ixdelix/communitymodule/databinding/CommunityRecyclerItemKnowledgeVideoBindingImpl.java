/*
 * Binds a knowledge video item. The HomeRecommendBean goes to an included footer binding, and its
 * countClickStr, joined with the community_play_times string, becomes the text of tvPlayCount. The
 * cover video view is exposed but not written. mDirtyFlags, guarded by the object lock, uses 0x1
 * for a footer change, 0x2 for a bean change and 0x4 for a full rebind. setBean and invalidateAll
 * set bits and request a rebind. executeBindings takes and clears the bits, updates the text and
 * the footer's bean for bits 0x2 or 0x4, and then always runs the footer's pending bindings.
 */
package com.ixdelix.communitymodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.ixdelix.communitymodule.BR;
import com.ixdelix.communitymodule.R;

public class CommunityRecyclerItemKnowledgeVideoBindingImpl extends CommunityRecyclerItemKnowledgeVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 3 receives the binding of the included knowledge footer layout under the root.
        sIncludes.setIncludes(0,
            new String[] {"community_recycler_item_recommend_layout_knowledge_foot"},
            new int[] {3},
            new int[] {R.layout.community_recycler_item_recommend_layout_knowledge_foot});
        sViewsWithIds = new SparseIntArray();
        // The video view is found by its resource id and placed in slot 1. tvPlayCount, in slot 2,
        // comes from a binding tag.
        sViewsWithIds.put(R.id.community_cover_video, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommunityRecyclerItemKnowledgeVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, video view, play-count text and footer binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommunityRecyclerItemKnowledgeVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ixdelix.commonlibrary.widget.GSYCoverVideo) bindings[1]
            , (com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutKnowledgeFootBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The video view was found by id, so only the root and tvPlayCount have mapping tags to
        // reset.
        this.tvPlayCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit only; the footer is then invalidated as well, so both rebind
                // fully on the next pass.
                mDirtyFlags = 0x4L;
        }
        footLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The footer is bound through executeBindingsOn below, so its pending work counts as
        // pending here.
        if (footLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.bean == variableId) {
            setBean((com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean bean) {
        this.mBean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included footer on the same lifecycle owner as this row.
        footLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included footer; no other field is observed.
                return onChangeFootLayout((com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutKnowledgeFootBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFootLayout(com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutKnowledgeFootBinding FootLayout, int fieldId) {
        // Only BR._all from the footer sets bit 0x1 and is reported as handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean bean = mBean;
        java.lang.String playCountText = null;
        java.lang.String beanCountClickStr = null;

        // The text is built whenever bits 0x2 or 0x4 are set, even for a null bean. Java string
        // concatenation turns a null countClickStr into the characters null followed by the
        // resource text. Example: countClickStr "12" gives "12" followed by the
        // community_play_times string, read from tvPlayCount's resources.
        if ((dirtyFlags & 0x6L) != 0) {
                if (bean != null) {
                    // read bean.countClickStr
                    beanCountClickStr = bean.getCountClickStr();
                }
                // read bean.countClickStr + @string/community_play_times
                playCountText = (beanCountClickStr) + (tvPlayCount.getResources().getString(R.string.community_play_times));
        }
        // Mask 0x6 skips the footer bit, so a footer-only change leaves the play count untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            // The footer receives the bean before executeBindingsOn below binds it, so both update
            // in the same pass.
            this.footLayout.setBean(bean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPlayCount, playCountText);
        }
        // Always runs, so footer-only changes are still applied.
        executeBindingsOn(footLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footLayout
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
