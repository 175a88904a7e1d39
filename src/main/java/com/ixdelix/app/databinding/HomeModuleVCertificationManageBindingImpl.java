/*
 * Binds a certification-management module that contains an included header binding, and hides its
 * root when the order list is empty. setViewModel and the certification LiveData set bits 0x4 and
 * 0x1, and full invalidation sets 0x8. executeBindings reads the LiveData, counts the order-taking
 * list and sets the root's visibility. On invalidation it also sets the header's secondary text,
 * and it always runs the header binding last. Invalidation, pending checks and the lifecycle owner
 * are forwarded to the header so parent and child rebind together.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixdelix.app.BR;
import com.ixdelix.app.R;
import com.ixdelix.app.app.homepage.modules.coach.HomeVCertificationViewModel;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.ResHomeVCertification;
import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean;

import java.util.List;

public class HomeModuleVCertificationManageBindingImpl extends HomeModuleVCertificationManageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The header layout is included directly in the root (slot 0) and bound at slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
            , new String[] {"home_module_layout_header"}
            , new int[] {1}
            , new int[] {R.layout.home_module_layout_header});
        sViewsWithIds = new SparseIntArray();
        // This id maps to slot 2, which the constructor passes as contentLayout. Slot 0, the root,
        // is passed as orderListLayout.
        sViewsWithIds.put(R.id.order_list_layout, 2);
    }

    public HomeModuleVCertificationManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 3 slots: the root, the header include and the id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeModuleVCertificationManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 for the certification LiveData and 1 for the header
        // binding.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[0]
            , (HomeModuleLayoutHeaderBinding) bindings[1]
            , (LinearLayout) bindings[2]
            );
        // orderListLayout is the root here, so setting its visibility shows or hides the whole
        // module.
        this.orderListLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating the header alongside this binding makes a full rebind reach both.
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
        // Pending header work counts as pending here, because executeBindings runs the header.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (79 == variableId) {
            setViewModel((HomeVCertificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeVCertificationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of mask 0xd, so a new model re-reads the certification LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding lets the header's LiveData observe with the same owner.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The certification LiveData that executeBindings registers under id 0.
                return onOrderListChanged((MutableLiveData<ResHomeVCertification>) object, fieldId);
            case 1 :
                return onHeaderChanged((HomeModuleLayoutHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onOrderListChanged(MutableLiveData<ResHomeVCertification> OrderList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHeaderChanged(HomeModuleLayoutHeaderBinding Header, int fieldId) {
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
        HomeVCertificationViewModel viewModel = this.viewModel;
        int certificationLiveDataOrderTakingListSizeInt0Int8Int8Int0 = 0;

        // 0xd means the certification data changed, the model changed, or an invalidation is
        // pending. A header-only change (0x2) does not enter this block.
        if ((dirtyFlags & 0xdL) != 0) {
            List<OrderTakingListBean> certificationLiveDataOrderTakingList = null;
            LiveData<ResHomeVCertification> certificationLiveData = null;
            if (viewModel != null) {
                certificationLiveData = viewModel.getCertificationLiveData();
            }
            // Called even with null, which drops any previous observation under id 0.
            updateLiveDataRegistration(0, certificationLiveData);
            ResHomeVCertification certificationLiveDataGetValue = null;
            if (certificationLiveData != null) {
                certificationLiveDataGetValue = certificationLiveData.getValue();
            }
            if (certificationLiveDataGetValue != null) {
                certificationLiveDataOrderTakingList = certificationLiveDataGetValue.getOrderTakingList();
            }
            // A null LiveData, value or list counts as size 0. Example: 3 orders give false, so
            // the int stays 0 (View.VISIBLE), while a missing list gives true and GONE.
            boolean orderListEmpty = (certificationLiveDataOrderTakingList != null ? certificationLiveDataOrderTakingList.size() : 0) == 0;
            // These branch bits go into the local copy only, and the write below does not test
            // them.
            dirtyFlags |= orderListEmpty ? 0x20L : 0x10L;
            // hide the module when there are no orders
            if (orderListEmpty) {
                certificationLiveDataOrderTakingListSizeInt0Int8Int8Int0 = View.GONE;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Written under the same mask as the value, so header-only passes leave the visibility
            // alone.
            this.orderListLayout.setVisibility(certificationLiveDataOrderTakingListSizeInt0Int8Int8Int0);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on the invalidation pass, using a string from the root view's resources.
            this.headerBinding.setSecondaryText(getRoot().getResources().getString(2131886935));
        }
        // Runs the header's own pending bindings after its text has been set in this pass.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
