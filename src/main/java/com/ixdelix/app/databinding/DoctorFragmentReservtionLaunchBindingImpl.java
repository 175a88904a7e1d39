/*
 * Binds an edit text two ways to vm.text and shows vm.textLength in the title. It switches between
 * an input group and an answer panel by whether vm.record has a value, fills in the answerer and
 * answer time, and sends submit clicks to the model. Three LiveData are observed in local slots 0
 * to 2 (textLength, text and record), and each sets its own dirty bit when it changes; setVm sets
 * the vm bit. executeBindings masks its snapshot so each block runs only when its LiveData, the
 * model or a full invalidation changed. Typed edits flow back into vm.text through the
 * inverse-binding listener.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.app.app.doctor.reservation.launch.ReservationLaunchVm;
import com.hyphenate.easeui.R;

public class DoctorFragmentReservtionLaunchBindingImpl extends DoctorFragmentReservtionLaunchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fills slots 8 to 12. Slots 0 to 7 are views found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131365256, 8);
        sViewsWithIds.put(2131365751, 9);
        sViewsWithIds.put(R.id.recycler, 10);
        sViewsWithIds.put(2131363438, 11);
        sViewsWithIds.put(2131365118, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Gets the record-present flag, the complement of the flag given to the input group.
     */
    @NonNull
    private final android.widget.LinearLayout answerLayout;
    @NonNull
    private final android.widget.TextView answererText;
    /**
     * Shows the record's answer time, or is set to null when there is no record.
     */
    @NonNull
    private final android.widget.TextView answerTimeText;
    /**
     * Gets the shared submit listener, or null when no model is set.
     */
    @NonNull
    private final android.widget.Button submitButton;
    // variables
    @Nullable
    private ReservationLaunchClickListener submitClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputEdittextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // The text watcher installed on the first binding pass calls this after each change to the
        // edit text. It copies the current text into vm.text. It does nothing while the model or
        // vm.text is null, so text typed before setVm is not stored.
        @Override
        public void onChange() {
            // Inverse of vm.text.getValue()
            //         is vm.text.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEdit);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.ixdelix.app.app.doctor.reservation.launch.ReservationLaunchVm vm = DoctorFragmentReservtionLaunchBindingImpl.this.vm;
            // vm.text
            androidx.lifecycle.MutableLiveData<java.lang.String> vmText = null;
            // vm.text != null
            boolean vmTextJavaLangObjectNull = false;



            // Each link of the chain is checked before it is followed, so a missing model or
            // LiveData ends the update quietly.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmText = vm.getText();

                vmTextJavaLangObjectNull = (vmText) != (null);
                if (vmTextJavaLangObjectNull) {




                    // Uses setValue, not postValue. The watcher runs on the main thread, where
                    // LiveData accepts a direct set, and observers are notified at once.
                    vmText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public DoctorFragmentReservtionLaunchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are requested, one more than the highest slot index 12 used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DoctorFragmentReservtionLaunchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are declared, one for each observed LiveData: textLength, text and
        // record.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Clears the lookup tags so the bound views' tags are free for other use.
        this.inputEdit.setTag(null);
        this.group.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.answerLayout = (android.widget.LinearLayout) bindings[3];
        this.answerLayout.setTag(null);
        this.answererText = (android.widget.TextView) bindings[4];
        this.answererText.setTag(null);
        this.answerTimeText = (android.widget.TextView) bindings[5];
        this.answerTimeText.setTag(null);
        this.submitButton = (android.widget.Button) bindings[7];
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        // Records on the root that this binding owns it, so the binding can later be found from
        // the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10. Each mask below includes it, so the first pass binds
                // everything and also installs the text watcher.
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
        if (81 == variableId) {
            setVm((ReservationLaunchVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ReservationLaunchVm Vm) {
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19, 0x1a, 0x1c and 0x18, so a new model refreshes every
            // value and the click listener, but not the text watcher.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateLiveDataRegistration calls: 0 is textLength, 1 is text and
        // 2 is record.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTextLength((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmRecord((androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationRecord>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the LiveData value changed. This sets bit 0x1, which only the title block
     * reads.
     */
    private boolean onChangeVmTextLength(androidx.lifecycle.LiveData<java.lang.String> VmTextLength, int fieldId) {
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
     * Sets bit 0x2, which only the block that pushes text into the edit text reads.
     */
    private boolean onChangeVmText(androidx.lifecycle.MutableLiveData<java.lang.String> VmText, int fieldId) {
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
     * Sets bit 0x4, which drives the visibility and answer-text block.
     */
    private boolean onChangeVmRecord(androidx.lifecycle.MutableLiveData<com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationRecord> VmRecord, int fieldId) {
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
        // Takes a snapshot and clears under the lock, so a change during this pass is kept for the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> vmTextLength = null;
        java.lang.String vmTextValue = null;
        java.lang.String vmRecordAnswerTime = null;
        java.lang.String vmTextLengthValue = null;
        androidx.lifecycle.LiveData<com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationRecord> vmRecord = null;
        com.ixdelix.app.app.doctor.reservation.launch.ReservationLaunchVm vm = this.vm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmText = null;
        ReservationLaunchClickListener vmSubmitClick = null;
        com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationRecord vmRecordValue = null;
        java.lang.String vmRecordAnswerer = null;
        boolean vmRecordIsNull = false;
        boolean vmRecordIsPresent = false;

        // The 0x1f mask covers every bit, so a pass with nothing dirty skips all reads.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The 0x19 mask covers textLength (0x1), vm (0x8) and invalidate all (0x10). Example:
            // a text-only change (0x2) gives 0x2 & 0x19 = 0, so this block is skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.textLength
                        vmTextLength = vm.getTextLength();
                    }
                    updateLiveDataRegistration(0, vmTextLength);


                    if (vmTextLength != null) {
                        // read vm.textLength.getValue()
                        vmTextLengthValue = vmTextLength.getValue();
                    }
            }
            // The 0x1a mask covers text, vm and invalidate all.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.text
                        vmText = vm.getText();
                    }
                    updateLiveDataRegistration(1, vmText);


                    if (vmText != null) {
                        // read vm.text.getValue()
                        vmTextValue = vmText.getValue();
                    }
            }
            // The 0x1c mask covers record, vm and invalidate all.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.record
                        vmRecord = vm.getRecord();
                    }
                    updateLiveDataRegistration(2, vmRecord);


                    if (vmRecord != null) {
                        // read vm.record.getValue()
                        vmRecordValue = vmRecord.getValue();
                    }

                // With no record value, answerer and answer time stay null, and the text views are
                // given null.
                if (vmRecordValue != null) {
                    // read vm.record.getValue().getAnswerer()
                    vmRecordAnswerer = vmRecordValue.getAnswerer();
                    // read vm.record.getValue().getAnswerTime()
                    vmRecordAnswerTime = vmRecordValue.getAnswerTime();
                }

                    // The two flags are always opposite. Example: with a record present, the group
                    // gets false and the answer layout gets true.
                    vmRecordIsNull = (vmRecordValue) == (null);
                    vmRecordIsPresent = (vmRecordValue) != (null);
            }
            // The 0x18 mask covers vm and invalidate all. The listener is created once and reused,
            // and setValue swaps the model it forwards to. With a null model this block is
            // skipped, vmSubmitClick stays null, and the button's listener is then cleared.
            if ((dirtyFlags & 0x18L) != 0 && vm != null) {
                if (submitClickListener == null) {
                    submitClickListener = new ReservationLaunchClickListener();
                }
                vmSubmitClick = submitClickListener.setValue(vm);
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The setText adapter leaves the view alone when the text is equal. So when a typed
            // edit returns through vm.text, the field is not rewritten and the loop stops.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEdit, vmTextValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Only a full invalidation installs the watcher, and only its after-change hook is
            // set, pointing at the inverse-binding listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputEdittextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // setViewVisible receives the record-absent flag for the input group and the
            // record-present flag for the answer panel.
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.group, vmRecordIsNull);
            com.ixdelix.commonlibrary.ViewBindingAdaptersKt.setViewVisible(this.answerLayout, vmRecordIsPresent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answererText, vmRecordAnswerer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerTimeText, vmRecordAnswerTime);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Sets a listener forwarding to the current model, or null, which removes any earlier
            // listener.
            this.submitButton.setOnClickListener(vmSubmitClick);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The title shows the current vm.textLength value, or null when there is no model or
            // value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vmTextLengthValue);
        }
    }
    /**
     * Holds the model that click events go to. setValue returns null for a null model, so the
     * caller can pass its result straight to setOnClickListener.
     */
    public static class ReservationLaunchClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.app.app.doctor.reservation.launch.ReservationLaunchVm value;
        public ReservationLaunchClickListener setValue(com.ixdelix.app.app.doctor.reservation.launch.ReservationLaunchVm value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached only after setValue returned this instance, that is, with a non-null model.
            // The clicked view is passed on to the model.
            this.value.onSubmitClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.textLength
        flag 1 (0x2L): vm.text
        flag 2 (0x4L): vm.record
        flag 3 (0x8L): vm
        flag 4 (0x10L): invalidate all
    flag mapping end*/
}
