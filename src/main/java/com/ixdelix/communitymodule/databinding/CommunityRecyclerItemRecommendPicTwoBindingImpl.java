/*
 * Fills a two-image recommend item from a HomeRecommendBean. It loads the first two image paths
 * into imageOne and imageTwo, writes the image count with a unit label into imageCountText, and
 * shows that count only when the list holds more than two images. The same bean is passed to the
 * included header and foot bindings. Dirty bits 0x1 and 0x2 track the foot and header children,
 * 0x4 a new bean and 0x8 a full refresh. The bean is read only under the 0xc mask, and both
 * children run their own pending bindings at the end of each pass.
 */
package com.ixdelix.communitymodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixdelix.communitymodule.BR;
import com.ixdelix.communitymodule.R;
import com.flyco.roundview.RoundTextView;

public class CommunityRecyclerItemRecommendPicTwoBindingImpl extends CommunityRecyclerItemRecommendPicTwoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots. The header and foot are included into the root at slot 0 and land
        // in slots 4 and 5, and no view is looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"community_recycler_item_recommend_layout_normal_header", "community_recycler_item_recommend_layout_normal_foot"},
            new int[] {4, 5},
            new int[] {R.layout.community_recycler_item_recommend_layout_normal_header,
                R.layout.community_recycler_item_recommend_layout_normal_foot});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RoundTextView imageCountText;

    public CommunityRecyclerItemRecommendPicTwoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommunityRecyclerItemRecommendPicTwoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 covers the foot binding as field 0 and the header binding as
        // field 1, matching onFieldChange.
        super(bindingComponent, root, 2
            , (com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalFootBinding) bindings[5]
            , (com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalHeaderBinding) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        // imageCountText is held only in this class, and it is cast from slot 3 because the base
        // constructor takes no parameter for it.
        this.imageCountText = (com.flyco.roundview.RoundTextView) bindings[3];
        this.imageCountText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets 0x8 and invalidates both children, since their views are
                // outside this binding's flags.
                mDirtyFlags = 0x8L;
        }
        headerLayout.invalidateAll();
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
        // A pending child makes this binding report pending work too.
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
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

    public void setBean(@Nullable com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x4 with the full-refresh bit 0x8 makes up the 0xc mask that executeBindings
            // checks.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
        footLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the two included bindings are observed, so any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFootLayout((com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalFootBinding) object, fieldId);
            case 1 :
                return onChangeHeaderLayout((com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFootLayout(com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalFootBinding FootLayoutObject, int fieldId) {
        // Only a whole-object change of the foot sets 0x1. That bit lies outside 0xc, so it leaves
        // the images and the count untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderLayout(com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalHeaderBinding HeaderLayoutObject, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.dataserviceslibrary.bean.communitymodule.HomeRecommendBean bean = mBean;
        java.util.List<com.ixdelix.dataserviceslibrary.bean.communitymodule.ImgBean> beanImgList = null;
        java.lang.String beanImageTwo = null;
        int beanImgListSizeImageCountTextAndroidContextImageCountTextAndroidResourcesGetStringRStringCommunitySheetImageCountTextAndroidViewViewVISIBLEImageCountTextAndroidViewViewGONE = 0;
        int beanImgListSize = 0;
        boolean beanImgListSizeGT2 = false;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxBeanImgListSizeGT2ImageCountTextAndroidContextImageCountTextAndroidResourcesGetStringRStringCommunitySheetImageCountText = null;
        java.lang.String beanImageOne = null;

        // With a null bean both image paths stay null and the list stays null.
        if ((dirtyFlags & 0xcL) != 0) {
                if (bean != null) {
                    beanImgList = bean.getImgList();
                    beanImageTwo = bean.getImageTwo();
                    beanImageOne = bean.getImageOne();
                }
                // A null list counts as size 0, so the count text still gets built and the count
                // view is hidden.
                if (beanImgList != null) {
                    beanImgListSize = beanImgList.size();
                }
                beanImgListSizeGT2 = beanImgListSize > 2;
                // image count followed by its unit text
                androidxDatabindingViewDataBindingSafeUnboxBeanImgListSizeGT2ImageCountTextAndroidContextImageCountTextAndroidResourcesGetStringRStringCommunitySheetImageCountText = beanImgListSize + imageCountText.getResources().getString(R.string.community_sheet);
                // Example: a list of 5 images gives "5" followed by the community_sheet string,
                // shown as VISIBLE. A list of 2 gives "2" plus the label, but it is GONE because 2
                // is not greater than 2.
                if((dirtyFlags & 0xcL) != 0) {
                        if(beanImgListSizeGT2) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }
                beanImgListSizeImageCountTextAndroidContextImageCountTextAndroidResourcesGetStringRStringCommunitySheetImageCountTextAndroidViewViewVISIBLEImageCountTextAndroidViewViewGONE = (beanImgListSizeGT2) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.footLayout.setBean(bean);
            this.headerLayout.setBean(bean);
            // Each image view gets its own path through loadHomeImage, and a path may be null when
            // the bean is null.
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadHomeImage((ImageView) this.imageOne, beanImageOne);
            com.ixdelix.commonlibrary.binding.ViewBindingKt.loadHomeImage((ImageView) this.imageTwo, beanImageTwo);
            // TextViewBindingAdapter.setText compares the new text with the current text and skips
            // the update when they are equal.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageCountText, androidxDatabindingViewDataBindingSafeUnboxBeanImgListSizeGT2ImageCountTextAndroidContextImageCountTextAndroidResourcesGetStringRStringCommunitySheetImageCountText);
            this.imageCountText.setVisibility(beanImgListSizeImageCountTextAndroidContextImageCountTextAndroidResourcesGetStringRStringCommunitySheetImageCountTextAndroidViewViewVISIBLEImageCountTextAndroidViewViewGONE);
        }
        // The children run last, after they have received the bean above, so the header and foot
        // refresh in the same pass.
        executeBindingsOn(headerLayout);
        executeBindingsOn(footLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
