/*
 * Two-way binds a phone-number verification screen. The phone and SMS-code EditTexts are linked to
 * the view model's MutableLiveData fields, and the back button, protocol text and send-code button
 * are wired to view-model methods. Inverse listeners, installed on a full rebind, push typed text
 * into the LiveData. LiveData changes come back through onFieldChange as dirty bits, and
 * executeBindings writes them to the views. The protocol text is enabled only while the phone
 * number is non-empty.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixdelix.app.app.pay.VerifyPhoneNumberVm;
import com.hyphenate.easeui.R;

public class ActivityVerifyPhoneNumberBindingImpl extends ActivityVerifyPhoneNumberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 6 and 7 are looked up by id; the other slots below 9 come from views with
        // binding expressions.
        sViewsWithIds.put(2131364937, 6);
        sViewsWithIds.put(R.id.tv_tittle, 7);
    }
    // listeners
    private SendCodeClickListener sendCodeClickListener;
    private BackClickListener backClickListener;
    private ProtocolClickListener protocolClickListener;
    /**
     * Runs after each edit of phoneEditText and writes the text into the phoneNumber LiveData.
     * Nothing is written when the view model or its LiveData is null. The resulting LiveData
     * change comes back as bit 0x1, and TextViewBindingAdapter.setText leaves the field alone when
     * the text is equal, so the cursor does not jump.
     */
    private InverseBindingListener phoneEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.phoneNumber
            String callbackArg_0 = TextViewBindingAdapter.getTextString(phoneEditText);
            VerifyPhoneNumberVm viewModel = ActivityVerifyPhoneNumberBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPhoneNumber = viewModel.getPhoneNumber();
                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumber.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same write-back for the SMS code, checking both the view model and getSmsCode for null
     * before setting the value.
     */
    private InverseBindingListener smsCodeEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.smsCode
            String callbackArg_0 = TextViewBindingAdapter.getTextString(smsCodeEditText);
            VerifyPhoneNumberVm viewModel = ActivityVerifyPhoneNumberBindingImpl.this.viewModel;
            if (viewModel != null && viewModel.getSmsCode() != null) {
                viewModel.getSmsCode().setValue(callbackArg_0);
            }
        }
    };
    // variable
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Both EditTexts are kept privately because the base class exposes no field for them.
     */
    @NonNull
    private final EditText phoneEditText;
    @NonNull
    private final EditText smsCodeEditText;

    public ActivityVerifyPhoneNumberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, matching the highest index 8 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyPhoneNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 watches the phoneNumber LiveData and slot 1 the smsCode
        // LiveData.
        super(bindingComponent, root, 2
            , (ImageButton) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.phoneEditText = (EditText) bindings[3];
        this.phoneEditText.setTag(null);
        this.smsCodeEditText = (EditText) bindings[8];
        this.smsCodeEditText.setTag(null);
        this.protocolText.setTag(null);
        this.sendCodeButton.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside all four masks tested (0x7, 0x6, 0x4 and 0xE), so a full rebind
                // sets everything, including the text watchers.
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
        // 81 matches the id setViewModel passes to notifyPropertyChanged; other ids return false.
        if (81 == variableId) {
            setViewModel((VerifyPhoneNumberVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VerifyPhoneNumberVm ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneNumber((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSmsCode((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(MutableLiveData<String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is covered only by the 0xE mask, so an SMS-code change rebinds just the SMS
     * EditText.
     */
    private boolean onChangeViewModelSmsCode(MutableLiveData<String> ViewModelSmsCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VerifyPhoneNumberVm viewModel = this.viewModel;
        // Stays false unless a non-empty phone number is read; for example, "" or null keeps the
        // protocol text disabled and "138" enables it.
        boolean hasPhoneNumber = false;
        // flag 0x1: phoneNumber changed, 0x2: viewModel changed, 0x4: full rebind, 0x8: smsCode changed
        long phoneNumberDirty = dirtyFlags & 0x7L;
        String phoneNumber;
        String phoneNumberText;
        SendCodeClickListener sendCodeClick;
        BackClickListener backClick;
        ProtocolClickListener protocolClick;
        if (phoneNumberDirty != 0) {
            LiveData<String> viewModelPhoneNumber;
            if (viewModel != null) {
                viewModelPhoneNumber = viewModel.getPhoneNumber();
            } else {
                viewModelPhoneNumber = null;
            }
            // LiveData registered here delivers changes to onFieldChange only while this binding
            // has a lifecycle owner set.
            updateLiveDataRegistration(0, viewModelPhoneNumber);
            if (viewModelPhoneNumber != null) {
                phoneNumber = viewModelPhoneNumber.getValue();
            } else {
                phoneNumber = null;
            }
            if ((phoneNumber != null ? phoneNumber.length() : 0) > 0) {
                hasPhoneNumber = true;
            }
            // The 0x6 mask lies inside 0x7, so this block runs on a view-model change or full
            // rebind but is skipped on a phone-only change.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                // getPhoneNumberText is a plain getter that is not observed, so a new value shows
                // only after the next view-model change or full rebind.
                phoneNumberText = viewModel.getPhoneNumberText();
                SendCodeClickListener sendCodeListener = this.sendCodeClickListener;
                if (sendCodeListener == null) {
                    sendCodeListener = new SendCodeClickListener();
                    this.sendCodeClickListener = sendCodeListener;
                }
                sendCodeClick = sendCodeListener.setValue(viewModel);
                BackClickListener backListener = this.backClickListener;
                if (backListener == null) {
                    backListener = new BackClickListener();
                    this.backClickListener = backListener;
                }
                backClick = backListener.setValue(viewModel);
                ProtocolClickListener protocolListener = this.protocolClickListener;
                if (protocolListener == null) {
                    protocolListener = new ProtocolClickListener();
                    this.protocolClickListener = protocolListener;
                }
                protocolClick = protocolListener.setValue(viewModel);
            } else {
                protocolClick = null;
                phoneNumberText = null;
                sendCodeClick = null;
                backClick = null;
            }
        } else {
            protocolClick = null;
            phoneNumber = null;
            phoneNumberText = null;
            sendCodeClick = null;
            backClick = null;
        }
            // A null view model gives null listeners, which removes any earlier click handlers.
            if ((dirtyFlags & 0x6L) != 0) {
                this.backButton.setOnClickListener(backClick);
                this.protocolText.setOnClickListener(protocolClick);
                this.sendCodeButton.setOnClickListener(sendCodeClick);
                TextViewBindingAdapter.setText(this.submitButton, phoneNumberText);
            }
            if (phoneNumberDirty != 0) {
                TextViewBindingAdapter.setText(this.phoneEditText, phoneNumber);
                // Ties the protocol text's enabled state to the phone number, so it updates on
                // every phone edit.
                this.protocolText.setEnabled(hasPhoneNumber);
            }
            // setTextWatcher replaces the earlier watcher on each EditText, so repeated full
            // rebinds do not stack listeners.
            if ((dirtyFlags & 0x4L) != 0) {
                TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null, null, phoneEditTextandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.smsCodeEditText, null, null, null, smsCodeEditTextandroidTextAttrChanged);
            }
            // The SMS registration sits here rather than in the phone block, so it is refreshed on
            // 0x2, 0x4 or 0x8 but not on a phone-only change (0x1).
            if ((dirtyFlags & 0xEL) != 0) {
                MutableLiveData<String> viewModelSmsCode = viewModel != null ? viewModel.getSmsCode() : null;
                updateLiveDataRegistration(1, viewModelSmsCode);
                TextViewBindingAdapter.setText(this.smsCodeEditText, viewModelSmsCode != null ? viewModelSmsCode.getValue() : null);
            }
    }
    // Listener Stub Implementations
    public static class ProtocolClickListener implements View.OnClickListener {
        private VerifyPhoneNumberVm value;
        public ProtocolClickListener setValue(VerifyPhoneNumberVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { value.verifySmsCode(arg0);  }
    }
    /**
     * Same pattern for the back button; onClick forwards to finishActivity.
     */
    public static class BackClickListener implements View.OnClickListener {
        private VerifyPhoneNumberVm value;
        public BackClickListener setValue(VerifyPhoneNumberVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { value.finishActivity(arg0);  }
    }
    /**
     * Same pattern for the send-code view; onClick forwards to sendSmsCode.
     */
    public static class SendCodeClickListener implements View.OnClickListener {
        private VerifyPhoneNumberVm value;
        public SendCodeClickListener setValue(VerifyPhoneNumberVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) { value.sendSmsCode(arg0);  }
    }
}
