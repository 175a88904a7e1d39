/*
 * Binds a HomeRecommendBean to a video item built from an included header layout, an included foot
 * layout, a cover video view and a title TextView. setBean stores the bean and raises flag 0x4.
 * executeBindings hands the same bean to both included bindings, sets the title, and then runs the
 * children's pending bindings so that all three update in one pass. Both children are observed as
 * local fields, so a whole-object change in either marks this binding dirty. Invalidation, the
 * lifecycle owner and pending checks are all passed down to them.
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

public class CommunityRecyclerItemRecommendVideoBindingImpl extends CommunityRecyclerItemRecommendVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root LinearLayout at slot 0 includes the header into slot 3 and the foot
        // into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"community_recycler_item_recommend_layout_normal_header", "community_recycler_item_recommend_layout_normal_foot"},
            new int[] {3, 4},
            new int[] {R.layout.community_recycler_item_recommend_layout_normal_header, R.layout.community_recycler_item_recommend_layout_normal_foot});
        sViewsWithIds = new SparseIntArray();
        // The cover video has an id but no expression, so it is looked up into slot 2 and never
        // bound here.
        sViewsWithIds.put(R.id.community_cover_video, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommunityRecyclerItemRecommendVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommunityRecyclerItemRecommendVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the foot as field 0 and the header as field 1, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalFootBinding) bindings[4]
            , (com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalHeaderBinding) bindings[3]
            , (com.ixdelix.commonlibrary.widget.GSYCoverVideo) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidation bit, which the 0xc mask in executeBindings matches.
                mDirtyFlags = 0x8L;
        }
        // Each child keeps its own flags, so each must be invalidated too.
        footLayout.invalidateAll();
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding or either included binding has work left.
        if (footLayout.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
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
            // Only bean is accepted; any other id returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean bean) {
        // Written before flagging so the scheduled pass reads the new bean.
        this.mBean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that both included bindings use the same lifecycle as this one.
        footLayout.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFootLayout((com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalFootBinding) object, fieldId);
            case 1 :
                return onChangeHeaderLayout((com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all marks a foot change, with bit 0x1. Because 0x1 lies outside 0xc, the bean is
     * not re-read and only the foot's own bindings run.
     */
    private boolean onChangeFootLayout(com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalFootBinding FootLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Works like the foot handler, using bit 0x2 for the header.
     */
    private boolean onChangeHeaderLayout(com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalHeaderBinding HeaderLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets flags raised during the pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean bean = mBean;
        java.lang.String beanTitle = null;

        // 0xc matches the bean bit 0x4 or the invalidation bit 0x8. Example: a header change gives
        // flags 0x2, and 0x2 & 0xc = 0, so the title and the bean hand-off are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null bean is passed on as null to both children and leaves the title null.
            this.footLayout.setBean(bean);
            this.headerLayout.setBean(bean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, beanTitle);
        }
        // Runs every time, so children updated by setBean above, or dirty on their own, bind
        // before this call returns.
        executeBindingsOn(footLayout);
        executeBindingsOn(headerLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footLayout
        flag 1 (0x2L): headerLayout
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
    flag mapping end*/
}
