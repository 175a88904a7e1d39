/*
 * Binds the item to a HomeRecordViewModel. It observes the view model's circumference LiveData
 * and, through a second registration, the DimensionLogsBean it currently holds. It shows hip and
 * waist values as text and hides a container when there is no bean. It also passes an exists flag,
 * icon and title to the included record binding. Each change source ORs its own bit into
 * mDirtyFlags, and executeBindings matches the taken bits against per-view masks, so a change to
 * one bean property refreshes only its own text view.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hyphenate.easeui.R;

public class HomeItemHealthAbdominaCircumferenceBindingImpl extends HomeItemHealthAbdominaCircumferenceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The record layout included in root slot 0 is bound into slot 4, which becomes normal.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"home_item_record"},
            new int[] {4},
            new int[] {com.hyphenate.easeui.R.layout.home_item_record});
        // Views with ids take slots 5 to 7; slots 0 to 3 hold the root, mboundView1 and the two
        // bound text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_hip, 5);
        sViewsWithIds.put(R.id.layout_waist, 6);
        sViewsWithIds.put(R.id.waist_tv, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // variables
    private long mDirtyFlags = -1L;

    public HomeItemHealthAbdominaCircumferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeItemHealthAbdominaCircumferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: 0 the record binding, 1 the current bean, 2 the
        // circumference LiveData.
        super(bindingComponent, root, 3
            , (com.ixdelix.app.databinding.HomeItemRecordBinding) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.hipLineTv.setTag(null);
        this.waistTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies in every mask (0x7e, 0x6e, 0x5e, 0x4e) and alone selects the icon and
                // title branch, so it forces a complete bind.
                mDirtyFlags = 0x40L;
        }
        normal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (normal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 79 is the only variable id accepted; any other id returns false.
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
            // 0x8 lies in masks 0x7e, 0x6e, 0x5e and 0x4e, so a new view model re-reads the
            // LiveData and every bean-derived view, but not the constant icon and title.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        normal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecord(((com.ixdelix.app.databinding.HomeItemRecordBinding) object), fieldId);
            case 1 :
                return onChangeViewModelCircumferenceCircumference(((com.ixdelix.app.activity.circumference.CircumferenceMangerBean.DimensionLogsBean) object), fieldId);
            case 2 :
                return onChangeViewModelCircumference(((androidx.lifecycle.MutableLiveData<com.ixdelix.app.activity.circumference.CircumferenceMangerBean.DimensionLogsBean>) object), fieldId);
        }
        return false;
    }
    private boolean onChangeRecord(com.ixdelix.app.databinding.HomeItemRecordBinding Record, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCircumferenceCircumference(com.ixdelix.app.activity.circumference.CircumferenceMangerBean.DimensionLogsBean ViewModelCircumferenceCircumference, int fieldId) {
        // Field id 0 means the bean reported that all of its properties changed, so 0x2 refreshes
        // both texts and the visibility; field ids 82 and 29 set narrower bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 82) {
            // 0x10 appears only in masks 0x7e and 0x5e, so a change reported as field 82 rewrites
            // waistTv alone.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 29) {
            // 0x20 appears only in masks 0x7e and 0x6e, so a change reported as field 29 rewrites
            // hipLineTv alone.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCircumference(androidx.lifecycle.MutableLiveData<com.ixdelix.app.activity.circumference.CircumferenceMangerBean.DimensionLogsBean> ViewModelCircumference, int fieldId) {
        // A new LiveData value means a different bean, and 0x4 sits in every bean mask, so
        // everything is re-read and slot 1 is re-registered.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Taking and clearing the flags under the lock keeps changes that arrive during the
            // update for a later pass.
            mDirtyFlags = 0;
        }
        com.ixdelix.app.app.homepage.HomeRecordViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.ixdelix.app.activity.circumference.CircumferenceMangerBean.DimensionLogsBean> viewModelCircumference = null;
        com.ixdelix.app.activity.circumference.CircumferenceMangerBean.DimensionLogsBean viewModelCircumferenceCircumferenceValue = null;
        java.lang.String viewModelCircumferenceCircumferenceGetValueHiplineJavaLangObjectNull = null;
        java.lang.String viewModelCircumferenceCircumferenceGetValueWaistAbdomenLineJavaLangObjectNull = null;
        boolean viewModelCircumferenceCircumferenceValueNotNull = false;
        int viewModelCircumferenceCircumferenceValueNullHipLineGONEHipLi = 0;

        if ((dirtyFlags & 0x7eL) != 0) {
                if (viewModel != null) {
                    // read viewModel.circumference
                    viewModelCircumference = viewModel.getCircumference();
                }
                // The LiveData is registered before its value is read so later values arrive as
                // field 2; null stops observing the previous one.
                updateLiveDataRegistration(2, viewModelCircumference);

                if (viewModelCircumference != null) {
                    // read viewModel.circumference.getValue()
                    viewModelCircumferenceCircumferenceValue = viewModelCircumference.getValue();
                }
                // Re-registering slot 1 with the bean just read moves observation to the
                // LiveData's current bean; a null bean stops observing the old one.
                updateRegistration(1, viewModelCircumferenceCircumferenceValue);

                // String concatenation of a float: hipline 85.5 gives the text 85.5, and a null
                // bean falls back to 0.0F, which shows 0.0.
                if ((dirtyFlags & 0x6eL) != 0) {
                    // read ("") + (viewModel.circumference.getValue().hipline)
                    viewModelCircumferenceCircumferenceGetValueHiplineJavaLangObjectNull = "" + (viewModelCircumferenceCircumferenceValue != null ? viewModelCircumferenceCircumferenceValue.getHipline() : 0.0F);
                }

                // The container is VISIBLE only while the LiveData holds a bean; a null view
                // model, LiveData or value gives GONE.
                if((dirtyFlags & 0x4eL) != 0) {
                    // read viewModel.circumference.getValue() != null
                    viewModelCircumferenceCircumferenceValueNotNull = viewModelCircumferenceCircumferenceValue != null;
                    if(viewModelCircumferenceCircumferenceValueNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                    // read viewModel.circumference.getValue() != null ? View.VISIBLE : View.GONE
                    viewModelCircumferenceCircumferenceValueNullHipLineGONEHipLi = ((viewModelCircumferenceCircumferenceValueNotNull) ? (View.VISIBLE) : (View.GONE));
                }

                if ((dirtyFlags & 0x5eL) != 0) {
                    // read ("") + (viewModel.circumference.getValue().waistAbdomenLine)
                    viewModelCircumferenceCircumferenceGetValueWaistAbdomenLineJavaLangObjectNull = "" + (viewModelCircumferenceCircumferenceValue != null ? viewModelCircumferenceCircumferenceValue.getWaistAbdomenLine() : 0.0F);
                }
        }
        // One boolean drives both calls, so the container is hidden exactly when normal is told no
        // record exists.
        if ((dirtyFlags & 0x4eL) != 0) {
            this.mboundView1.setVisibility(viewModelCircumferenceCircumferenceValueNullHipLineGONEHipLi);
            this.normal.setExist(java.lang.Boolean.valueOf(viewModelCircumferenceCircumferenceValueNotNull));
        }
        // Icon and title are fixed resources, so only a full invalidation (0x40) sets them.
        if ((dirtyFlags & 0x40L) != 0) {
            this.normal.setIcon(androidx.databinding.ViewDataBinding.getDrawableFromResource(getRoot(), 2131231793));
            this.normal.setTitle(getRoot().getResources().getString(2131886531));
        }
        if ((dirtyFlags & 0x6eL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hipLineTv, viewModelCircumferenceCircumferenceGetValueHiplineJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x5eL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.waistTv, viewModelCircumferenceCircumferenceGetValueWaistAbdomenLineJavaLangObjectNull);
        }
        // Runs the record binding after its exists flag, icon and title were set, so they show in
        // this pass.
        executeBindingsOn(normal);
    }
}
