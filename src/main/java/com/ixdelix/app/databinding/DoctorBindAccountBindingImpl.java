/*
 * Binds a BindDoctorVm to a layout with two text fields, a button that shows a countdown and a
 * confirm button. phoneEdit is bound two-way to the phone-number LiveData and accountEdit to the
 * code LiveData. The confirm button is enabled only for a valid phone number and a non-empty code.
 * Setting the view model, or a change in any of its three observed LiveData values, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, reads only the values those bits call for and updates only the views that depend on them.
 * Typed text flows back into the view model through the two inverse listeners, and button taps are
 * forwarded to the view model by the two click-listener classes.
 */
package com.ixdelix.app.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixdelix.app.app.doctor.bind.BindDoctorVm;
import com.dratavan.android.lib.ktx.Validators;

public class DoctorBindAccountBindingImpl extends DoctorBindAccountBinding  {

    /**
     * No included layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views that carry no binding expressions to the bindings-array slots 5, 6
     * and 7, so mapBindings can place them by id; slots 0 to 4 hold the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hyphenate.easeui.R.id.topSpaceView, 5);
        sViewsWithIds.put(com.hyphenate.easeui.R.id.topSpaceView2, 6);
        sViewsWithIds.put(com.hyphenate.easeui.R.id.bottomSpaceView, 7);
    }
    // variables
    private BindVmClickListener mVmVerifyCodeAndroidViewViewOnClickListener;
    private BindVmSecondClickListener mVmSubmitAndroidViewViewOnClickListener;

    public DoctorBindAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array and must exceed the highest slot read below, which
        // is 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DoctorBindAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields: the countdown, phone-number and code LiveData
        // use slots 0, 1 and 2 in updateLiveDataRegistration and onFieldChange. The casts must
        // follow the superclass parameter order, not the slot order.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (com.ixdelix.commonlibrary.widget.ClearEditText) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clears the tags mapBindings used to locate these views, so the tags no longer carry
        // binding markers.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.accountEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is the "everything" bit, and every group mask in
                // executeBindings (0x19, 0x18, 0x1e, 0x1c, 0x1a) includes it, so all views are
                // refreshed and the text watchers are installed.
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
        // 81 is the id that setVm also passes to notifyPropertyChanged. Any other id returns false
        // and leaves this binding unchanged.
        if (81 == variableId) {
            setVm((com.ixdelix.app.app.doctor.bind.BindDoctorVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable BindDoctorVm Vm) {
        // The field is written outside the lock, but the dirty bit is set inside it. 0x8 makes
        // every group that reads from the view model run again on the next pass.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is the countdown, 1 the
        // phone number and 2 the code. Unknown slots return false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onStatusFieldChanged((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onAccountFieldChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onCodeFieldChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onStatusFieldChanged(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmCountdownLiveData, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; returning true after marking bit 0x1
        // lets the base class schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onAccountFieldChanged(androidx.lifecycle.MutableLiveData<java.lang.String> VmPhoneNumberLiveData, int fieldId) {
        // Marks bit 0x2, which feeds the phone-field text and the confirm-button state.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCodeFieldChanged(androidx.lifecycle.MutableLiveData<java.lang.String> VmCodeLiveData, int fieldId) {
        // Marks bit 0x4, which feeds the code-field text and the confirm-button state.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindDoctorVm vm = mVm;
        Integer vmCountdownLiveDataGetValue;
        boolean vmCountdownLiveDataGetValueNotNull;
        BindVmSecondClickListener vmSubmitListener;
        BindVmClickListener vmVerifyCodeListener;
        String vmPhoneNumberLiveDataGetValue;
        boolean phoneNumberValid;
        LiveData<String> vmCodeLiveData;
        String vmCodeLiveDataGetValue;

        // 0x1f covers all five input bits; with none set, every local falls back to its default in
        // the else branch.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means the countdown, the view model or everything changed.
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<Integer> vmCountdownLiveData = null;
                if (vm != null) {
                    // read vm.countdownLiveData
                    vmCountdownLiveData = vm.getCountdownLiveData();
                }
                // Moves the slot-0 observer to the current LiveData, or drops it when null, so
                // later countdown changes reach onStatusFieldChanged.
                updateLiveDataRegistration(0, vmCountdownLiveData);
                if (vmCountdownLiveData != null) {
                    vmCountdownLiveDataGetValue = vmCountdownLiveData.getValue();
                } else {
                    vmCountdownLiveDataGetValue = null;
                }
                vmCountdownLiveDataGetValueNotNull = vmCountdownLiveDataGetValue != null;
                // Bits 0x100 and 0x80 exist only in this local copy and record whether the
                // countdown value was null; they never reach mDirtyFlags.
                if (vmCountdownLiveDataGetValueNotNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            } else {
                vmCountdownLiveDataGetValue = null;
                vmCountdownLiveDataGetValueNotNull = false;
            }
            // Listeners are rebuilt only when the view model or everything changed. With a null
            // view model both stay null, and the click handlers are cleared below.
            if ((dirtyFlags & 0x18L) != 0 && vm != null) {
                // listeners are created once and then only rebound to the current vm
                if (mVmSubmitAndroidViewViewOnClickListener == null) {
                    mVmSubmitAndroidViewViewOnClickListener = new BindVmSecondClickListener();
                }
                vmSubmitListener = mVmSubmitAndroidViewViewOnClickListener.setVm(vm);
                if (mVmVerifyCodeAndroidViewViewOnClickListener == null) {
                    mVmVerifyCodeAndroidViewViewOnClickListener = new BindVmClickListener();
                }
                vmVerifyCodeListener = mVmVerifyCodeAndroidViewViewOnClickListener.setVm(vm);
            } else {
                vmSubmitListener = null;
                vmVerifyCodeListener = null;
            }
            // 0x1e includes the code bit as well as the phone bit, because the confirm-button
            // state depends on both values.
            if ((dirtyFlags & 0x1eL) != 0) {
                LiveData<String> vmPhoneNumberLiveData = null;
                if (vm != null) {
                    // read vm.phoneNumberLiveData
                    vmPhoneNumberLiveData = vm.getPhoneNumberLiveData();
                }
                updateLiveDataRegistration(1, vmPhoneNumberLiveData);
                if (vmPhoneNumberLiveData != null) {
                    vmPhoneNumberLiveDataGetValue = vmPhoneNumberLiveData.getValue();
                } else {
                    vmPhoneNumberLiveDataGetValue = null;
                }
                // The result picks local bit 0x400 (valid) or 0x200, and 0x400 decides below
                // whether the code is read for the confirm button.
                phoneNumberValid = Validators.isPhoneNumber(vmPhoneNumberLiveDataGetValue);
                if (phoneNumberValid) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            } else {
                vmPhoneNumberLiveDataGetValue = null;
                phoneNumberValid = false;
            }
            // 0x1c means the code, the view model or everything changed.
            if ((dirtyFlags & 0x1cL) != 0) {
                vmCodeLiveData = null;
                if (vm != null) {
                    // read vm.codeLiveData
                    vmCodeLiveData = vm.getCodeLiveData();
                }
                updateLiveDataRegistration(2, vmCodeLiveData);
                if (vmCodeLiveData != null) {
                    vmCodeLiveDataGetValue = vmCodeLiveData.getValue();
                } else {
                    vmCodeLiveDataGetValue = null;
                }
            } else {
                vmCodeLiveData = null;
                vmCodeLiveDataGetValue = null;
            }
        } else {
            vmCountdownLiveDataGetValue = null;
            vmCountdownLiveDataGetValueNotNull = false;
            vmSubmitListener = null;
            vmVerifyCodeListener = null;
            vmCodeLiveData = null;
            vmCodeLiveDataGetValue = null;
            vmPhoneNumberLiveDataGetValue = null;
            phoneNumberValid = false;
        }

        // True only when the value is non-null and above zero: 42 gives true, while 0 or a
        // negative value gives false. A null value leaves 0x100 unset, so the unbox is skipped.
        boolean countdownRunning = (dirtyFlags & 0x100L) != 0
                && ViewDataBinding.safeUnbox(vmCountdownLiveDataGetValue) > 0;

        boolean btnOkEnabled;
        // Re-reads the code when the phone is valid, even if the code group above was skipped.
        // Example: only the phone changed (0x2), so 0x1c failed and the code local was null; here
        // the current code is fetched and slot 2 re-registered.
        if ((dirtyFlags & 0x400L) != 0) {
            if (vm != null) {
                vmCodeLiveData = vm.getCodeLiveData();
            }
            updateLiveDataRegistration(2, vmCodeLiveData);
            if (vmCodeLiveData != null) {
                vmCodeLiveDataGetValue = vmCodeLiveData.getValue();
            }
            // TextUtils.isEmpty is true for both null and "", so either keeps the button disabled.
            btnOkEnabled = !TextUtils.isEmpty(vmCodeLiveDataGetValue);
        } else {
            btnOkEnabled = false;
        }

        // Picks local bit 0x40 when the countdown is running or 0x20 otherwise; a null value
        // always counts as not running.
        if ((dirtyFlags & 0x19L) != 0) {
            if (!vmCountdownLiveDataGetValueNotNull) {
                countdownRunning = false;
            }
            if (countdownRunning) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }
        } else {
            countdownRunning = false;
        }

        // Final gate: the button is enabled only if the phone/code group ran and the phone number
        // was valid. Example: a valid phone with code "1234" enables it, and a valid phone with ""
        // does not.
        if ((dirtyFlags & 0x1eL) == 0 || !phoneNumberValid) {
            btnOkEnabled = false;
        }

        // While the countdown runs, the text is the remaining value followed by a suffix string
        // resource, for example 42 plus that suffix.
        String sendCodeText = (dirtyFlags & 0x40L) != 0
                ? vmCountdownLiveDataGetValue + this.cancelButton.getResources().getString(2131887601)
                : null;
        // When the countdown is null or not above zero, the button shows a fixed string resource
        // instead.
        if ((dirtyFlags & 0x19L) != 0) {
            if (!countdownRunning) {
                sendCodeText = this.cancelButton.getResources().getString(2131886899);
            }
        } else {
            sendCodeText = null;
        }

        // The enabled state is written only when the phone or code group ran, so an unrelated pass
        // keeps the last state.
        if ((dirtyFlags & 0x1eL) != 0) {
            this.confirmButton.setEnabled(btnOkEnabled);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Passing null for a null view model removes any earlier handler.
            this.confirmButton.setOnClickListener(vmSubmitListener);
            this.cancelButton.setOnClickListener(vmVerifyCodeListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.cancelButton, sendCodeText);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The library setter skips the write when the text is unchanged, so text coming back
            // from the watcher into the LiveData does not loop or move the cursor.
            TextViewBindingAdapter.setText(this.accountEdit, vmCodeLiveDataGetValue);
        }
        // Watchers are attached only on a full bind, for example after invalidateAll, because the
        // listeners are fields that never change.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etPhoneNumandroidTextAttrChanged);
        }
        // 0x1a means the phone number, the view model or everything changed.
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, vmPhoneNumberLiveDataGetValue);
        }
    }
    // Listener Stub Implementations
    public static class BindVmClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.doctor.bind.BindDoctorVm value;
        /**
         * Returns null for a null view model so the caller clears the click handler; only a
         * non-null view model is ever attached.
         */
        public BindVmClickListener setVm(com.ixdelix.app.app.doctor.bind.BindDoctorVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap and the clicked view to the view model's getVerifyCode.
            this.value.getVerifyCode(arg0);
        }
    }
    /**
     * Same pattern as the listener above, but the tap goes to the view model's submit.
     */
    public static class BindVmSecondClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.doctor.bind.BindDoctorVm value;
        public BindVmSecondClickListener setVm(com.ixdelix.app.app.doctor.bind.BindDoctorVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.submit(arg0);
        }
    }
    /**
     * Reads accountEdit's text and stores it in the code LiveData; that setValue calls
     * onCodeFieldChanged through the slot-2 observer and triggers a rebind. A null view model or
     * LiveData drops the text.
     */
    private androidx.databinding.InverseBindingListener etCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.codeLiveData
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(accountEdit);
            com.ixdelix.app.app.doctor.bind.BindDoctorVm vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmCodeLiveData = vm.getCodeLiveData();
                if (vmCodeLiveData != null) {
                    vmCodeLiveData.setValue(text);
                }
            }
        }
    };
    /**
     * Mirror of the listener above for phoneEdit and the phone-number LiveData, whose change runs
     * through slot 1 and also re-evaluates the confirm button.
     */
    private androidx.databinding.InverseBindingListener etPhoneNumandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.phoneNumberLiveData
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            com.ixdelix.app.app.doctor.bind.BindDoctorVm vm = mVm;
            if (vm != null) {
                MutableLiveData<String> vmPhoneNumberLiveData = vm.getPhoneNumberLiveData();
                if (vmPhoneNumberLiveData != null) {
                    vmPhoneNumberLiveData.setValue(text);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): countdownLiveData
        flag 1 (0x2L): phoneNumberLiveData
        flag 2 (0x4L): codeLiveData
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
        flag 5 (0x20L): countdown not running
        flag 6 (0x40L): countdown running
        flag 7 (0x80L): vm.countdownLiveData.getValue() == null
        flag 8 (0x100L): vm.countdownLiveData.getValue() != null
        flag 9 (0x200L): !i.c(vm.phoneNumberLiveData.getValue())
        flag 10 (0x400L): i.c(vm.phoneNumberLiveData.getValue())
    flag mapping end*/
}
