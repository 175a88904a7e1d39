/*
 * Binds a HomeRecommendBean to an item that has only a root ConstraintLayout and two included
 * layouts, a first part and a footer. setRecommend records the bean, sets dirty bit 0x4 and
 * requests a rebind. executeBindings then hands the bean to both includes and runs their pending
 * work. Changes reported by the includes set bits 0x1 or 0x2. Every access to the dirty bits
 * synchronizes on this.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixdelix.communitymodule.BR;

public class CommunityRecyclerItemRecommendDiaryNoneBindingImpl extends CommunityRecyclerItemRecommendDiaryNoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the first part at 1 and the footer at 2. The constructor
        // reads the same indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"community_recycler_item_recommend_diary_part1", "community_recycler_item_recommend_layout_diary_foot"},
            new int[] {1, 2},
            new int[] {com.ixdelix.communitymodule.R.layout.community_recycler_item_recommend_diary_part1, com.ixdelix.communitymodule.R.layout.community_recycler_item_recommend_layout_diary_foot});
        sViewsWithIds = null;
    }

    public CommunityRecyclerItemRecommendDiaryNoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null because no view here is found by id; only the root and the two
        // includes are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommunityRecyclerItemRecommendDiaryNoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: the footer binding observed as field 0 and the first part as field 1.
        super(bindingComponent, root, 2
            , (com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutDiaryFootBinding) bindings[2]
            , (com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendDiaryPart1Binding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag used to locate the root layout during mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which falls inside the 0xc mask, so the next pass pushes the bean
                // (possibly null) down. It also invalidates both includes so they redraw fully.
                mDirtyFlags = 0x8L;
        }
        part1Binding.invalidateAll();
        diaryFootBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True when this binding or either include still has unapplied changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (part1Binding.hasPendingBindings()) {
            return true;
        }
        if (diaryFootBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.recommend is accepted; any other id returns false and leaves state unchanged.
        boolean variableSet = true;
        if (BR.recommend == variableId) {
            setRecommend((com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecommend(@Nullable com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean Recommend) {
        this.mRecommend = Recommend;
        // Any call sets 0x4, including one with the same or a null bean, so each call leads to a
        // rebind.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.recommend);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id. Only a BR._all change on an include sets its bit and
        // returns true; any other field id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeDiaryFoot((com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutDiaryFootBinding) object, fieldId);
            case 1 :
                return onChangePart1((com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendDiaryPart1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDiaryFoot(com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutDiaryFootBinding DiaryFoot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePart1(com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendDiaryPart1Binding Part1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        part1Binding.setLifecycleOwner(lifecycleOwner);
        diaryFootBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock, so bits set during this pass survive for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean recommend = mRecommend;
        // Skipped when only 0x1 or 0x2 is set. In that case only the included bindings below
        // re-execute.
        if ((dirtyFlags & 0xcL) != 0) {

            this.diaryFootBinding.setRecommend(recommend);
            this.part1Binding.setRecommend(recommend);
        }
        // Runs after setRecommend so the includes apply the bean they were just given, in the same
        // frame.
        executeBindingsOn(part1Binding);
        executeBindingsOn(diaryFootBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): diaryFoot
        flag 1 (0x2L): part1
        flag 2 (0x4L): recommend
        flag 3 (0x8L): null
    flag mapping end*/
}
