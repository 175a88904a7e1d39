/*
 * Binds an input dialog layout to an InputDialog object. The dialog's observable fields supply the
 * title, hint, input text, button labels, highlighted button, button count and close-view
 * visibility, and clicks on the two buttons and the close view are passed back to the dialog. A
 * bitmask, mDirtyFlags, records what changed: setDialog, invalidateAll and the eight change
 * handlers set bits, and executeBindings takes and clears them under the instance lock, then
 * recomputes only the sections whose mask matches. Each observable is registered again in its own
 * slot on every pass, so a later set on it marks the matching bit and requests another pass.
 */
package com.ixdelix.commonlibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.commonlibrary.BR;
import com.ixdelix.commonlibrary.R;

public class CommonInputDialogBindingImpl extends CommonInputDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions. They sit at indices 7 and 8 of the bindings
        // array and are handed to the superclass as the content and button containers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 7);
        sViewsWithIds.put(R.id.ll_buttons, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.flyco.roundview.RoundTextView mboundView6;
    // click listeners
    private PositiveClickListener mDialogOnFirstButtonClickAndroidViewViewOnClickListener;
    private NegativeClickListener mDialogOnSecondButtonClickAndroidViewViewOnClickListener;
    private ThirdClickListener mDialogOnCloseClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces it with 0x200. Bits:
     * 0x1 message, 0x2 highlightedButton, 0x4 buttonCount, 0x8 button1Text, 0x10 hint, 0x20
     * closeButtonVisible, 0x40 title, 0x80 button2Text, 0x100 dialog replaced, 0x200 full refresh.
     */
    private long mDirtyFlags = -1L;

    public CommonInputDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine views are mapped: indices 0 to 6 are tagged in the layout, and 7 and 8 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommonInputDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, ids 0 to 7, that updateRegistration uses in
        // executeBindings. The array order is fixed by the layout: index 4 is the left button, 5
        // the right button, 2 the input field, 1 the message text and 3 the hint text.
        super(bindingComponent, root, 8
            , (com.flyco.roundview.RoundTextView) bindings[4]
            , (com.flyco.roundview.RoundTextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (com.flyco.roundview.RoundLinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags removes the layout markers that mapBindings used to find these views.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.inputEditText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.flyco.roundview.RoundTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.messageText.setTag(null);
        this.hintText.setTag(null);
        // invalidateAll must come last, so the first pass runs only after every view field has
        // been assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: 0x200 is part of every section mask, so all
                // sections recompute whatever bits were set before.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including a lone 0x100 left by setDialog.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the dialog variable is known. Any other id returns false and changes nothing.
        if (BR.dialog == variableId) {
            setDialog((com.ixdelix.commonlibrary.widget.dialog.InputDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable com.ixdelix.commonlibrary.widget.dialog.InputDialog Dialog) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new dialog.
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // notifyPropertyChanged informs outside observers of this binding. requestRebind then
        // schedules executeBindings, where bit 0x100 refreshes every section and registers all
        // eight observables of the new dialog.
        notifyPropertyChanged(BR.dialog);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and the bit each handler sets
        // decides which view updates. For example, slot 3 (button1Text) goes to onTitleChanged and
        // sets 0x8, slot 4 (hint) sets 0x10, slot 6 (title) sets 0x40 and slot 7 (button2Text)
        // sets 0x80. Returning true asks the library to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onMessageChanged((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onLeftColorChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onButtonVisibleChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onHintChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onContentChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    private boolean onMessageChanged(androidx.databinding.ObservableField<android.text.SpannableString> MessageString, int fieldId) {
        // ObservableField.set reports BR._all, so a whole-value change marks the bit; any other
        // field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLeftColorChanged(androidx.databinding.ObservableField<java.lang.Integer> leftColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> count, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> title, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onButtonVisibleChanged(androidx.databinding.ObservableField<java.lang.Boolean> button2Visible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> subtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onHintChanged(androidx.databinding.ObservableField<java.lang.String> hint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentChanged(androidx.databinding.ObservableField<java.lang.String> content, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives during this
        // pass sets fresh bits and causes another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.commonlibrary.widget.dialog.InputDialog dialog = this.dialog;
        androidx.databinding.ObservableField<android.text.SpannableString> dialogMessage = null;
        android.text.SpannableString dialogMessageGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> dialogHighlightedButton = null;
        java.lang.Integer dialogHighlightedButtonGet = null;
        int dialogHighlightedButtonInt = 0;
        boolean leftHighlighted = false;
        boolean rightHighlighted = false;
        int leftButtonStrokeColor = 0;
        int leftButtonTextColor = 0;
        int rightButtonStrokeColor = 0;
        int rightButtonTextColor = 0;
        androidx.databinding.ObservableField<java.lang.Integer> dialogButtonCount = null;
        java.lang.Integer dialogButtonCountGet = null;
        int dialogButtonCountInt = 0;
        boolean hasLeftButton = false;
        boolean hasRightButton = false;
        int leftButtonVisibility = 0;
        int rightButtonVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> dialogButton1Text = null;
        java.lang.String dialogButton1TextGet = null;
        androidx.databinding.ObservableField<java.lang.String> dialogHint = null;
        java.lang.String dialogHintGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> dialogButtonVisible = null;
        java.lang.Boolean dialogButtonVisibleGet = null;
        boolean dialogButtonVisibleGetBoolean = false;
        int closeButtonVisibility = 0;
        androidx.databinding.ObservableField<java.lang.String> dialogTitle = null;
        java.lang.String dialogTitleGet = null;
        boolean dialogTitleEmpty = false;
        int titleVisibility = 0;
        PositiveClickListener dialogOnFirstButtonClickAndroidViewViewOnClickListener = null;
        NegativeClickListener dialogOnSecondButtonClickAndroidViewViewOnClickListener = null;
        ThirdClickListener dialogOnCloseClickAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableField<java.lang.String> dialogButton2Text = null;
        java.lang.String dialogRightButtonTextGet = null;

        // dirty bits above 0x200 only record which branch was taken
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each section mask is its own bit plus 0x100 and 0x200, so a section runs when its
            // field changed, the dialog was replaced or everything was invalidated. For example, a
            // dirty value of 0x2 runs only the highlighted-button section and its matching view
            // writes.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (dialog != null) {
                        // read dialog.message
                        dialogMessage = dialog.getMessage();
                    }
                    // Registering even when the field is null drops the observer left on the
                    // previous dialog's field in slot 0.
                    updateRegistration(0, dialogMessage);


                    if (dialogMessage != null) {
                        // read dialog.message.get()
                        dialogMessageGet = dialogMessage.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (dialog != null) {
                        // read dialog.highlightedButton
                        dialogHighlightedButton = dialog.getHighlightedButton();
                    }
                    updateRegistration(1, dialogHighlightedButton);


                    dialogHighlightedButtonGet = dialogHighlightedButton != null ? dialogHighlightedButton.get() : null;
                    // A null field or null value unboxes to 0.
                    dialogHighlightedButtonInt = androidx.databinding.ViewDataBinding.safeUnbox(dialogHighlightedButtonGet);


                    // Worked values: highlightedButton 1 highlights only the left button, 2 only
                    // the right one, and 0, null or any other number leaves both plain.
                    leftHighlighted = dialogHighlightedButtonInt == 1;
                    rightHighlighted = dialogHighlightedButtonInt == 2;
                    if((dirtyFlags & 0x302L) != 0) {
                        if(leftHighlighted) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    if((dirtyFlags & 0x302L) != 0) {
                        if(rightHighlighted) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x400000L;
                        }
                    }


                    // A highlighted button gets the primary color as its stroke and white text; a
                    // plain one gets a white stroke and primary text. Each color is resolved
                    // through that button's own context.
                    leftButtonStrokeColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.leftButton, leftHighlighted ? com.ixdelix.commonlibrary.R.color.b_color_primary : com.ixdelix.commonlibrary.R.color.white);
                    leftButtonTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.leftButton, leftHighlighted ? com.ixdelix.commonlibrary.R.color.white : com.ixdelix.commonlibrary.R.color.b_color_primary);
                    rightButtonStrokeColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.rightButton, rightHighlighted ? com.ixdelix.commonlibrary.R.color.b_color_primary : com.ixdelix.commonlibrary.R.color.white);
                    rightButtonTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.rightButton, rightHighlighted ? com.ixdelix.commonlibrary.R.color.white : com.ixdelix.commonlibrary.R.color.b_color_primary);
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (dialog != null) {
                        // read dialog.buttonCount
                        dialogButtonCount = dialog.getButtonCount();
                    }
                    updateRegistration(2, dialogButtonCount);


                    dialogButtonCountGet = dialogButtonCount != null ? dialogButtonCount.get() : null;
                    // A null count unboxes to 0.
                    dialogButtonCountInt = androidx.databinding.ViewDataBinding.safeUnbox(dialogButtonCountGet);


                    // Count 0 hides both buttons, 1 shows only the left one, and 2 or more shows
                    // both. GONE rather than INVISIBLE removes a hidden button from the layout.
                    hasLeftButton = dialogButtonCountInt >= 1;
                    hasRightButton = dialogButtonCountInt >= 2;
                    if((dirtyFlags & 0x304L) != 0) {
                        if(hasLeftButton) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0x304L) != 0) {
                        if(hasRightButton) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                    leftButtonVisibility = hasLeftButton ? android.view.View.VISIBLE : android.view.View.GONE;
                    rightButtonVisibility = hasRightButton ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (dialog != null) {
                        // read dialog.button1Text
                        dialogButton1Text = dialog.getButton1Text();
                    }
                    updateRegistration(3, dialogButton1Text);


                    if (dialogButton1Text != null) {
                        // read dialog.button1Text.get()
                        dialogButton1TextGet = dialogButton1Text.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (dialog != null) {
                        // read dialog.hint
                        dialogHint = dialog.getHint();
                    }
                    updateRegistration(4, dialogHint);


                    if (dialogHint != null) {
                        // read dialog.hint.get()
                        dialogHintGet = dialogHint.get();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (dialog != null) {
                        // read dialog.closeButtonVisible
                        dialogButtonVisible = dialog.getCloseButtonVisible();
                    }
                    updateRegistration(5, dialogButtonVisible);


                    dialogButtonVisibleGet = dialogButtonVisible != null ? dialogButtonVisible.get() : null;
                    // A null flag unboxes to false, so the close view stays hidden unless
                    // closeButtonVisible holds true.
                    dialogButtonVisibleGetBoolean = androidx.databinding.ViewDataBinding.safeUnbox(dialogButtonVisibleGet);
                    if((dirtyFlags & 0x320L) != 0) {
                        if(dialogButtonVisibleGetBoolean) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                    closeButtonVisibility = dialogButtonVisibleGetBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle = dialog.getTitle();
                    }
                    updateRegistration(6, dialogTitle);


                    if (dialogTitle != null) {
                        // read dialog.title.get()
                        dialogTitleGet = dialogTitle.get();
                    }


                    // read dialog.title.get() == ""
                    dialogTitleEmpty = "".equals(dialogTitleGet);
                    if((dirtyFlags & 0x340L) != 0) {
                        if(dialogTitleEmpty) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // Only an exact empty string hides the title. A null field or null value makes
                    // equals return false, so the view stays visible.
                    titleVisibility = dialogTitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            if ((dirtyFlags & 0x300L) != 0) {
                // With a null dialog the three locals stay null, so the setOnClickListener calls
                // below remove the listeners and attach nothing.
                if(dialog != null) {
                    // setValue returns the listener only for a non-null dialog. The same three
                    // instances are reused for every later dialog.
                    dialogOnFirstButtonClickAndroidViewViewOnClickListener = ((mDialogOnFirstButtonClickAndroidViewViewOnClickListener == null) ? (mDialogOnFirstButtonClickAndroidViewViewOnClickListener = new PositiveClickListener()) : mDialogOnFirstButtonClickAndroidViewViewOnClickListener).setValue(dialog);
                    dialogOnSecondButtonClickAndroidViewViewOnClickListener = ((mDialogOnSecondButtonClickAndroidViewViewOnClickListener == null) ? (mDialogOnSecondButtonClickAndroidViewViewOnClickListener = new NegativeClickListener()) : mDialogOnSecondButtonClickAndroidViewViewOnClickListener).setValue(dialog);
                    dialogOnCloseClickAndroidViewViewOnClickListener = ((mDialogOnCloseClickAndroidViewViewOnClickListener == null) ? (mDialogOnCloseClickAndroidViewViewOnClickListener = new ThirdClickListener()) : mDialogOnCloseClickAndroidViewViewOnClickListener).setValue(dialog);
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (dialog != null) {
                        // read dialog.button2Text
                        dialogButton2Text = dialog.getButton2Text();
                    }
                    updateRegistration(7, dialogButton2Text);


                    if (dialogButton2Text != null) {
                        // read dialog.button2Text.get()
                        dialogRightButtonTextGet = dialogButton2Text.get();
                    }
            }
        }
        // Views are written only after all values are computed, and each write is guarded by the
        // same mask as its section so views that did not change are left alone.
        if ((dirtyFlags & 0x300L) != 0) {

            // The close view is the untagged round text view at index 6, stored only in this
            // class.
            this.leftButton.setOnClickListener(dialogOnFirstButtonClickAndroidViewViewOnClickListener);
            this.rightButton.setOnClickListener(dialogOnSecondButtonClickAndroidViewViewOnClickListener);
            this.mboundView6.setOnClickListener(dialogOnCloseClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The left button shows button1Text; a null field or value passes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftButton, dialogButton1TextGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            this.leftButton.setTextColor(leftButtonTextColor);
            // The stroke color goes through the round view's delegate, while the text color is set
            // on the view itself.
            this.leftButton.getDelegate().setStrokeColor(leftButtonStrokeColor);
            this.rightButton.setTextColor(rightButtonTextColor);
            this.rightButton.getDelegate().setStrokeColor(rightButtonStrokeColor);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            this.leftButton.setVisibility(leftButtonVisibility);
            // Both visibilities come from the single button count, so they always change together.
            this.rightButton.setVisibility(rightButtonVisibility);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // The right button shows button2Text, from slot 7.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightButton, dialogRightButtonTextGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // The input field's text is written on every full refresh and dialog change too,
            // because mask 0x301 includes 0x100 and 0x200; any text typed in the field is replaced
            // then.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, dialogMessageGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            this.mboundView6.setVisibility(closeButtonVisibility);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            // The title is shown in messageText, whose visibility follows the empty-string check
            // above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, dialogTitleGet);
            this.messageText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // The hint value is shown in hintText, from slot 4.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, dialogHintGet);
        }
    }
    // Listener Stub Implementations
    public static class PositiveClickListener implements android.view.View.OnClickListener{
        /**
         * The dialog that clicks are forwarded to. The listener is attached only after setValue
         * received a non-null dialog.
         */
        private com.ixdelix.commonlibrary.widget.dialog.InputDialog value;
        public PositiveClickListener setValue(com.ixdelix.commonlibrary.widget.dialog.InputDialog value) {
            this.value = value;
            // Returning null for a null dialog lets the caller pass the result straight to
            // setOnClickListener, which removes the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The left button's click goes to onFirstButtonClick.
            this.value.onFirstButtonClick(arg0);
        }
    }
    public static class NegativeClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.commonlibrary.widget.dialog.InputDialog value;
        public NegativeClickListener setValue(com.ixdelix.commonlibrary.widget.dialog.InputDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The right button's click goes to onSecondButtonClick.
            this.value.onSecondButtonClick(arg0);
        }
    }
    public static class ThirdClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.commonlibrary.widget.dialog.InputDialog value;
        public ThirdClickListener setValue(com.ixdelix.commonlibrary.widget.dialog.InputDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A click on the close view goes to onCloseClick.
            this.value.onCloseClick(arg0);
        }
    }
}
