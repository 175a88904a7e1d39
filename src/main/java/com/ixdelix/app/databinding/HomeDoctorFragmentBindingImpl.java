/*
 * Binds the doctor home fragment: an apply button, an avatar image and a content layout inside a
 * scroll view. Three setters store their variable, set a dirty bit and request a rebind, and
 * executeBindings then updates only the views whose inputs changed. The loader's doctor verify
 * live data is registered as observed field 0. A new value flows through onFieldChange into bit
 * 0x1 and another pass, which reads isQualified and hands it to the gone helper for the content
 * layout. Two cached listener objects forward button and avatar clicks to the view models.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.ixdelix.app.app.homepage.modules.tangba.bloodsugardmodule.DoctorHomeViewModel;
import com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel;
import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.doctor.DoctorVerifyBean;

public class HomeDoctorFragmentBindingImpl extends HomeDoctorFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views reached only by id fill slots 4 to 8.
        sViewsWithIds.put(2131363311, 4);
        sViewsWithIds.put(2131365763, 5);
        sViewsWithIds.put(2131363470, 6);
        sViewsWithIds.put(2131365644, 7);
        sViewsWithIds.put(2131362904, 8);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    /**
     * Listeners are cached across passes; a new view model only retargets the existing object.
     */
    private com.ixdelix.app.databinding.HomeDoctorFragmentBindingImpl.ToolbarClickListener toolbarClickListener;
    private com.ixdelix.app.databinding.HomeDoctorFragmentBindingImpl.DoctorClickListener doctorClickListener;


    public HomeDoctorFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 9 slots: the root at 0, tagged views at 1 to 3, and the table views at 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeDoctorFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field is used for the verify live data. Casts follow parameter order, not
        // slot order.
        super(bindingComponent, root, 1
              , (android.widget.Button) bindings[3]
              , (top.dratavan.flowlayout.FlowLayout) bindings[8]
              , (android.widget.ImageView) bindings[4]
              , (android.widget.ImageView) bindings[1]
              , (android.widget.ImageView) bindings[6]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
              , (android.widget.TextView) bindings[7]
              , (android.view.View) bindings[5]
              );
        // Only views with bound values have their tags cleared after mapBindings has read them.
        this.applyButton.setTag(null);
        this.avatarImage.setTag(null);
        this.contentLayout.setTag(null);
        this.scrollView = ((androidx.core.widget.NestedScrollView) bindings[0]);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 passes the 0x12, 0x15 and 0x18 masks, so the first pass sets both listeners
                // and the content visibility.
                mDirtyFlags = 0x10L;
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
        // Routes numeric ids to the three setters; any other id returns false.
        if (74 == variableId) {
            setToolbarViewModel((HomeFunctionToolbarViewModel) variable);
        }
        else if (56 == variableId) {
            setPreloadDataLoader((com.ixdelix.app.app.homepage.PreloadDataLoader) variable);
        }
        else if (81 == variableId) {
            setDoctorHomeViewModel((DoctorHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable HomeFunctionToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setPreloadDataLoader(@Nullable com.ixdelix.app.app.homepage.PreloadDataLoader PreloadDataLoader) {
        this.mPreloadDataLoader = PreloadDataLoader;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setDoctorHomeViewModel(@Nullable DoctorHomeViewModel DoctorHomeViewModel) {
        this.mDoctorHomeViewModel = DoctorHomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the verify live data, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangePreloadDataLoaderVerifyLiveData((androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.doctor.DoctorVerifyBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePreloadDataLoaderVerifyLiveData(androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.bianlamodule.doctor.DoctorVerifyBean> PreloadDataLoaderVerifyLiveData, int fieldId) {
        // A live data change arrives with fieldId 0; returning true schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Copying and clearing under the lock keeps changes made during the pass for a later
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.homepage.modules.viewmodel.HomeFunctionToolbarViewModel toolbarViewModel = this.mToolbarViewModel;
        com.ixdelix.app.app.homepage.PreloadDataLoader preloadDataLoader = this.mPreloadDataLoader;
        DoctorHomeViewModel doctorHomeViewModel = this.mDoctorHomeViewModel;
        DoctorClickListener doctorListener = null;
        ToolbarClickListener toolbarListener = null;
        boolean qualified = false;

        // Mask 0x12 means the toolbar model changed or a full rebind happened; a null model leaves
        // the listener null, which clears the avatar click.
        if ((dirtyFlags & 0x12L) != 0 && toolbarViewModel != null) {
            ToolbarClickListener listener = toolbarClickListener;
            if (listener == null) {
                listener = new ToolbarClickListener();
                toolbarClickListener = listener;
            }
            toolbarListener = listener.setValue(toolbarViewModel);
        }
        // Mask 0x15 means the verify data changed, the loader changed or a full rebind happened.
        // Re-registering field 0 moves the observer to the current loader's live data, or drops it
        // when the loader is null.
        if ((dirtyFlags & 0x15L) != 0) {
            LiveData<DoctorVerifyBean> verifyLiveData = null;
            if (preloadDataLoader != null) {
                verifyLiveData = preloadDataLoader.getDoctorVerifyLiveData();
            }
            updateLiveDataRegistration(0, verifyLiveData);
            DoctorVerifyBean verifyBean = null;
            if (verifyLiveData != null) {
                verifyBean = verifyLiveData.getValue();
            }
            // A missing loader, live data or value each leave qualified false.
            if (verifyBean != null) {
                qualified = verifyBean.isQualified();
            }
        }
        // Mask 0x18 means the doctor model changed or a full rebind happened; a null model clears
        // the apply button click.
        if ((dirtyFlags & 0x18L) != 0 && doctorHomeViewModel != null) {
            DoctorClickListener listener = doctorClickListener;
            if (listener == null) {
                listener = new DoctorClickListener();
                doctorClickListener = listener;
            }
            doctorListener = listener.setValue(doctorHomeViewModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.applyButton.setOnClickListener(doctorListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.avatarImage.setOnClickListener(toolbarListener);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // For example, a bean whose isQualified is true passes true here, and a null bean
            // passes false.
            ViewBindingAdaptersKt.setViewGone(this.contentLayout, qualified);
        }
    }
    /**
     * setValue returns null for a null model, so the result can clear the button's listener.
     */
    public static class DoctorClickListener implements android.view.View.OnClickListener{
        private DoctorHomeViewModel value;
        public DoctorClickListener setValue(DoctorHomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model set by the last setValue.
            this.value.onVerifyClick(arg0);
        }
    }
    /**
     * Works like the doctor listener, but for avatar clicks and the toolbar model.
     */
    public static class ToolbarClickListener implements android.view.View.OnClickListener{
        private HomeFunctionToolbarViewModel value;
        public ToolbarClickListener setValue(HomeFunctionToolbarViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onToolsClick(arg0);
        }
    }
    // dirty flags: 0x1 verify live data, 0x2 toolbarViewModel, 0x4 preloadDataLoader,
    // 0x8 doctorHomeViewModel, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
