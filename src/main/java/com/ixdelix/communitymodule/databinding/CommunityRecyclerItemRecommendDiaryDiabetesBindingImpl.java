/*
 * Binds a HomeRecommendBean to a recycler item with a root ConstraintLayout, a RecyclerView list,
 * and two included layouts (a first part and a footer). setRecommend stores the bean, sets a dirty
 * bit and requests a rebind. executeBindings later copies and clears the dirty bits under a lock,
 * passes the bean to both included bindings, and passes setViewGone whether the bean's blood
 * detail list is null or empty. It then runs the included bindings' pending work. The dirty bits
 * are shared state, and every read or write of them synchronizes on this.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixdelix.communitymodule.BR;

public class CommunityRecyclerItemRecommendDiaryDiabetesBindingImpl extends CommunityRecyclerItemRecommendDiaryDiabetesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the four binding slots passed to mapBindings. Both includes hang off
        // slot 0 (the root) and land in slots 2 and 3, which the constructor casts to the part and
        // footer bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"community_recycler_item_recommend_diary_part1", "community_recycler_item_recommend_layout_diary_foot"},
            new int[] {2, 3},
            new int[] {com.ixdelix.communitymodule.R.layout.community_recycler_item_recommend_diary_part1, com.ixdelix.communitymodule.R.layout.community_recycler_item_recommend_layout_diary_foot});
        sViewsWithIds = null;
    }

    public CommunityRecyclerItemRecommendDiaryDiabetesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 4-slot array. Slot 0 is the root
        // ConstraintLayout, slot 1 the RecyclerView, and slots 2 and 3 the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommunityRecyclerItemRecommendDiaryDiabetesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: the two included bindings are observed as fields 0 and
        // 1, which onFieldChange dispatches on.
        super(bindingComponent, root, 2
            , (com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutDiaryFootBinding) bindings[3]
            , (com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendDiaryPart1Binding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags that were used to find these views while mapping.
        this.list.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, even before any
        // recommend is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones initial value with only the 0x8 bit. That
                // bit lies inside the 0xc mask that executeBindings tests, so a full rebind still
                // reaches every view.
                mDirtyFlags = 0x8L;
        }
        partOne.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending when this binding has dirty bits or when either included binding still has
            // work, so callers wait for the whole tree.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partOne.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.recommend, so callers can tell the variable is
        // not in this layout. A value of another type fails the cast with ClassCastException.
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
        // Bit 0x4 marks recommend as changed. A null bean sets it too, and then clears the
        // included bindings and the list state on the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.recommend);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the footer and field 1 is partOne. Only a BR._all change sets their bit (0x1
        // or 0x2), and returning true tells the caller that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeFoot((com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutDiaryFootBinding) object, fieldId);
            case 1 :
                return onChangePartOne((com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendDiaryPart1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFoot(com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutDiaryFootBinding Foot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePartOne(com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendDiaryPart1Binding PartOne, int fieldId) {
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
        partOne.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so a setRecommend arriving mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean recommend = mRecommend;
        boolean recommendBloodTangDetailListNullOrList0 = false;
        com.ixdelix.dataserviceslibrary.bean.communitymodule.ItemBloodTangBean recommendBloodTangDetail = null;
        java.util.List<com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.DiabetesRecordItem> recommendBloodTangDetailList = null;
        int recommendBloodTangDetailListSize = 0;

        // 0xc is recommend (0x4) or full invalidation (0x8). When only 0x1 or 0x2 is set, this
        // block is skipped and only the included bindings re-execute.
        if ((dirtyFlags & 0xcL) != 0) {



                // Each null in the chain stops the reads. For example, a null recommend leaves the
                // list null, the size 0 and the flag true. A list of 3 items gives size 3 and the
                // flag false.
                if (recommend != null) {
                    // read recommend.bloodTangDetail
                    recommendBloodTangDetail = recommend.getBloodTangDetail();
                }


                if (recommendBloodTangDetail != null) {
                    // read recommend.bloodTangDetail.list
                    recommendBloodTangDetailList = recommendBloodTangDetail.getList();
                }


                // read recommend.bloodTangDetail.list.size(), 0 when the list is null
                recommendBloodTangDetailListSize = recommendBloodTangDetailList != null ? recommendBloodTangDetailList.size() : 0;
                // true when the list is null or empty
                recommendBloodTangDetailListNullOrList0 = recommendBloodTangDetailListSize == 0;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only this recommend reaches the included bindings; they read their own views from
            // it.
            this.footer.setRecommend(recommend);
            this.partOne.setRecommend(recommend);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewGone(this.list, recommendBloodTangDetailListNullOrList0);
        }
        // Runs after the setRecommend calls so the included bindings render the new bean in this
        // same pass.
        executeBindingsOn(partOne);
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): foot
        flag 1 (0x2L): partOne
        flag 2 (0x4L): recommend
        flag 3 (0x8L): null
    flag mapping end*/
}
