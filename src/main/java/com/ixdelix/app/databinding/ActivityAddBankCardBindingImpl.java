/*
 * Keeps the form's views and an AddBankCardVm in two-way sync. executeBindings pushes five
 * LiveData strings into the text views and sets the submit button's enabled state, while five
 * inverse listeners write typed text back into the same LiveData. mDirtyFlags carries all state
 * between them: setViewModel, invalidateAll and the LiveData change callbacks set bits under a
 * lock and request a rebind. executeBindings then takes and clears the bits and updates only the
 * views whose bits are set. LiveData observers use slots 0 to 4, and onFieldChange routes each
 * slot to its own bit.
 */
package com.ixdelix.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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

import com.ixdelix.app.app.pay.bind.AddBankCardVm;
import com.hyphenate.easeui.R;

public class ActivityAddBankCardBindingImpl extends ActivityAddBankCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Places views that carry no binding expression into binding-array slots 7 to 10 by id;
        // slot 0 is the root and slots 1 to 6 are the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364937, 7);
        sViewsWithIds.put(R.id.btn_back, 8);
        sViewsWithIds.put(R.id.tv_tittle, 9);
        sViewsWithIds.put(2131362360, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private InverseBindingListener tvBankNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bankName.getValue()
            //         is viewModel.bankName.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvBankName);
            // Reads this.viewModel when the text changes, not when the listener is attached, so
            // after setViewModel the text goes into the new view model; with no view model or a
            // null bankName LiveData the typed text is dropped.
            AddBankCardVm viewModel = ActivityAddBankCardBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelBankName = viewModel.getBankName();
                if (viewModelBankName != null) {
                    // setValue must run on the main thread, which holds because text watchers fire
                    // there. The change comes back through onFieldChange as bit 0x2, and
                    // TextViewBindingAdapter.setText then leaves identical text alone, so the
                    // round trip does not loop.
                    viewModelBankName.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etCardNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardNumber.getValue()
            //         is viewModel.cardNumber.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCardNumber);
            // Card number edits go into cardNumber, slot 0. That marks bit 0x1 and so also re-runs
            // the submit-button check.
            AddBankCardVm viewModel = ActivityAddBankCardBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCardNumber = viewModel.getCardNumber();
                if (viewModelCardNumber != null) {
                    viewModelCardNumber.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etHolderNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardholder.getValue()
            //         is viewModel.cardholder.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etHolderName);
            // Holder name edits go into cardholder, slot 2, bit 0x4, the first field the submit
            // check reads.
            AddBankCardVm viewModel = ActivityAddBankCardBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCardholder = viewModel.getCardholder();
                if (viewModelCardholder != null) {
                    viewModelCardholder.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.idCardNumber.getValue()
            //         is viewModel.idCardNumber.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // etPhone feeds idCardNumber, not phoneNumber, matching the forward binding that shows
            // idCardNumber in etPhone under bit 0x8.
            AddBankCardVm viewModel = ActivityAddBankCardBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelIdCardNumber = viewModel.getIdCardNumber();
                if (viewModelIdCardNumber != null) {
                    viewModelIdCardNumber.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener etCodeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber.getValue()
            //         is viewModel.phoneNumber.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etCode);
            // etCode feeds phoneNumber, matching the forward binding that writes phoneNumber into
            // etCode under bit 0x10.
            AddBankCardVm viewModel = ActivityAddBankCardBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelPhoneNumber = viewModel.getPhoneNumber();
                if (viewModelPhoneNumber != null) {
                    viewModelPhoneNumber.setValue(callbackArg_0);
                }
            }
        }
    };
    // Dirty-flag bits: 0x1-0x10 the view model's LiveData fields, 0x20 the view model, 0x40 full rebind;
    // higher bits track the branches of the submit-button condition.
    private long mDirtyFlags = -1L;

    public ActivityAddBankCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 11 views of the inflated layout into a bindings array, indices 0 to 10, and
        // hands it to the private constructor that fills the fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange when the slot-0 LiveData changes. fieldId 0 is the
     * value-change id, so it sets bit 0x1 and returns true, which makes the binding request a
     * rebind; any other id returns false.
     */
    private boolean onChangeViewModelCardNumber(MutableLiveData<String> viewModelCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same as the card number handler, for cardholder in slot 2, setting bit 0x4.
     */
    private boolean onChangeViewModelCardholder(MutableLiveData<String> viewModelCardholder, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for idCardNumber in slot 3, setting bit 0x8.
     */
    private boolean onChangeViewModelIdCardNumber(MutableLiveData<String> viewModelIdCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for phoneNumber in slot 4, setting bit 0x10.
     */
    private boolean onChangeViewModelPhoneNumber(MutableLiveData<String> viewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable AddBankCardVm viewModel) {
        // The field is written before the lock is taken; executeBindings reads it on its next
        // pass.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20 is in every mask executeBindings tests, so a new view model refreshes all
            // texts, moves all five LiveData observers and recomputes the button.
            mDirtyFlags |= 0x20L;
        }
        // Announces id 81, the same id setVariable accepts. requestRebind schedules
        // executeBindings for later rather than running it now.
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AddBankCardVm viewModel = this.viewModel;
        // Assigned only when a bit in 0x7d is dirty, which is the same condition under which the
        // button is updated.
        boolean btnSubmitEnabled = false;
        LiveData<String> viewModelCardNumber;
        String cardNumberValue;
        String bankNameValue;
        String cardholderValue;
        boolean cardholderEmpty;
        LiveData<String> viewModelIdCardNumber;
        String idCardNumberValue;
        LiveData<String> viewModelPhoneNumber;
        String phoneNumberValue;
        // 0x7f covers the five LiveData bits, the view model bit and the full-rebind bit. When
        // none is set, every value stays null and no view below is touched.
        if ((0x7fL & dirtyFlags) != 0L) {
            // 0x61 is the card number bit plus the view-model and full-rebind bits.
            // updateLiveDataRegistration moves the slot-0 observer to the current LiveData, or
            // drops it when that is null.
            if ((dirtyFlags & 0x61L) != 0L) {
                if (viewModel != null) {
                    viewModelCardNumber = viewModel.getCardNumber();
                } else {
                    viewModelCardNumber = null;
                }
                updateLiveDataRegistration(0, viewModelCardNumber);
                if (viewModelCardNumber != null) {
                    cardNumberValue = viewModelCardNumber.getValue();
                } else {
                    cardNumberValue = null;
                }
            } else {
                viewModelCardNumber = null;
                cardNumberValue = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<String> viewModelBankName;
                if (viewModel != null) {
                    viewModelBankName = viewModel.getBankName();
                } else {
                    viewModelBankName = null;
                }
                updateLiveDataRegistration(1, viewModelBankName);
                if (viewModelBankName != null) {
                    bankNameValue = viewModelBankName.getValue();
                } else {
                    bankNameValue = null;
                }
            } else {
                bankNameValue = null;
            }
            // 0x7d is every input bit except bank name (0x2), so changing only the bank name never
            // re-evaluates the submit button.
            long submitDirty = dirtyFlags & 0x7dL;
            if (submitDirty != 0L) {
                LiveData<String> viewModelCardholder;
                if (viewModel != null) {
                    viewModelCardholder = viewModel.getCardholder();
                } else {
                    viewModelCardholder = null;
                }
                updateLiveDataRegistration(2, viewModelCardholder);
                if (viewModelCardholder != null) {
                    cardholderValue = viewModelCardholder.getValue();
                } else {
                    cardholderValue = null;
                }
                // A null cardholder counts as not empty, as do null values in the later steps, so
                // only an empty string disables the button.
                if (cardholderValue != null) {
                    cardholderEmpty = cardholderValue.isEmpty();
                } else {
                    cardholderEmpty = false;
                }
                if (submitDirty != 0L) {
                    // Bit 0x100 records an empty holder name. Bit 0x80 records a non-empty one and
                    // is the only way the card number gets read below, so the chain stops at the
                    // first empty field.
                    if (cardholderEmpty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            } else {
                cardholderValue = null;
                cardholderEmpty = false;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                if (viewModel != null) {
                    viewModelIdCardNumber = viewModel.getIdCardNumber();
                } else {
                    viewModelIdCardNumber = null;
                }
                updateLiveDataRegistration(3, viewModelIdCardNumber);
                if (viewModelIdCardNumber != null) {
                    idCardNumberValue = viewModelIdCardNumber.getValue();
                } else {
                    idCardNumberValue = null;
                }
            } else {
                viewModelIdCardNumber = null;
                idCardNumberValue = null;
            }
            if ((dirtyFlags & 0x70L) != 0L) {
                if (viewModel != null) {
                    viewModelPhoneNumber = viewModel.getPhoneNumber();
                } else {
                    viewModelPhoneNumber = null;
                }
                updateLiveDataRegistration(4, viewModelPhoneNumber);
                if (viewModelPhoneNumber != null) {
                    phoneNumberValue = viewModelPhoneNumber.getValue();
                } else {
                    phoneNumberValue = null;
                }
            } else {
                viewModelPhoneNumber = null;
                phoneNumberValue = null;
            }
        } else {
            viewModelCardNumber = null;
            cardNumberValue = null;
            viewModelPhoneNumber = null;
            bankNameValue = null;
            phoneNumberValue = null;
            viewModelIdCardNumber = null;
            idCardNumberValue = null;
            cardholderValue = null;
            cardholderEmpty = false;
        }
        // The submit button is enabled only when none of the input fields is empty;
        // each step below folds one more field into the running "empty" result.
        boolean cardNumberEmpty;
        // Re-reads cardNumber only on the 0x80 branch. If the view model is null, it reuses the
        // LiveData and value from the block above, which are null in that case.
        if ((dirtyFlags & 0x80L) != 0L) {
            if (viewModel != null) {
                viewModelCardNumber = viewModel.getCardNumber();
            }
            updateLiveDataRegistration(0, viewModelCardNumber);
            if (viewModelCardNumber != null) {
                cardNumberValue = viewModelCardNumber.getValue();
            }
            if (cardNumberValue != null) {
                cardNumberEmpty = cardNumberValue.isEmpty();
            } else {
                cardNumberEmpty = false;
            }
        } else {
            cardNumberEmpty = false;
        }
        long submitDirty = dirtyFlags & 0x7dL;
        if (submitDirty != 0L) {
            // Folds in the holder result: an empty holder forces true even though the card number
            // was never read. Example: holder "ab" and card number "" give 0x80, then
            // cardNumberEmpty true, so 0x4000 is set and the idCardNumber and phoneNumber reads
            // are skipped.
            if (cardholderEmpty) {
                cardNumberEmpty = true;
            }
            if (submitDirty != 0L) {
                if (cardNumberEmpty) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else {
            cardNumberEmpty = false;
        }
        boolean idCardNumberEmpty;
        // Bit 0x2000 is set only when holder and card number were both non-empty, and it gates the
        // idCardNumber read.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (viewModel != null) {
                viewModelIdCardNumber = viewModel.getIdCardNumber();
            }
            updateLiveDataRegistration(3, viewModelIdCardNumber);
            if (viewModelIdCardNumber != null) {
                idCardNumberValue = viewModelIdCardNumber.getValue();
            }
            if (idCardNumberValue != null) {
                idCardNumberEmpty = idCardNumberValue.isEmpty();
            } else {
                idCardNumberEmpty = false;
            }
        } else {
            idCardNumberEmpty = false;
        }
        long submitDirty1 = dirtyFlags & 0x7dL;
        if (submitDirty1 != 0L) {
            if (cardNumberEmpty) {
                idCardNumberEmpty = true;
            }
            if (submitDirty1 != 0L) {
                if (idCardNumberEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            idCardNumberEmpty = false;
        }
        boolean phoneNumberEmpty;
        // Bit 0x800 gates the last read the same way, so phoneNumber is read only when the three
        // earlier fields were non-empty.
        if ((dirtyFlags & 0x800L) != 0L) {
            if (viewModel != null) {
                viewModelPhoneNumber = viewModel.getPhoneNumber();
            }
            updateLiveDataRegistration(4, viewModelPhoneNumber);
            if (viewModelPhoneNumber != null) {
                phoneNumberValue = viewModelPhoneNumber.getValue();
            }
            if (phoneNumberValue != null) {
                phoneNumberEmpty = phoneNumberValue.isEmpty();
            } else {
                phoneNumberEmpty = false;
            }
        } else {
            phoneNumberEmpty = false;
        }
        long submitDirty2 = dirtyFlags & 0x7dL;
        if (submitDirty2 != 0L) {
            if (idCardNumberEmpty) {
                phoneNumberEmpty = true;
            }
            if (submitDirty2 != 0L) {
                dirtyFlags |= phoneNumberEmpty ? 1024L : 512L;
            }
            // Example: holder "ab", card "1234", idCardNumber "" gives idCardNumberEmpty true, so
            // phone is not read, phoneNumberEmpty is forced true and the button is disabled. Four
            // non-empty values leave it enabled.
            btnSubmitEnabled = !phoneNumberEmpty;
        }
        // The bank name text updates on its own bit 0x2 plus the view-model and full-rebind bits.
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(tvBankName, bankNameValue);
        }
        // Watchers are attached only on a full-rebind pass (bit 0x40): the first pass and any pass
        // after invalidateAll. setTextWatcher replaces the earlier watcher on that view instead of
        // adding another.
        if ((dirtyFlags & 0x40L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(tvBankName, null, null, null, tvBankNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etCardNumber, null, null, null, etCardNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etHolderName, null, null, null, etHolderNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etPhone, null, null, null, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(etCode, null, null, null, etCodeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            TextViewBindingAdapter.setText(etCardNumber, cardNumberValue);
        }
        if ((0x64L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(etHolderName, cardholderValue);
        }
        if ((0x68L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(etPhone, idCardNumberValue);
        }
        // Runs on any input bit except bank name and applies the result of the chain above.
        if ((dirtyFlags & 0x7dL) != 0L) {
            btnSubmit.setEnabled(btnSubmitEnabled);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            TextViewBindingAdapter.setText(etCode, phoneNumberValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full-rebind bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40 rather than OR-ing it in. Because 0x40 is in every mask executeBindings
            // tests, the next pass refreshes every view and re-attaches the watchers, so the
            // replaced bits are not needed.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateLiveDataRegistration calls: 0 card number, 1 bank name, 2
        // cardholder, 3 idCardNumber, 4 phoneNumber. An unknown slot returns false and causes no
        // rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        return onChangeViewModelPhoneNumber((MutableLiveData<String>) object, fieldId);
                    }
                    return onChangeViewModelIdCardNumber((MutableLiveData<String>) object, fieldId);
                }
                return onChangeViewModelCardholder((MutableLiveData<String>) object, fieldId);
            }
            return onChangeViewModelBankName((MutableLiveData<String>) object, fieldId);
        }
        return onChangeViewModelCardNumber((MutableLiveData<String>) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 81 is handled; other ids return false, and a value of another type for
        // id 81 throws ClassCastException at the cast.
        if (81 == variableId) {
            setViewModel((AddBankCardVm) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ActivityAddBankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 sizes the LiveData slots 0 to 4. Slots 1 to 6 hold the bound views
        // and 7 to 10 the id-mapped views from sViewsWithIds.
        super(bindingComponent, root, 5, (ImageButton) bindings[8], (TextView) bindings[2], (EditText) bindings[1],
                (TextView) bindings[10], (EditText) bindings[3], (EditText) bindings[4], (Button) bindings[6],
                (EditText) bindings[5], (RelativeLayout) bindings[7], (TextView) bindings[9]);
        // Clears the tag each bound view carried from the layout, which mapBindings has already
        // used to place it in the array.
        tvBankName.setTag(null);
        etCardNumber.setTag(null);
        etHolderName.setTag(null);
        etPhone.setTag(null);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        btnSubmit.setTag(null);
        etCode.setTag(null);
        // setRootTag attaches this binding to the root view so it can be looked up from that view.
        // invalidateAll then replaces the initial -1 flags with 0x40 and requests the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Same pattern for bankName in slot 1, setting bit 0x2.
     */
    private boolean onChangeViewModelBankName(MutableLiveData<String> viewModelBankName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }
}
