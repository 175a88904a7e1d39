/*
 * Binds a CheckoutDoctorVm to a checkout layout that embeds two copies of an account-card layout.
 * Four LiveData values from the view model are observed in slots 0 to 3: agreed, pay channel,
 * auto-renew and price. A change in one of them, or a new view model, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings uses the agreed value to choose the submit text, which card
 * is selected and which account each card shows, and uses auto-renew for a label and a switch.
 * Full invalidation, the lifecycle owner and each bind pass are passed on to both card bindings.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.ixdelix.app.app.doctor.checkout.CheckoutDoctorVm;
import com.ixdelix.app.app.doctor.checkout.SimpleCheckoutUserInfo;

public class DoctorCheckoutAccountBindingImpl extends DoctorCheckoutAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 slots. The views in slots 1 and 2 each contain one card layout, whose bindings land
        // in slots 6 and 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1
            , new String[] {"doctor_view_checkout_account_card"}
            , new int[] {6}
            , new int[] {com.hyphenate.easeui.R.layout.doctor_view_checkout_account_card});
        sIncludes.setIncludes(2
            , new String[] {"doctor_view_checkout_account_card"}
            , new int[] {7}
            , new int[] {com.hyphenate.easeui.R.layout.doctor_view_checkout_account_card});
        // Views with ids but no expressions go to slots 8, 9 and 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hyphenate.easeui.R.id.topSpaceView4, 8);
        sViewsWithIds.put(com.hyphenate.easeui.R.id.descTv, 9);
        sViewsWithIds.put(com.hyphenate.easeui.R.id.topSpaceView2, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @Nullable
    private final com.ixdelix.app.databinding.DoctorViewCheckoutAccountCardBinding firstCardBinding;
    @Nullable
    private final com.ixdelix.app.databinding.DoctorViewCheckoutAccountCardBinding secondCardBinding;
    @NonNull
    private final android.widget.TextView autoRenewTextView;
    // variables
    private CheckoutVmClickListener mVmSubmitAndroidViewViewOnClickListener;

    public DoctorCheckoutAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DoctorCheckoutAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observed LiveData slots: agreed 0, pay channel 1, auto-renew 2, price 3.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[3]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[5]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[2]
            , (com.dratavan.android.lib.widget.ShadowFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            );
        this.submitButton.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        // Registers each card binding as contained in this one, so rebind requests from the cards
        // go through this binding.
        this.firstCardBinding = (com.ixdelix.app.databinding.DoctorViewCheckoutAccountCardBinding) bindings[6];
        setContainedBinding(this.firstCardBinding);
        this.secondCardBinding = (com.ixdelix.app.databinding.DoctorViewCheckoutAccountCardBinding) bindings[7];
        setContainedBinding(this.secondCardBinding);
        this.autoRenewTextView = (android.widget.TextView) bindings[4];
        this.autoRenewTextView.setTag(null);
        this.autoRenewSwitch.setTag(null);
        this.firstShadowLayout.setTag(null);
        this.secondShadowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the "everything" bit, covered by every group mask below. The cards are
                // invalidated too, so a full refresh reaches them.
                mDirtyFlags = 0x20L;
        }
        firstCardBinding.invalidateAll();
        secondCardBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or either card still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (firstCardBinding.hasPendingBindings()) {
            return true;
        }
        if (secondCardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (81 == variableId) {
            setVm((com.ixdelix.app.app.doctor.checkout.CheckoutDoctorVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable CheckoutDoctorVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 marks the view model as changed, which every group mask includes.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Gives the cards the same lifecycle owner so their own LiveData observers follow it.
        super.setLifecycleOwner(lifecycleOwner);
        firstCardBinding.setLifecycleOwner(lifecycleOwner);
        secondCardBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by observer slot; an unknown slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onAgreedChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onPayChannelChanged((androidx.lifecycle.LiveData<com.ixdelix.app.app.doctor.checkout.SimpleCheckoutUserInfo>) object, fieldId);
            case 2 :
                return onAutoRenewChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onPriceChanged((androidx.lifecycle.LiveData<com.ixdelix.app.app.doctor.checkout.SimpleCheckoutUserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onAgreedChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmAgreedLiveData, int fieldId) {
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
    private boolean onPayChannelChanged(androidx.lifecycle.LiveData<com.ixdelix.app.app.doctor.checkout.SimpleCheckoutUserInfo> VmPayChannelLiveData, int fieldId) {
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
    private boolean onAutoRenewChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmAutoRenewLiveData, int fieldId) {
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
    private boolean onPriceChanged(androidx.lifecycle.LiveData<com.ixdelix.app.app.doctor.checkout.SimpleCheckoutUserInfo> VmPriceLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            // Takes and clears the flags under the lock, so changes during the pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckoutDoctorVm vm = mVm;
        CheckoutVmClickListener vmSubmitListener;
        Boolean vmAgreedLiveDataGetValue;
        String submitButtonText;
        boolean autoRenew;
        String autoRenewText;
        boolean notAgreed;
        boolean agreed;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x30 means the view model or everything changed; the submit listener is rebound only
            // then.
            if ((dirtyFlags & 0x30L) != 0 && vm != null) {
                // the listener is created once and then only rebound to the current vm
                if (mVmSubmitAndroidViewViewOnClickListener == null) {
                    mVmSubmitAndroidViewViewOnClickListener = new CheckoutVmClickListener();
                }
                vmSubmitListener = mVmSubmitAndroidViewViewOnClickListener.setVm(vm);
            } else {
                vmSubmitListener = null;
            }
            // 0x3b covers agreed, pay channel, price, view model and everything. Agreed is read
            // whenever any of them changes because it decides which card gets which account.
            if ((dirtyFlags & 0x3bL) != 0) {
                LiveData<Boolean> vmAgreedLiveData = null;
                if (vm != null) {
                    // read vm.agreedLiveData
                    vmAgreedLiveData = vm.getAgreedLiveData();
                }
                updateLiveDataRegistration(0, vmAgreedLiveData);
                if (vmAgreedLiveData != null) {
                    vmAgreedLiveDataGetValue = vmAgreedLiveData.getValue();
                } else {
                    vmAgreedLiveDataGetValue = null;
                }
                // A null value unboxes to false.
                agreed = ViewDataBinding.safeUnbox(vmAgreedLiveDataGetValue);
                if (agreed) {
                    // Each branch sets one bit from the mask 0x2040 and one from 0x1080, so both
                    // the pay-channel and price values are read below whenever this block runs.
                    dirtyFlags |= 0x80L | 0x2000L;
                } else {
                    dirtyFlags |= 0x40L | 0x1000L;
                }
                // 0x31 covers agreed, view model and everything, the only inputs of the submit
                // text and the card selection.
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= agreed ? 0x800L : 0x400L;
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    // Example: agreed true picks the first string resource; false or null picks
                    // the second.
                    submitButtonText = submitButton.getResources().getString(agreed ? 2131886525 : 2131886524);
                    notAgreed = !agreed;
                } else {
                    submitButtonText = null;
                    notAgreed = false;
                }
            } else {
                submitButtonText = null;
                vmAgreedLiveDataGetValue = null;
                notAgreed = false;
                agreed = false;
            }
            // 0x34 covers auto-renew, view model and everything.
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData<Boolean> vmAutoRenewLiveData = null;
                if (vm != null) {
                    // read vm.autoRenewLiveData
                    vmAutoRenewLiveData = vm.getAutoRenewLiveData();
                }
                updateLiveDataRegistration(2, vmAutoRenewLiveData);
                // A null LiveData or null value counts as false.
                autoRenew = ViewDataBinding.safeUnbox(vmAutoRenewLiveData != null ? vmAutoRenewLiveData.getValue() : null);
                dirtyFlags |= autoRenew ? 0x200L : 0x100L;
                autoRenewText = autoRenew
                        ? autoRenewTextView.getResources().getString(2131886783)
                        : autoRenewTextView.getResources().getString(2131886538);
            } else {
                autoRenewText = null;
                autoRenew = false;
            }
        } else {
            vmSubmitListener = null;
            submitButtonText = null;
            autoRenewText = null;
            vmAgreedLiveDataGetValue = null;
            agreed = false;
            autoRenew = false;
            notAgreed = false;
        }

        SimpleCheckoutUserInfo payChannelLiveDataGetValue = null;
        if ((dirtyFlags & 0x2040L) != 0) {
            LiveData<SimpleCheckoutUserInfo> payChannelLiveData = null;
            if (vm != null) {
                // read vm.payChannelLiveData
                payChannelLiveData = vm.getPayChannelLiveData();
            }
            updateLiveDataRegistration(1, payChannelLiveData);
            if (payChannelLiveData != null) {
                payChannelLiveDataGetValue = payChannelLiveData.getValue();
            }
        }
        SimpleCheckoutUserInfo priceLiveDataGetValue = null;
        if ((dirtyFlags & 0x1080L) != 0) {
            LiveData<SimpleCheckoutUserInfo> priceLiveData = null;
            if (vm != null) {
                // read vm.priceLiveData
                priceLiveData = vm.getPriceLiveData();
            }
            updateLiveDataRegistration(3, priceLiveData);
            if (priceLiveData != null) {
                priceLiveDataGetValue = priceLiveData.getValue();
            }
        }

        SimpleCheckoutUserInfo secondAccount = null;
        SimpleCheckoutUserInfo firstAccount = null;
        if ((dirtyFlags & 0x3bL) != 0) {
            // Swaps the accounts: agreed puts the price value in the first card and the pay
            // channel in the second, and not agreed reverses them.
            secondAccount = agreed ? payChannelLiveDataGetValue : priceLiveDataGetValue;
            firstAccount = agreed ? priceLiveDataGetValue : payChannelLiveDataGetValue;
        }

        if ((dirtyFlags & 0x30L) != 0) {
            this.submitButton.setOnClickListener(vmSubmitListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
            // The first card gets the raw Boolean, which may be null, and the second gets the
            // negated unboxed value. So a null agreed leaves the first card null and selects the
            // second.
            this.firstCardBinding.setSelected(vmAgreedLiveDataGetValue);
            this.secondCardBinding.setSelected(Boolean.valueOf(notAgreed));
        }
        if ((dirtyFlags & 0x3bL) != 0) {
            this.firstCardBinding.setAccount(firstAccount);
            this.secondCardBinding.setAccount(secondAccount);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Titles are fixed string resources, set only on a full bind.
            this.firstCardBinding.setTitle(getRoot().getResources().getString(2131886753));
            this.secondCardBinding.setTitle(getRoot().getResources().getString(2131886704));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.autoRenewTextView, autoRenewText);
            // The label's enabled state and the switch's checked state both follow the auto-renew
            // value.
            this.autoRenewTextView.setEnabled(autoRenew);
            CompoundButtonBindingAdapter.setChecked(this.autoRenewSwitch, autoRenew);
        }
        // Runs the cards' pending bindings after their values were set above, so they update in
        // the same pass.
        executeBindingsOn(firstCardBinding);
        executeBindingsOn(secondCardBinding);
    }
    // Listener Stub Implementations
    public static class CheckoutVmClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.doctor.checkout.CheckoutDoctorVm value;
        /**
         * Returns null for a null view model so the submit button's handler is cleared.
         */
        public CheckoutVmClickListener setVm(com.ixdelix.app.app.doctor.checkout.CheckoutDoctorVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tap to the view model's submit.
            this.value.submit(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agreedLiveData
        flag 1 (0x2L): payChannelLiveData
        flag 2 (0x4L): autoRenewLiveData
        flag 3 (0x8L): priceLiveData
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
