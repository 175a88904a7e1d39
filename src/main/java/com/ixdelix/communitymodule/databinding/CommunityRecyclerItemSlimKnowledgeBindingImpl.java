/*
 * Binds a KnowledgeBean and a ResKnowledge to a knowledge list item. The picture and title come
 * from the KnowledgeBean alone, while the info text is computed from both by getInfo in the
 * slim-knowledge fragment package. Each setter raises its own dirty bit and requests a rebind, and
 * executeBindings snapshots the bits and updates only the views whose inputs changed. No included
 * layouts or observed fields take part, so rebinds come only from the setters and invalidateAll.
 */
package com.ixdelix.communitymodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixdelix.communitymodule.BR;
import com.ixdelix.communitymodule.R;

public class CommunityRecyclerItemSlimKnowledgeBindingImpl extends CommunityRecyclerItemSlimKnowledgeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The divider at slot 4 has an id but no expression, so it is never bound.
        sViewsWithIds.put(R.id.v_divider, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommunityRecyclerItemSlimKnowledgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommunityRecyclerItemSlimKnowledgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // The root LinearLayout has no id; it is kept here only so its tag can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivPicture.setTag(null);
        this.tvInfo.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidation bit, which both masks in executeBindings (0x7 and 0x5)
                // match.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.knowledge == variableId) {
            setKnowledge((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.KnowledgeBean) variable);
        }
        else if (BR.resKnowledge == variableId) {
            setResKnowledge((com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResKnowledge) variable);
        }
        else {
            // Ids other than knowledge and resKnowledge return false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setKnowledge(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.KnowledgeBean knowledge) {
        // Set before flagging bit 0x1 so the scheduled pass reads it.
        this.mKnowledge = knowledge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.knowledge);
        super.requestRebind();
    }

    public void setResKnowledge(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResKnowledge resKnowledge) {
        // Bit 0x2 marks only the info line for update, since picture and title do not depend on
        // this value.
        this.mResKnowledge = resKnowledge;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.resKnowledge);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps bits raised by concurrent setters for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.KnowledgeBean knowledge = mKnowledge;
        com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResKnowledge resKnowledge = mResKnowledge;
        java.lang.String knowledgeTitle = null;
        java.lang.String knowledgePicture = null;
        java.lang.String info = null;

        // getInfo runs for any flagged change and receives the current values of both variables,
        // either of which may be null.
        if ((dirtyFlags & 0x7L) != 0) {
                // 0x5 is the knowledge bit or the invalidation bit. Example: after only
                // setResKnowledge the flags are 0x2, and 0x2 & 0x5 = 0, so title and picture are
                // neither read nor pushed.
                if ((dirtyFlags & 0x5L) != 0) {
                        if (knowledge != null) {
                            // read knowledge.title
                            knowledgeTitle = knowledge.getTitle();
                            // read knowledge.picture
                            knowledgePicture = knowledge.getPicture();
                        }
                }
                // read CommunityModuleSlimKnowledgeKt.getInfo(knowledge, resKnowledge)
                info = com.ixdelix.communitymodule.ui.fragment.slimKnowledge.CommunityModuleSlimKnowledgeKt.getInfo(knowledge, resKnowledge);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null knowledge binds a null URL and a null title.
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.ivPicture, knowledgePicture);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, knowledgeTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, info);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): knowledge
        flag 1 (0x2L): resKnowledge
        flag 2 (0x4L): null
    flag mapping end*/
}
