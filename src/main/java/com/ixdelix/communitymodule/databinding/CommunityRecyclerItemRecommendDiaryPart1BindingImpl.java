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

public class CommunityRecyclerItemRecommendDiaryPart1BindingImpl extends CommunityRecyclerItemRecommendDiaryPart1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six binding slots: the root at slot 0 includes the normal header layout into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"community_recycler_item_recommend_layout_normal_header"},
            new int[] {5},
            new int[] {R.layout.community_recycler_item_recommend_layout_normal_header});
        sViewsWithIds = new SparseIntArray();
        // The comment-count view has an id but no expression, so it is only looked up into slot 4
        // and never bound here.
        sViewsWithIds.put(R.id.tv_comment_count, 4);
    }

    public CommunityRecyclerItemRecommendDiaryPart1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommunityRecyclerItemRecommendDiaryPart1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the header binding as observed field 0, which matches the
        // single case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalHeaderBinding) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags of the bound views, including the root ConstraintLayout at slot 0, so
        // they keep none of the tags used to map them.
        this.ivDiaryImg1.setTag(null);
        this.ivDiaryImg2.setTag(null);
        this.ivDiaryImg3.setTag(null);
        this.rvItemRecommendPart1.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with the invalidation bit so the first pass binds
        // everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone is enough to match the 0x6 mask in executeBindings. The header is
                // invalidated separately because its flags live in its own object.
                mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header counts as pending here, since executeBindings
        // flushes it.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.recommend == variableId) {
            setRecommend((com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean) variable);
        }
        else {
            // Unknown ids return false so a caller setting variables generically can tell this
            // layout does not use them. A matching id with a value of the wrong type fails the
            // cast.
            variableSet = false;
        }
            return variableSet;
    }

    public void setRecommend(@Nullable com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean recommend) {
        // The field is written before the flag is raised so the scheduled pass reads the new bean.
        this.mRecommend = recommend;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.recommend);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderBinding((com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderBinding(com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalHeaderBinding HeaderBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Only a whole-object change of the header sets bit 0x1. Any other field id is
                    // ignored and returns false.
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
            // Taking and clearing the flags under the lock lets setters on other threads raise new
            // bits that survive into the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean recommend = mRecommend;
        java.lang.String recommendImageOne = null;
        java.lang.String recommendImageTwo = null;
        java.lang.String recommendImageThree = null;

        // 0x6 covers the recommend bit and the invalidation bit, so a header-only change (0x1)
        // skips reading the bean. Example: after setRecommend the flags are 0x2, and 0x2 & 0x6 is
        // nonzero.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null bean leaves all three URLs null, so each image gets true from its null
                // check below.
                if (recommend != null) {
                    // read recommend.imageOne
                    recommendImageOne = recommend.getImageOne();
                    // read recommend.imageTwo
                    recommendImageTwo = recommend.getImageTwo();
                    // read recommend.imageThree
                    recommendImageThree = recommend.getImageThree();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The header receives the same bean, null included.
            this.headerBinding.setBean(recommend);
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.ivDiaryImg1, recommendImageOne);
            // Example: a bean with imageOne set and imageTwo and imageThree null passes false for
            // the first image and true for the other two.
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewGone(this.ivDiaryImg1, recommendImageOne == null);
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.ivDiaryImg2, recommendImageTwo);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewGone(this.ivDiaryImg2, recommendImageTwo == null);
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadUrlImage(this.ivDiaryImg3, recommendImageThree);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewGone(this.ivDiaryImg3, recommendImageThree == null);
        }
        // Runs whatever the flags are, so the header's own pending changes are applied in this
        // pass.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): recommend
        flag 2 (0x4L): null
    flag mapping end*/
}
