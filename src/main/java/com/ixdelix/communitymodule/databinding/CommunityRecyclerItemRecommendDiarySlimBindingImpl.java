/*
 * Binds a HomeRecommendBean to a weight-loss item: nine text views in the item show strings and
 * colors taken from the bean's reduce detail. Two included layouts, a first part and one held as
 * headerBinding, also receive the bean. setRecommend records the bean and flags it dirty.
 * executeBindings copies and clears the dirty bits under a lock, reads every value null-safely,
 * writes them to the views and then runs the includes. The lock on this guards the dirty bits
 * shared by all these methods.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixdelix.communitymodule.BR;

public class CommunityRecyclerItemRecommendDiarySlimBindingImpl extends CommunityRecyclerItemRecommendDiarySlimBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 slots: the root is at 0, bound text views at 1–9, the two includes at 10 and 11, and
        // three views found by id at 12–14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"community_recycler_item_recommend_diary_part1", "community_recycler_item_recommend_layout_diary_foot"},
            new int[] {10, 11},
            new int[] {com.ixdelix.communitymodule.R.layout.community_recycler_item_recommend_diary_part1, com.ixdelix.communitymodule.R.layout.community_recycler_item_recommend_layout_diary_foot});
        // Maps the ids of views that carry no binding expression to their slots, so mapBindings
        // finds them by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdelix.communitymodule.R.id.fl_slim, 12);
        sViewsWithIds.put(com.ixdelix.communitymodule.R.id.tv_weight, 13);
        sViewsWithIds.put(com.ixdelix.communitymodule.R.id.tv_fat_percent, 14);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView9;

    public CommunityRecyclerItemRecommendDiarySlimBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CommunityRecyclerItemRecommendDiarySlimBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order. Slots 12 and 0 are
        // both ConstraintLayouts, so swapping them would still compile but would wire the wrong
        // view.
        super(bindingComponent, root, 2
            , (com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutDiaryFootBinding) bindings[11]
            , (com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendDiaryPart1Binding) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            );
        // Each bound view's mapping tag is cleared once its reference is stored.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rootLayout.setTag(null);
        this.tvReduceFatDesc.setTag(null);
        this.tvReduceWeightDesc.setTag(null);
        this.tvCurrentPercent.setTag(null);
        this.tvReduceFat.setTag(null);
        this.tvReduceWeight.setTag(null);
        this.tvCurrentWeight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, inside the 0xc mask, so the next pass rewrites every text and
                // color. partOne and headerBinding are invalidated as well.
                mDirtyFlags = 0x8L;
        }
        partOne.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True if this binding or either of the two includes it checks still has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (partOne.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.recommend is handled; any other id returns false.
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
        // Bit 0x4 is set on every call, including a null bean, which then clears every text on the
        // next pass.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.recommend);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 sets bit 0x1 and field 1 sets bit 0x2, and only on a BR._all change.
        // Neither bit is in the 0xc mask, so such a change re-executes only the includes.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutDiaryFootBinding) object, fieldId);
            case 1 :
                return onChangePartOne((com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendDiaryPart1Binding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutDiaryFootBinding Header, int fieldId) {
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
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a concurrent setRecommend is kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when a link is missing. If recommend or
        // reduceDetail is null, every text is set to null and both colors stay 0.
        java.lang.String recommendReduceDetailCurrentPercentStr = null;
        java.lang.String recommendReduceDetailChangeUnitStr = null;
        com.ixdelix.dataserviceslibrary.bean.communitymodule.ItemSlimData recommendReduceDetail = null;
        java.lang.String recommendReduceDetailCurrentWeightStr = null;
        double recommendReduceDetailChangeFat = 0;
        java.lang.String recommendReduceDetailReduceFatDescStr = null;
        java.lang.String recommendReduceDetailReduceWeightDescStr = null;
        com.ixdelix.dataserviceslibrary.bean.communitymodule.SlimDataState recommendReduceDetailChange = null;
        java.lang.String recommendReduceDetailReduceFatStr = null;
        com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean recommend = mRecommend;
        java.lang.String recommendReduceDetailUnitStr = null;
        int recommendReduceDetailReduceValueColorChangeWeight = 0;
        java.lang.String recommendReduceDetailReduceWeightStr = null;
        double recommendReduceDetailChangeWeight = 0;
        int recommendReduceDetailReduceValueColorChangeFat = 0;

        // Entered for a recommend change (0x4) or full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {



                if (recommend != null) {
                    // read recommend.reduceDetail
                    recommendReduceDetail = recommend.getReduceDetail();
                }


                // All strings come from reduceDetail as is; no formatting happens here.
                if (recommendReduceDetail != null) {
                    // read recommend.reduceDetail.currentPercentStr
                    recommendReduceDetailCurrentPercentStr = recommendReduceDetail.getCurrentPercentStr();
                    // read recommend.reduceDetail.changeUnitStr
                    recommendReduceDetailChangeUnitStr = recommendReduceDetail.getChangeUnitStr();
                    // read recommend.reduceDetail.currentWeightStr
                    recommendReduceDetailCurrentWeightStr = recommendReduceDetail.getCurrentWeightStr();
                    // read recommend.reduceDetail.reduceFatDescStr
                    recommendReduceDetailReduceFatDescStr = recommendReduceDetail.getReduceFatDescStr();
                    // read recommend.reduceDetail.reduceWeightDescStr
                    recommendReduceDetailReduceWeightDescStr = recommendReduceDetail.getReduceWeightDescStr();
                    // read recommend.reduceDetail.change
                    recommendReduceDetailChange = recommendReduceDetail.getChange();
                    // read recommend.reduceDetail.reduceFatStr
                    recommendReduceDetailReduceFatStr = recommendReduceDetail.getReduceFatStr();
                    // read recommend.reduceDetail.unitStr
                    recommendReduceDetailUnitStr = recommendReduceDetail.getUnitStr();
                    // read recommend.reduceDetail.reduceWeightStr
                    recommendReduceDetailReduceWeightStr = recommendReduceDetail.getReduceWeightStr();


                    // When change is null, weight and fat stay 0.0, yet getReduceValueColor is
                    // still called below. For example, a null change gives both colors as
                    // getReduceValueColor(0.0).
                    if (recommendReduceDetailChange != null) {
                        // read recommend.reduceDetail.change.weight
                        recommendReduceDetailChangeWeight = recommendReduceDetailChange.getWeight();
                        // read recommend.reduceDetail.change.fat
                        recommendReduceDetailChangeFat = recommendReduceDetailChange.getFat();
                    }

                        // read recommend.reduceDetail.getReduceValueColor(recommend.reduceDetail.change.weight)
                        recommendReduceDetailReduceValueColorChangeWeight = recommendReduceDetail.getReduceValueColor(recommendReduceDetailChangeWeight);
                        // read recommend.reduceDetail.getReduceValueColor(recommend.reduceDetail.change.fat)
                        recommendReduceDetailReduceValueColorChangeFat = recommendReduceDetail.getReduceValueColor(recommendReduceDetailChangeFat);
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both includes get the same bean before their own bindings run at the end.
            this.headerBinding.setRecommend(recommend);
            this.partOne.setRecommend(recommend);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, recommendReduceDetailUnitStr);
            // changeUnitStr feeds both mboundView6 and mboundView9. The weight color goes to
            // mboundView6 and tvReduceWeight, and the fat color to mboundView9 and tvReduceFat, so
            // each value and its unit text share a color.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, recommendReduceDetailChangeUnitStr);
            this.mboundView6.setTextColor(recommendReduceDetailReduceValueColorChangeWeight);
            this.mboundView9.setTextColor(recommendReduceDetailReduceValueColorChangeFat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, recommendReduceDetailChangeUnitStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReduceFatDesc, recommendReduceDetailReduceFatDescStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReduceWeightDesc, recommendReduceDetailReduceWeightDescStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentPercent, recommendReduceDetailCurrentPercentStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReduceFat, recommendReduceDetailReduceFatStr);
            this.tvReduceFat.setTextColor(recommendReduceDetailReduceValueColorChangeFat);
            this.tvReduceWeight.setTextColor(recommendReduceDetailReduceValueColorChangeWeight);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReduceWeight, recommendReduceDetailReduceWeightStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentWeight, recommendReduceDetailCurrentWeightStr);
        }
        // Runs after the includes received the bean, so they render it in this pass.
        executeBindingsOn(partOne);
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): partOne
        flag 2 (0x4L): recommend
        flag 3 (0x8L): null
    flag mapping end*/
}
