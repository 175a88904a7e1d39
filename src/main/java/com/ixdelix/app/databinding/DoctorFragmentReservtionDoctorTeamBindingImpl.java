/*
 * Binds the launch button's enabled state, background and text to the value of the model's times
 * LiveData, and sends button clicks back to the model. setVm, or a change in that LiveData, sets a
 * dirty bit and requests a rebind. executeBindings then takes and clears the bits, reads vm.times
 * again, renews the observer registration and pushes the derived values into the button. The click
 * listener is built once in the constructor and attached only on a full invalidation.
 */
package com.ixdelix.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.ixdelix.app.app.doctor.reservation.reservationdoctorteam.ReservationDoctorTeamVm;
import com.ixdelix.app.clicks.PositionClickListener;
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ResReservationTimes;
import com.hyphenate.easeui.R;

public class DoctorFragmentReservtionDoctorTeamBindingImpl extends DoctorFragmentReservtionDoctorTeamBinding implements PositionClickListener.PositionClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fills slots 2 to 5. Slot 0 is the tagged root, read as mainLayout, and slot 1 is the
        // tagged launch button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362442, 2);
        sViewsWithIds.put(2131364799, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(com.yalantis.ucrop.R.id.content, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener launchClickCallback;

    public DoctorFragmentReservtionDoctorTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DoctorFragmentReservtionDoctorTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared for the single observed LiveData, vm.times, registered in
        // slot 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (com.flyco.tablayout.CommonTabLayout) bindings[3]
            );
        this.launchButton.setTag(null);
        this.mainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Built once. Click id 1 is passed to the PositionClickListener constructor, and
        // onPositionClick below handles the callback.
        launchClickCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4. The 0x7 mask includes it, so every view property is bound,
                // and only this bit attaches the click listener.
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
        if (81 == variableId) {
            setVm((ReservationDoctorTeamVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ReservationDoctorTeamVm Vm) {
        // Stores the model first so the next binding pass reads it. Bit 0x2 then makes the 0x7
        // blocks run.
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 81 changed before the rebind is scheduled.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is vm.times, as registered by updateLiveDataRegistration in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTimes((androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ResReservationTimes>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmTimes(androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ResReservationTimes> VmTimes, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the LiveData's value changed. Setting bit 0x1 and returning true
            // makes the binding rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ResReservationTimes> vmTimes = null;
        Drawable launchBackground = null;
        boolean launchEnabled = false;
        boolean completeWaitList = false;
        int times = 0;
        ReservationDoctorTeamVm vm = this.vm;
        java.lang.String launchBtnStr = null;
        ResReservationTimes vmTimesValue = null;

        // The 0x7 mask covers vm.times (0x1), vm (0x2) and invalidate all (0x4), so any of them
        // reads the whole chain again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.times
                    vmTimes = vm.getTimes();
                }
                // Registers vm.times under local field 0 and releases any earlier registration. A
                // null vmTimes leaves nothing observed.
                updateLiveDataRegistration(0, vmTimes);

                if (vmTimes != null) {
                    // read vm.times.getValue()
                    vmTimesValue = vmTimes.getValue();
                }

                // If the model, its LiveData or the current value is null, the defaults stay:
                // times 0, completeWaitList false and a null button text.
                if (vmTimesValue != null) {
                    // read vm.times.getValue().getTimes()
                    times = vmTimesValue.getTimes();
                    // read vm.times.getValue().getCompleteWaitList()
                    completeWaitList = vmTimesValue.getCompleteWaitList();
                    // read vm.times.getValue().getLaunchBtnStr()
                    launchBtnStr = vmTimesValue.getLaunchBtnStr();
                }
            // Records in the local copy which completeWaitList branch was taken, using bit 0x10
            // for true and 0x8 for false.
            if((dirtyFlags & 0x7L) != 0) {
                if(completeWaitList) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read vm.times.times > 0
                launchEnabled = (times) > (0);
                // read vm.times.completeWaitList ? selector background : default background
                launchBackground = completeWaitList ? getDrawableFromResource(launchButton, R.drawable.b_common_btn_radius_selector) : getDrawableFromResource(launchButton, 2131231031);
        }
        // Example: times 3 enables the button, while times 0, which is also the default when no
        // value exists, disables it. completeWaitList true picks the selector drawable, and false
        // picks the other drawable resource.
        if ((dirtyFlags & 0x7L) != 0) {
            this.launchButton.setEnabled(launchEnabled);
            // The background comes from the drawable chosen above.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.launchButton, launchBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.launchButton, launchBtnStr);
        }
        // Only invalidateAll sets bit 0x4, so the listener is attached on the first pass and not
        // again after setVm. That is enough because the callback reads this.vm when the click
        // happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.launchButton.setOnClickListener(launchClickCallback);
        }
    }

    // callback impls
    @Override
    public final void onPositionClick(int position, View view) {
        // Reads the field at click time, so the current model receives the click. Position and
        // view are ignored, and a click does nothing while no model is set.
        ReservationDoctorTeamVm vm = this.vm;
        if (vm != null) {
            vm.launchNextReservation();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.times
        flag 1 (0x2L): vm
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): vm.times.completeWaitList is false
        flag 4 (0x10L): vm.times.completeWaitList is true
    flag mapping end*/
}
