/*
 * Shows or hides parts of the sport row from a Boolean LiveData returned by the view model's
 * getSportEnabled(). setViewModel and LiveData changes set dirty bits and request a rebind.
 * executeBindings copies and clears the bits, re-registers the LiveData, unboxes its value and
 * writes visibility to four views. A true value shows barChart, valueText and labelText and hides
 * imageView, and false, null or a missing view model does the reverse.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.easeui.R;

@SuppressWarnings("unchecked")
public class HomeItemRecordSportBindingImpl extends HomeItemRecordSportBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by their id take slots 5 to 9, and the private constructor casts each slot
        // to the matching field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362428, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(2131365275, 7);
        sViewsWithIds.put(R.id.tv_label_warning, 8);
        sViewsWithIds.put(R.id.btn_setting, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeItemRecordSportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 10 slots, 0 to 9, which the private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HomeItemRecordSportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is used for the sportEnabled LiveData.
        super(bindingComponent, root, 1
            , (com.github.mikephil.charting.charts.BarChart) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.barChart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.imageView.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, which falls inside the 0x7 mask, so the
        // first pass writes all four visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only id 79 sets the view model; any other id returns false.
        if (79 == variableId) {
            setViewModel((com.ixdelix.app.app.homepage.HomeRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.app.app.homepage.HomeRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new view model sets 0x2, so executeBindings fetches its LiveData and moves the
            // observation to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other local field id returns false, so no rebind is requested for it.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSportEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSportEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSportEnabled, int fieldId) {
        // Only fieldId 0 marks bit 0x1, and the rebind that follows rereads the value.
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
        // Copying and clearing under the lock lets a change made during the pass set fresh bits
        // and request another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelSportEnabledBoolean = null;
        int imageViewVISIBLEViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSportEnabled = null;
        com.ixdelix.app.app.homepage.HomeRecordViewModel viewModel = mViewModel;
        int viewModelSportEnabledBooleanViewVISIBLEViewGONE = 0;

        // 0x7 joins the LiveData bit (0x1), the view model bit (0x2) and the invalidate-all bit
        // (0x4). Every update below depends on the same Boolean, so one mask covers them all.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sportEnabled
                    viewModelSportEnabled = viewModel.getSportEnabled();
                }
                // Registering null drops any earlier LiveData, so a replaced or cleared view model
                // stops triggering rebinds. LiveData changes reach onFieldChange only once a
                // lifecycle owner is set on this binding.
                updateLiveDataRegistration(0, viewModelSportEnabled);

                if (viewModelSportEnabled != null) {
                    // read viewModel.sportEnabled.getValue()
                    viewModelSportEnabledBoolean = viewModelSportEnabled.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.sportEnabled.getValue())
                viewModelSportEnabledBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSportEnabledBoolean);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSportEnabledBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Example: a null value unboxes to false, so barChart, valueText and labelText become
            // GONE and imageView becomes VISIBLE.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelSportEnabledBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read viewModel.sportEnabled.getValue() ? View.GONE : View.VISIBLE
                imageViewVISIBLEViewGONEViewVISIBLE = ((viewModelSportEnabledBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read viewModel.sportEnabled.getValue() ? View.VISIBLE : View.GONE
                viewModelSportEnabledBooleanViewVISIBLEViewGONE = ((viewModelSportEnabledBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The four views always flip together, with imageView taking the opposite state of the
        // other three.
        if ((dirtyFlags & 0x7L) != 0) {
                    this.barChart.setVisibility(viewModelSportEnabledBooleanViewVISIBLEViewGONE);
                    this.imageView.setVisibility(imageViewVISIBLEViewGONEViewVISIBLE);
                    this.valueText.setVisibility(viewModelSportEnabledBooleanViewVISIBLEViewGONE);
                    this.labelText.setVisibility(viewModelSportEnabledBooleanViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        0x1L: viewModel.sportEnabled
        0x2L: viewModel
        0x4L: invalidate all
        0x8L / 0x10L: viewModel.sportEnabled.getValue() false / true
        0x20L / 0x40L: viewModel.sportEnabled.getValue() false / true
    flag mapping end*/
}
