/*
 * Binds a health row that embeds the record layout as normal and shows or hides its ketone views
 * from a Boolean LiveData returned by the view model's getDietVisible(). Setters and change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads the LiveData, and writes visibility to roundFrame and
 * ketoneText and the same Boolean into normal.setExist. The included binding is invalidated,
 * checked for pending work, given the lifecycle owner and executed together with this one, so both
 * stay in step.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class HomeItemHealthKetoneBindingImpl extends HomeItemHealthKetoneBinding  {

    /**
     * Declares that binding slot 3, inside the root in slot 0, holds an included home_item_record
     * layout, which mapBindings turns into the normal binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"home_item_record"},
            new int[] {3},
            new int[] {2131559180});
        // Gives tv_num and tv_label_num slots 4 and 5 in the bindings array, matching the casts in
        // the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdelix.app.R.id.tv_num, 4);
        sViewsWithIds.put(com.ixdelix.app.R.id.tv_label_num, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public HomeItemHealthKetoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 views or bindings indexed by slot, and the private
        // constructor casts each slot to its field, so the slot numbers here, in sIncludes and in
        // sViewsWithIds must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeItemHealthKetoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: id 0 is dispatched to onChangeRecordBinding and id 1 to
        // onKetoneDataChange, see onFieldChange.
        super(bindingComponent, root, 2
            , (com.ixdelix.app.databinding.HomeItemRecordBinding) bindings[3]
            , (com.dratavan.android.lib.widget.roundview.RoundFrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the bound views.
        this.mboundView0.setTag(null);
        this.roundFrame.setTag(null);
        this.ketoneText.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every field set; it replaces the all-ones initial flag
        // value with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because every block in executeBindings tests a mask
                // containing it (0xe or 0x8), so all bound values are rewritten, including the
                // fixed icon and title.
                mDirtyFlags = 0x8L;
        }
        // Marks the included binding fully dirty as well, since its icon, title and exist are
        // supplied from this class.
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
        // Pending work in the included binding counts too, because executeBindings runs it through
        // executeBindingsOn.
        if (normal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 79 is accepted; any other id leaves the state unchanged and returns
        // false.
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
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id, 79, that setVariable maps to the view model.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding shares this binding's lifecycle.
        normal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 1 is the LiveData registered by updateLiveDataRegistration(1, ...) in
        // executeBindings; a change of its value arrives with fieldId 0 and sets bit 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeRecordBinding((com.ixdelix.app.databinding.HomeItemRecordBinding) object, fieldId);
            case 1 :
                return onKetoneDataChange((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecordBinding(com.ixdelix.app.databinding.HomeItemRecordBinding RecordBinding, int fieldId) {
        // Only fieldId 0 marks bit 0x1, and other ids return false. Bit 0x1 lies outside the 0xe
        // mask, so it leads only to executeBindingsOn(normal).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onKetoneDataChange(androidx.lifecycle.MutableLiveData<java.lang.Boolean> KetoneData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one synchronized block, so a change made during the pass
        // sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelKetoneDataCheckedVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelKetoneDataChecked = null;
        com.ixdelix.app.app.homepage.HomeRecordViewModel viewModel = mViewModel;
        int viewModelKetoneDataCheckedVisibleViewGONEViewVISIBLE = 0;

        // 0xe joins the LiveData bit (0x2), the view model bit (0x4) and the invalidate-all bit
        // (0x8).
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    viewModelKetoneDataChecked = viewModel.getDietVisible();
                }
                // Registering null, when there is no view model, drops any LiveData observed
                // before, so it no longer triggers rebinds.
                updateLiveDataRegistration(1, viewModelKetoneDataChecked);

                if (viewModelKetoneDataChecked != null) {
                    viewModelKetoneDataCheckedVisible = viewModelKetoneDataChecked.getValue();
                }

                // safeUnbox turns a null value into false. Example: with no view model or an unset
                // LiveData, ketoneVisible is false and roundFrame and ketoneText become GONE.
                boolean ketoneVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelKetoneDataCheckedVisible);
            if((dirtyFlags & 0xeL) != 0) {
                if(ketoneVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                viewModelKetoneDataCheckedVisibleViewGONEViewVISIBLE = ((ketoneVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x8L) != 0) {
                // static icon and title of the included record layout
                this.normal.setIcon(getDrawableFromResource(getRoot(), 2131231795));
                this.normal.setTitle(getRoot().getResources().getString(2131887055));
        }
        if ((dirtyFlags & 0xeL) != 0) {
                    // Passes the raw Boolean, null included. HomeItemRecordBindingImpl unboxes it,
                    // so null or false keeps its btnAdd visible and true hides it.
                    this.normal.setExist(viewModelKetoneDataCheckedVisible);
                    this.roundFrame.setVisibility(viewModelKetoneDataCheckedVisibleViewGONEViewVISIBLE);
                    this.ketoneText.setVisibility(viewModelKetoneDataCheckedVisibleViewGONEViewVISIBLE);
        }
        // Runs the included binding's pending work in this same pass, so the icon, title and exist
        // just set are applied with the rest.
        executeBindingsOn(normal);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        0x1L: normal
        0x2L: viewModel live data
        0x4L: viewModel
        0x8L: invalidate all
        0x10L: live data value false
        0x20L: live data value true
    flag mapping end*/
}
