/*
 * Binds a diary-style recommendation footer by handing a HomeRecommendBean to an included
 * function-bar binding that holds the like, reply and share views. The bean arrives through
 * setVariable or setRecommend, which set bit 0x1 in mDirtyFlags and request a rebind;
 * invalidateAll sets 0x2 instead. executeBindings later takes and clears those bits under the lock
 * and pushes the bean down to the included binding. Invalidation, pending checks and the lifecycle
 * owner are all passed on to that included binding, so parent and child act as one unit.
 */
package com.ixdelix.communitymodule.databinding;

import com.ixdelix.communitymodule.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.communitymodule.BR;

/**
 * 推荐 日记
 */
public class CommunityRecyclerItemRecommendLayoutDiaryFootBindingImpl extends CommunityRecyclerItemRecommendLayoutDiaryFootBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root, 1 the included function layout, 2 the tag flow
        // layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Slot 0 (the root) contains the include, whose binding lands in slot 1 of the bindings
        // array.
        sIncludes.setIncludes(0, 
            new String[] {"community_recycler_item_recommend_layout_normal_foot_function"},
            new int[] {1},
            new int[] {R.layout.community_recycler_item_recommend_layout_normal_foot_function});
        sViewsWithIds = new android.util.SparseIntArray();
        // fl_tags has no binding expression and is only looked up by id so it can be handed to the
        // base class as slot 2.
        sViewsWithIds.put(R.id.fl_tags, 2);
    }
    // views
    @Nullable
    private final com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalFootFunctionBinding mboundView1;
    /**
     * Starts with every bit set so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public CommunityRecyclerItemRecommendLayoutDiaryFootBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root once and fills a 3-element array using the include
        // and id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommunityRecyclerItemRecommendLayoutDiaryFootBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (top.dratavan.flowlayout.FlowLayout) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalFootFunctionBinding) bindings[1];
        // Registering the include as contained lets the base class manage it together with this
        // binding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full invalidation replaces any single-field bits,
                // because 0x2 alone already makes executeBindings push the bean.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too; otherwise its own views would keep stale values after a
        // full refresh.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included bar counts as pending here, so callers that flush this
        // binding also flush the child.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.bean is accepted; any other id returns false so the caller knows the variable
        // was not applied.
        if (BR.bean == variableId) {
            setRecommend((com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecommend(@Nullable com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean Recommend) {
        // The value is stored under mRecommend, and executeBindings reads that same field when it
        // passes the bean on.
        this.mRecommend = Recommend;
        synchronized(this) {
            // OR keeps a pending 0x2 from an earlier invalidateAll; both bits fall inside the 0x3
            // mask checked in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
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
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset atomically, so a setter that runs during the bind
            // marks fresh work rather than being lost.
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean recommend = mRecommend;

        // Set when either the bean changed or everything was invalidated; in the example of
        // invalidateAll followed by setRecommend, the flags are 0x3 and the bean is forwarded
        // once.
        if ((dirtyFlags & 0x3L) != 0) {
                    this.mboundView1.setBean(recommend);
        }
        // Runs the child's pending bindings now, in the same pass, so the like, reply and share
        // views update together with this layout.
        executeBindingsOn(mboundView1);
    }
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
