/*
 * Binds a phone-change form to a ChangePhoneViewModel in both directions: the phone and code
 * EditTexts show the view model's phone and verify-code LiveData and write user edits back through
 * two inverse listeners, while a countdown LiveData sets the send-code button's label. Setting the
 * view model, a LiveData change or invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears those bits and updates only the views whose inputs
 * changed. The confirm button is enabled only when the phone passes Validators.isPhoneNumber and
 * the code is non-empty, and both buttons send clicks to the view model through listener objects
 * that are reused between passes.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentChangePhoneBindingImpl extends FragmentChangePhoneBinding  {

    /**
     * Both are null because the layout has no included layouts and no views found by id alone, so
     * mapBindings fills all five slots from the views' binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;
    // listeners
    private com.ixdelix.app.databinding.FragmentChangePhoneBindingImpl.PrimaryClickListener mViewModelSendVerifyCodeAndroidViewViewOnClickListener;
    private com.ixdelix.app.databinding.FragmentChangePhoneBindingImpl.SecondaryClickListener mViewModelOnVerifyClickAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener codeEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.verifyCodeLiveData.get()
            //         is viewModel.verifyCodeLiveData.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeEdit);
            // localize variables for thread safety
            // viewModel
            com.ixdelix.app.app.mine.ChangePhoneViewModel viewModel = mViewModel;
            // viewModel.verifyCodeLiveData != null
            boolean viewModelVerifyCodeLiveDataJavaLangObjectNull = false;
            // viewModel.verifyCodeLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerifyCodeLiveData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.verifyCodeLiveData.set((java.lang.String) callbackArg_0)
            java.lang.String viewModelVerifyCodeLiveDataCallbackArg0 = null;
            // viewModel.verifyCodeLiveData.set((java.lang.String) callbackArg_0)
            viewModelVerifyCodeLiveDataCallbackArg0 = callbackArg_0;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelVerifyCodeLiveData = viewModel.getVerifyCodeLiveData();

                viewModelVerifyCodeLiveDataJavaLangObjectNull = (viewModelVerifyCodeLiveData) != (null);
                if (viewModelVerifyCodeLiveDataJavaLangObjectNull) {


                    // The new value reaches the observer registered in slot 0, which sets dirty
                    // bit 0x1; that rebinds codeEdit (mask 0x19) and also recomputes the confirm
                    // button's enabled state (mask 0x1b).
                    viewModelVerifyCodeLiveData.setValue(((java.lang.String) (viewModelVerifyCodeLiveDataCallbackArg0)));
                }
            }
        }
    };

    /**
     * Same pattern for the phone field: the phone EditText's text is written into the LiveData
     * returned by getPhoneNumber().
     */
    private androidx.databinding.InverseBindingListener phoneEditandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneLiveData.get()
            //         is viewModel.phoneLiveData.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdit);
            // localize variables for thread safety
            // viewModel.phoneLiveData != null
            boolean viewModelPhoneLiveDataJavaLangObjectNull = false;
            // viewModel
            com.ixdelix.app.app.mine.ChangePhoneViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.phoneLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneLiveData = null;
            // viewModel.phoneLiveData.set((java.lang.String) callbackArg_0)
            java.lang.String viewModelPhoneLiveDataCallbackArg0 = null;
            // viewModel.phoneLiveData.set((java.lang.String) callbackArg_0)
            viewModelPhoneLiveDataCallbackArg0 = callbackArg_0;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPhoneLiveData = viewModel.getPhoneNumber();

                viewModelPhoneLiveDataJavaLangObjectNull = (viewModelPhoneLiveData) != (null);
                if (viewModelPhoneLiveDataJavaLangObjectNull) {


                    // This change sets dirty bit 0x2 through onChangeViewModelPhoneLiveData, which
                    // refreshes phoneEdit (mask 0x1a) and re-runs phone validation (mask 0x1b).
                    viewModelPhoneLiveData.setValue(((java.lang.String) (viewModelPhoneLiveDataCallbackArg0)));
                }
            }
        }
    };

    public FragmentChangePhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 the phone ClearEditText, 2 the code EditText,
        // 3 the send-code Button and 4 the confirm Button, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChangePhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots, one each for the verify-code, phone and countdown
        // LiveData, which onFieldChange receives as local ids 0, 1 and 2.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (com.ixdelix.commonlibrary.widget.ClearEditText) bindings[1]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.codeEdit.setTag(null);
        this.phoneEdit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings pass bind every view and attach both text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x10 alone is enough: every mask tested in
                // executeBindings contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a LiveData change, counts as pending until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 49 is the only variable id this binding takes; any other id returns false so the
            // caller knows the variable was not set here.
            if (49 == variableId) {
                setViewModel((com.ixdelix.app.app.mine.ChangePhoneViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixdelix.app.app.mine.ChangePhoneViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 marks the view model itself. Every mask except the watcher-only 0x10
            // includes it, so a new view model re-reads all three LiveData and rebuilds both click
            // listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        // requestRebind schedules a later executeBindings pass instead of binding right away.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 verify code, 1 phone, 2
        // countdown. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVerifyCodeLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCountdownLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneLiveData, int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other id leaves the flags untouched and
        // returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVerifyCodeLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVerifyCodeLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is only in the countdown mask 0x1c, so a countdown tick relabels the send-code
     * button without touching the text fields or the confirm button.
     */
    private boolean onChangeViewModelCountdownLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCountdownLiveData, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that lands while this pass
        // runs sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or false. With a null view model the text fields get null text, the
        // confirm button is disabled, the click listeners are removed and the send-code button
        // shows its idle label.
        com.ixdelix.app.app.mine.ChangePhoneViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVerifyCodeLiveData = null;
        java.lang.String viewModelVerifyCodeLiveDataGetValue = null;
        boolean viewModelVerifyCodeLiveDataNotEmpty = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneLiveData = null;
        java.lang.String viewModelPhoneLiveDataGetValue = null;
        boolean viewModelFPhoneValid = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCountdownLiveData = null;
        java.lang.Integer viewModelCountdownLiveDataGetValue = null;
        boolean viewModelCountdownLiveDataJavaLangObjectNull = false;
        boolean viewModelIsCountingDown = false;
        boolean confirmButtonEnabled = false;
        java.lang.String countdownButtonText = null;
        com.ixdelix.app.databinding.FragmentChangePhoneBindingImpl.PrimaryClickListener viewModelSendVerifyCodeAndroidViewViewOnClickListener = null;
        com.ixdelix.app.databinding.FragmentChangePhoneBindingImpl.SecondaryClickListener viewModelOnVerifyClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 (verify code, view model or full invalidation) re-reads the verify-code
            // LiveData and re-registers its observer in slot 0.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.verifyCodeLiveData
                        viewModelVerifyCodeLiveData = viewModel.getVerifyCodeLiveData();
                    }
                    // Registration also runs with a null LiveData, which clears whatever slot 0
                    // observed before, such as a previous view model's LiveData.
                    updateLiveDataRegistration(0, viewModelVerifyCodeLiveData);


                    if (viewModelVerifyCodeLiveData != null) {
                        // read viewModel.verifyCodeLiveData.getValue()
                        viewModelVerifyCodeLiveDataGetValue = viewModelVerifyCodeLiveData.getValue();
                    }
            }
            // The click listeners depend only on the view model, so they are rebuilt only for bit
            // 0x8 or a full invalidation (mask 0x18).
            if ((dirtyFlags & 0x18L) != 0) {



                    // With a null view model both locals stay null, which removes the click
                    // handlers in the 0x18 block further down.
                    if (viewModel != null) {
                        // read viewModel::sendVerifyCode
                        viewModelSendVerifyCodeAndroidViewViewOnClickListener = (((mViewModelSendVerifyCodeAndroidViewViewOnClickListener == null) ? (mViewModelSendVerifyCodeAndroidViewViewOnClickListener = new com.ixdelix.app.databinding.FragmentChangePhoneBindingImpl.PrimaryClickListener()) : mViewModelSendVerifyCodeAndroidViewViewOnClickListener).setValue(viewModel));
                        // read viewModel::onVerifyClick
                        viewModelOnVerifyClickAndroidViewViewOnClickListener = (((mViewModelOnVerifyClickAndroidViewViewOnClickListener == null) ? (mViewModelOnVerifyClickAndroidViewViewOnClickListener = new com.ixdelix.app.databinding.FragmentChangePhoneBindingImpl.SecondaryClickListener()) : mViewModelOnVerifyClickAndroidViewViewOnClickListener).setValue(viewModel));
                    }
            }
            // Mask 0x1b also includes bit 0x1, so a verify-code edit re-runs phone validation too,
            // because confirmButtonEnabled needs both results.
            if ((dirtyFlags & 0x1bL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.phoneLiveData
                        viewModelPhoneLiveData = viewModel.getPhoneNumber();
                    }
                    updateLiveDataRegistration(1, viewModelPhoneLiveData);


                    if (viewModelPhoneLiveData != null) {
                        // read viewModel.phoneLiveData.getValue()
                        viewModelPhoneLiveDataGetValue = viewModelPhoneLiveData.getValue();
                    }


                    // read com.dratavan.android.lib.ktx.i.c(viewModel.phoneLiveData.getValue())
                    viewModelFPhoneValid = com.dratavan.android.lib.ktx.Validators.isPhoneNumber(viewModelPhoneLiveDataGetValue);
                // The validation result is kept as derived bit 0x400 (valid) or 0x200 (invalid),
                // set only in the local copy. 0x400 decides whether the verify code is checked
                // below.
                if((dirtyFlags & 0x1bL) != 0) {
                    if(viewModelFPhoneValid) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // Mask 0x1c covers a countdown change, a new view model or a full invalidation.
            if ((dirtyFlags & 0x1cL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.countdownLiveData
                        viewModelCountdownLiveData = viewModel.getCountdownLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelCountdownLiveData);


                    if (viewModelCountdownLiveData != null) {
                        // read viewModel.countdownLiveData.getValue()
                        viewModelCountdownLiveDataGetValue = viewModelCountdownLiveData.getValue();
                    }


                    // read viewModel.countdownLiveData.getValue() != null
                    viewModelCountdownLiveDataJavaLangObjectNull = (viewModelCountdownLiveDataGetValue) != (null);
                // Records whether the countdown value exists: derived bit 0x100 for non-null, 0x80
                // for null.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelCountdownLiveDataJavaLangObjectNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {

                // Reached only for a valid phone, so with an invalid phone
                // viewModelVerifyCodeLiveDataNotEmpty stays false and the code is never checked.
                // The read and slot-0 registration repeat those in the 0x19 block.
                if (viewModel != null) {
                    // read viewModel.verifyCodeLiveData
                    viewModelVerifyCodeLiveData = viewModel.getVerifyCodeLiveData();
                }
                updateLiveDataRegistration(0, viewModelVerifyCodeLiveData);


                if (viewModelVerifyCodeLiveData != null) {
                    // read viewModel.verifyCodeLiveData.getValue()
                    viewModelVerifyCodeLiveDataGetValue = viewModelVerifyCodeLiveData.getValue();
                }


                // read !(android.text.TextUtils.isEmpty(viewModel.verifyCodeLiveData.getValue()))
                viewModelVerifyCodeLiveDataNotEmpty = !(android.text.TextUtils.isEmpty(viewModelVerifyCodeLiveDataGetValue));
        }

        // Counting down means a non-null value above zero, and the null check comes first so
        // safeUnbox never gets null. For example, 5 gives true and sets derived bit 0x40, while 0
        // or null gives false and sets bit 0x20.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read (viewModel.countdownLiveData.getValue() != null) ? (safeUnbox(viewModel.countdownLiveData.getValue()) > 0) : (false)
                viewModelIsCountingDown = (viewModelCountdownLiveDataJavaLangObjectNull) ? ((safeUnbox(viewModelCountdownLiveDataGetValue)) > (0)) : (false);
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelIsCountingDown) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Confirm is enabled only for a valid phone plus a non-empty code. A valid phone with ""
        // gives false, a valid phone with "1234" gives true, and an invalid phone gives false
        // without the code being checked.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read com.dratavan.android.lib.ktx.i.c(viewModel.phoneLiveData.getValue()) ? (!(android.text.TextUtils.isEmpty(viewModel.verifyCodeLiveData.getValue()))) : (false)
                confirmButtonEnabled = (viewModelFPhoneValid) ? (viewModelVerifyCodeLiveDataNotEmpty) : (false);
        }
        // Reached only while counting down, so the value used here is non-null and positive.
        if ((dirtyFlags & 0x40L) != 0) {

                // remaining seconds followed by the unit text
                countdownButtonText = (viewModelCountdownLiveDataGetValue) + (this.mboundView3.getResources().getString(2131887601));
        }
        // When not counting down, the label becomes a fixed resource string. Bits 0x40 and 0x20
        // exclude each other, so exactly one branch sets countdownButtonText whenever 0x1c is
        // dirty.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (!viewModelIsCountingDown) {
                        countdownButtonText = this.mboundView3.getResources().getString(2131886899);
                }
        }
        // batch finished

        if ((dirtyFlags & 0x18L) != 0) {

            // The confirm button calls checkVerifyCode and the send-code button (mboundView3)
            // calls sendVerifyCode, both on the view model captured at this pass.
            this.confirmButton.setOnClickListener(viewModelOnVerifyClickAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(viewModelSendVerifyCodeAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.confirmButton.setEnabled(confirmButtonEnabled);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeEdit, viewModelVerifyCodeLiveDataGetValue);
        }
        // Bit 0x10 is set only by invalidateAll, so the text watchers are attached on the first
        // pass and after full invalidations, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeEditandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEditandroidTextAttrChanged);
        }
        // Mask 0x1a leaves out 0x1, so verify-code edits do not rewrite the phone field.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneLiveDataGetValue);
        }
        // Runs whenever countdownButtonText was recomputed under mask 0x1c, so the label always
        // matches the latest countdown state.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, countdownButtonText);
        }
    }
    // Listener Stub Implementations
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.mine.ChangePhoneViewModel value;
        /**
         * Returns null for a null view model, so no listener is installed and onClick never runs
         * with a null value.
         */
        public PrimaryClickListener setValue(com.ixdelix.app.app.mine.ChangePhoneViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendVerifyCode(arg0); 
        }
    }
    /**
     * Same holder pattern as PrimaryClickListener, but it sends clicks to checkVerifyCode and is
     * attached to the confirm button.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.mine.ChangePhoneViewModel value;
        public SecondaryClickListener setValue(com.ixdelix.app.app.mine.ChangePhoneViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkVerifyCode(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.verifyCodeLiveData
        flag 1 (0x2L): viewModel.phoneLiveData
        flag 2 (0x4L): viewModel.countdownLiveData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.countdownLiveData.getValue() > 0 == false
        flag 6 (0x40L): viewModel.countdownLiveData.getValue() > 0 == true
        flag 7 (0x80L): viewModel.countdownLiveData.getValue() != null == false
        flag 8 (0x100L): viewModel.countdownLiveData.getValue() != null == true
        flag 9 (0x200L): com.dratavan.android.lib.ktx.i.c(viewModel.phoneLiveData.getValue()) == false
        flag 10 (0x400L): com.dratavan.android.lib.ktx.i.c(viewModel.phoneLiveData.getValue()) == true
    flag mapping end*/
}
