/*
 * Fills a single-image recommend item from a HomeRecommendBean. It shows or hides imageOne, loads
 * the image with the bean's ratio, and passes the same bean to the included header and foot
 * bindings. Dirty bit 0x1 marks a change in the foot child, 0x2 in the header child, 0x4 a new
 * bean and 0x8 a full refresh. executeBindings acts on the bean only under the 0xc mask, and then
 * runs both children's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each pass through to the two children.
 */
package com.ixdelix.communitymodule.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixdelix.communitymodule.BR;
import com.ixdelix.communitymodule.R;

public class CommunityRecyclerItemRecommendPicOneBindingImpl extends CommunityRecyclerItemRecommendPicOneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots. The header and foot layouts are included into the root at slot 0
        // and land in slots 2 and 3, and no view is looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"community_recycler_item_recommend_layout_normal_header", "community_recycler_item_recommend_layout_normal_foot"},
            new int[] {2, 3},
            new int[] {R.layout.community_recycler_item_recommend_layout_normal_header,
                R.layout.community_recycler_item_recommend_layout_normal_foot});
        sViewsWithIds = null;
    }

    public CommunityRecyclerItemRecommendPicOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommunityRecyclerItemRecommendPicOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches onFieldChange, where field 0 is the foot binding and
        // field 1 is the header binding.
        super(bindingComponent, root, 2
            , (com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalFootBinding) bindings[3]
            , (com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalHeaderBinding) bindings[2]
            , (com.ixdelix.communitymodule.ui.view.AutoWidthImageView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.imageOne.setTag(null);
        this.imageContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. The children are invalidated as well, because this
                // binding's flags do not cover their views.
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
        // Pending work in either child counts as pending for this binding, so a check on the outer
        // binding alone still sees it.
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
            // The bean bit 0x4 and the full-refresh bit 0x8 form the 0xc mask that executeBindings
            // tests.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the included bindings work under the same lifecycle as this
        // one.
        headerLayout.setLifecycleOwner(lifecycleOwner);
        footLayout.setLifecycleOwner(lifecycleOwner);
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
    private boolean onChangeFootLayout(com.ixdelix.communitymodule.databinding.CommunityRecyclerItemRecommendLayoutNormalFootBinding FootLayoutObject, int fieldId) {
        // Only a whole-object change (BR._all) of the child sets bit 0x1, and single-property
        // changes return false. Bit 0x1 lies outside the 0xc mask, so it makes hasPendingBindings
        // true without reloading the image.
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
        float beanImageOneRadio = 0;
        java.lang.String beanImageOne = null;
        int androidxDatabindingViewDataBindingSafeUnboxBeanHasImageImageOneAndroidViewViewVISIBLEImageOneAndroidViewViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxBeanHasImage = false;

        // With a null bean the ratio stays 0, the image path stays null and hasImage stays false.
        // In that case imageOne becomes GONE and setImage is called with null and 0.
        if ((dirtyFlags & 0xcL) != 0) {
                if (bean != null) {
                    beanImageOneRadio = bean.getImageOneRadio();
                    beanImageOne = bean.getImageOne();
                    androidxDatabindingViewDataBindingSafeUnboxBeanHasImage = bean.hasImage();
                }
                // 0x20 and 0x10 record in the local copy whether hasImage was true or false.
                if((dirtyFlags & 0xcL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxBeanHasImage) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                }
                androidxDatabindingViewDataBindingSafeUnboxBeanHasImageImageOneAndroidViewViewVISIBLEImageOneAndroidViewViewGONE = (androidxDatabindingViewDataBindingSafeUnboxBeanHasImage) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Giving the bean to the children only marks them dirty. Their views change when
            // executeBindingsOn runs at the end of this method.
            this.footLayout.setBean(bean);
            this.headerLayout.setBean(bean);
            this.imageOne.setVisibility(androidxDatabindingViewDataBindingSafeUnboxBeanHasImageImageOneAndroidViewViewVISIBLEImageOneAndroidViewViewGONE);
            // The image path and its ratio are passed together to ImageBindingAdapters.setImage,
            // even when the view has just been set to GONE.
            com.ixdelix.communitymodule.ui.ImageBindingAdapters.setImage(this.imageOne, beanImageOne, beanImageOneRadio);
        }
        // The children run after they have received the bean, so the header and foot update in the
        // same pass as the image.
        executeBindingsOn(headerLayout);
        executeBindingsOn(footLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
