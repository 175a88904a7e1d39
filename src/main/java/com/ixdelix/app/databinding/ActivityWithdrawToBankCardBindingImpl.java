/*
 * Binds WithdrawalToBankVm to the withdrawal screen: card number, formatted balance and amount
 * text come from the view model's LiveData, the submit text is enabled from a Boolean LiveData,
 * the back button forwards to onCloseClick, and edits in the amount field are written back into
 * the amount LiveData. Four LiveData are observed as local fields 0 to 3, and each change sets its
 * own dirty bit (0x1 enable flag, 0x2 bank info, 0x4 wallet, 0x8 amount); 0x10 marks a new view
 * model and 0x20 a full invalidation. executeBindings takes and clears the bits, recomputes only
 * the groups whose mask overlaps them, then applies each result to its view.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixdelix.app.app.pay.withdraw.WithdrawalToBankVm;
import com.ixdelix.dataserviceslibrary.bean.pay.UserBankBeanPay;
import com.ixdelix.dataserviceslibrary.bean.pay.WalletGetBeanPay;
import com.hyphenate.easeui.R;

public class ActivityWithdrawToBankCardBindingImpl extends ActivityWithdrawToBankCardBinding {

    @Nullable


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 8 are found by id; the other slots of the 9-entry array come from the layout's
     * tagged views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_bar, 6);
        sViewsWithIds.put(R.id.tv_tittle, 7);
        sViewsWithIds.put(R.id.bottomView, 8);
    }

    @NonNull
    private final TextView tvCardNo;
    @NonNull

    private final TextView tvBalance;
    /**
     * Reused across binds and pointed at the current view model by setValue.
     */
    private WithdrawToBankCardClickListener mListener;
    /**
     * All bits are set initially, so the first pass refreshes everything, including the one-time
     * text watcher guarded by 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityWithdrawToBankCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,sIncludes, sViewsWithIds));
    }

    /**
     * Bit 0x10 is part of every group mask, so a new model recomputes all values; 81 is the same
     * id setVariable accepts.
     */
    @Override
    public void setViewModel( @Nullable WithdrawalToBankVm viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock; bits set while this pass runs cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<WalletGetBeanPay> walletInfoViewModel = null;
        double walletInfoViewModelGetValueRemainderFee = 0;
        boolean viewModelJavaLangObjectNull = false;
        WithdrawalToBankVm viewModel = this.viewModel;
        LiveData<String> inputViewModelAmount = null;
        WalletGetBeanPay walletInfoViewModelGetValue = null;
        String valueCardNo = null;
        com.ixdelix.app.databinding.ActivityWithdrawToBankCardBindingImpl.WithdrawToBankCardClickListener viewModelJavaLangObjectNullViewModelMListenerSetValueViewModel = null;
        UserBankBeanPay bankUserInfoViewModelGetValue = null;
        LiveData<UserBankBeanPay> bankUserInfoViewModel = null;
        LiveData<Boolean> viewModelSubmitPermission = null;
        String inputViewModelAmountGetValue = null;
        String stringValueInputViewModelAmountGetValueRemainderFee = null;


        // 0x3f is the union of all six bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Mask 0x34 covers wallet, view model or full refresh. When the wallet value is null
            // the fee stays 0 and formatAvailableBalance(0) is still shown if the view model
            // exists; with no view model the balance text is set to null.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    // read viewModel.walletInfo
                    walletInfoViewModel = viewModel.getWalletInfo();
                }
                updateLiveDataRegistration(2, walletInfoViewModel);


                if (walletInfoViewModel != null) {
                    // read viewModel.walletInfo.getValue()
                    walletInfoViewModelGetValue = walletInfoViewModel.getValue();
                }

                if (walletInfoViewModelGetValue != null) {
                    // read viewModel.walletInfo.getValue().remainderFee
                    walletInfoViewModelGetValueRemainderFee = walletInfoViewModelGetValue.getRemainderFee();
                }


                if (viewModel != null) {
                    // read viewModel.formatAvailableBalance(viewModel.walletInfo.getValue().remainderFee)
                    stringValueInputViewModelAmountGetValueRemainderFee = viewModel.formatAvailableBalance(walletInfoViewModelGetValueRemainderFee);
                }
            }
            // Mask 0x32: only a bank-info change, a new view model or a full refresh re-reads the
            // card number, and a null at any step leaves it null.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bankInfo
                    bankUserInfoViewModel = viewModel.getBankInfo();
                }
                updateLiveDataRegistration(1, bankUserInfoViewModel);


                if (bankUserInfoViewModel != null) {
                    // read viewModel.bankInfo.getValue()
                    bankUserInfoViewModelGetValue = bankUserInfoViewModel.getValue();
                }


                if (bankUserInfoViewModelGetValue != null) {
                    // read viewModel.bankInfo.getValue().cardNo
                    valueCardNo = bankUserInfoViewModelGetValue.getCardNo();
                }
            }

            // The listener depends only on the view model, so it is rebuilt for 0x10 or 0x20;
            // setValue yields null for a null model, which removes the back button's listener.
            if ((dirtyFlags & 0x30L) != 0) {

                        if (viewModel != null) {
                            // read viewModel
                            viewModelJavaLangObjectNullViewModelMListenerSetValueViewModel = ((mListener == null) ? (mListener = new com.ixdelix.app.databinding.ActivityWithdrawToBankCardBindingImpl.WithdrawToBankCardClickListener()) : mListener).setValue(viewModel);
                        }
            }
            // Mask 0x38 re-reads the amount. Example: the user types into etAmount, the inverse
            // listener sets the LiveData, bit 0x8 is raised, and only this group and etAmount's
            // text are refreshed.
            if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.input
                            inputViewModelAmount = viewModel.getAmount();
                        }
                updateLiveDataRegistration(3, inputViewModelAmount);


                if (inputViewModelAmount != null) {
                    // read viewModel.input.getValue()
                    inputViewModelAmountGetValue = inputViewModelAmount.getValue();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    // read viewModel.submitPermission
                    viewModelSubmitPermission = viewModel.getEnableWithdraw();
                }
                // Local field 0 observes whatever LiveData getEnableWithdraw returns.
                updateLiveDataRegistration(0, viewModelSubmitPermission);


                // read viewModel.submitPermission.getValue()
                viewModelJavaLangObjectNull = safeUnbox(viewModelSubmitPermission != null ? viewModelSubmitPermission.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {

            this.btnBack.setOnClickListener(viewModelJavaLangObjectNullViewModelMListenerSetValueViewModel);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.tvCardNo, valueCardNo);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.tvBalance, stringValueInputViewModelAmountGetValueRemainderFee);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Writing back the text the user just typed goes through
            // TextViewBindingAdapter.setText, which skips unchanged text, so the round trip
            // through the inverse listener does not loop.
            TextViewBindingAdapter.setText(this.etAmount, inputViewModelAmountGetValue);
        }
        // Only a full refresh (0x20) installs the watcher, so it is attached once per invalidation
        // rather than on every value change.
        if ((dirtyFlags & 0x20L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etAmount, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mInverseBindingListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.tvSubmit.setEnabled(viewModelJavaLangObjectNull);
        }
    }
    /**
     * Fired by the text watcher on each edit; it copies the field's text into the view model's
     * amount LiveData and does nothing when the view model or that LiveData is null.
     */
    private InverseBindingListener mInverseBindingListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.input
            // is viewModel.input.setValue((java.lang.String) callbackArg_0)
            String callbackArg0 = TextViewBindingAdapter.getTextString(etAmount);
            // viewModel
            WithdrawalToBankVm viewModel = ActivityWithdrawToBankCardBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.input
            MutableLiveData<String> inputViewModelAmount = null;
            // viewModel.input != null
            boolean inputViewModelJavaLangObjectNull = false;
            // viewModel.input.setValue((java.lang.String) callbackArg_0)
            boolean inputViewModelAmountJavaLangObjectNullInputViewModelAmountSetValueCallbackArg0 = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // read viewModel.input
                inputViewModelAmount = viewModel.getAmount();
                // read viewModel.input != null
                inputViewModelJavaLangObjectNull = (inputViewModelAmount) != (null);
                if (inputViewModelJavaLangObjectNull) {




                    inputViewModelAmountJavaLangObjectNullInputViewModelAmountSetValueCallbackArg0 = true;
                }
            }
            // The flag turns true only after both null checks pass, so setValue is never called on
            // a null reference.
            if (inputViewModelAmountJavaLangObjectNullInputViewModelAmountSetValueCallbackArg0) {

                inputViewModelAmount.setValue(callbackArg0);
            }
        }
    };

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
    public void invalidateAll() {
        synchronized(this) {
            // Setting just 0x20 is enough because every group mask includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id matches the slot passed to updateLiveDataRegistration in
        // executeBindings, so each cast matches the LiveData registered there.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onBankCardChanged((MutableLiveData<UserBankBeanPay>) object, fieldId);
            case 2 :
                return onWalletChanged((MutableLiveData<WalletGetBeanPay>) object, fieldId);
            case 3 :
                return onInputChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (81 == variableId) {
            setViewModel((WithdrawalToBankVm) variable);
        }
        else
        {
            variableSet = false;
        }
            return variableSet;
    }


    /**
     * Field id 0 means the observed value changed; this handler and the three below each set their
     * own bit and return true so a rebind follows. Bit 0x1 feeds the submit-state group (mask
     * 0x31).
     */
    private boolean onLoadingChanged(LiveData<Boolean> Loading, int fieldId) {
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
    /**
     * Bit 0x2 feeds the card-number group (mask 0x32).
     */
    private boolean onBankCardChanged(MutableLiveData<UserBankBeanPay> BankCard, int fieldId) {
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
    /**
     * Bit 0x4 feeds the balance group (mask 0x34).
     */
    private boolean onWalletChanged(MutableLiveData<WalletGetBeanPay> Wallet, int fieldId) {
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
    /**
     * Bit 0x8 feeds the amount group (mask 0x38); it is also raised after the inverse listener
     * writes an edit.
     */
    private boolean onInputChanged(MutableLiveData<String> Input, int fieldId) {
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

    /**
     * Local field count 4 matches the four LiveData slots. Slot 0 is the root container, 1 the
     * back button, 3 the amount field, 5 the submit text and 8 the bottom text, while slots 2 and
     * 4 are the card and balance texts kept only in this class.
     */
    private ActivityWithdrawToBankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.btnBack.setTag(null);
        this.tvCardNo = (TextView) bindings[2];
        this.tvCardNo.setTag(null);
        this.tvBalance = (TextView) bindings[4];
        this.tvBalance.setTag(null);
        this.llContainer.setTag(null);
        this.etAmount.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Starts the first bind with bit 0x20, which also installs the amount text watcher.
        invalidateAll();
    }
    public static class WithdrawToBankCardClickListener implements View.OnClickListener{
        private WithdrawalToBankVm value;
        /**
         * Returns null for a null model so the result can go straight to setOnClickListener.
         */
        public WithdrawToBankCardClickListener setValue(WithdrawalToBankVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends each back-button click to the view model's onCloseClick along with the clicked
            // view.
            this.value.onCloseClick(arg0);
        }
    }
}
