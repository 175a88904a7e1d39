/*
 * Binds a WarningDialog to its layout by means of a dirty-bit mask. Each of the six observable
 * fields it registers has one input bit, and two more bits stand for a new dialog (0x40) and for
 * invalidating everything (0x80). setDialog and the onFieldChange handlers only set bits and
 * request a rebind. executeBindings takes the bits under a lock, reads just the dialog fields
 * whose masks match, and re-registers each field in its slot. Only after all the reads does it
 * push text, colours and visibility to the views whose bits are set. Input bits: 0x1 message, 0x2
 * iconRes, 0x4 buttonCount, 0x8 second button text, 0x10 first button text, 0x20 title.
 */
package com.ixdelix.commonlibrary.databinding;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.ixdelix.commonlibrary.CommonConstants;
import com.ixdelix.commonlibrary.R;
import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.commonlibrary.widget.dialog.WarningDialog;

public class CommonDialogWarningBindingImpl extends CommonDialogWarningBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table, so mapBindings collects only the tagged views that carry binding
        // expressions.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.flyco.roundview.RoundLinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    public CommonDialogWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 5 slots: the root at 0, titleText at 1, contentText at 2, leftButton at
        // 3 and rightButton at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommonDialogWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 6 is the number of observable slots (localFieldId 0 to 5) that executeBindings
        // registers through updateRegistration.
        super(bindingComponent, root, 6
            , (com.flyco.roundview.RoundTextView) bindings[3]
            , (com.flyco.roundview.RoundTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Each bound view's tag is cleared once it has been mapped into its field.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.mboundView0 = (com.flyco.roundview.RoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the 0x80 bit is set, but every section mask below (0xc1, 0xc2, 0xc4, 0xc8,
                // 0xd0, 0xe0) includes it, so the next pass refreshes every view.
                mDirtyFlags = 0x80L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // CommonConstants.CODE is the variable id for the dialog. Any other id is rejected with
        // false, and nothing is stored for it.
        if (CommonConstants.CODE == variableId) {
            setDialog((WarningDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialog(@Nullable WarningDialog Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            // Bit 0x40 appears in every section mask, so a new dialog, including null, makes every
            // view reread from it.
            mDirtyFlags |= 0x40L;
        }
        // This announces the change to anything observing this binding, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(CommonConstants.CODE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateRegistration in executeBindings: 0 is
        // message, 1 is iconRes, 2 is buttonCount, 3 is secondButtonText, 4 is firstButtonText and
        // 5 is title.
        switch (localFieldId) {
            case 0 :
                return onContentChanged((ObservableField<SpannableString>) object, fieldId);
            case 1 :
                return onColorChanged((ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onVisibilityChanged((ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onTitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onSubtitleChanged((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onButtonTextChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onContentChanged(ObservableField<SpannableString> DialogMessage, int fieldId) {
        // A fieldId of NONE means the field's whole value changed. Returning true after setting
        // the bit lets the base schedule a rebind, and any other fieldId is ignored.
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (iconRes) sets bit 0x2, which recomputes the colours of both buttons.
     */
    private boolean onColorChanged(ObservableField<java.lang.Integer> DialogIconRes, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (buttonCount) sets bit 0x4, which recomputes the visibility of both buttons.
     */
    private boolean onVisibilityChanged(ObservableField<java.lang.Integer> DialogButtonCount, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds the second button text. Its bit 0x8 drives the rightButton text.
     */
    private boolean onTitleChanged(ObservableField<java.lang.String> DialogTitle, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the first button text. Its bit 0x10 drives the leftButton text.
     */
    private boolean onSubtitleChanged(ObservableField<java.lang.String> DialogTitle, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds the title. Its bit 0x20 drives titleText.
     */
    private boolean onButtonTextChanged(ObservableField<java.lang.String> DialogTitle, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // All locals start at null or 0, so a section that is skipped, or a null dialog, leaves
        // these defaults for the later view updates, which are guarded by the same masks.
        long dirtyFlags = 0;
        ObservableField<SpannableString> dialogMessage = null;
        SpannableString dialogMessageGet = null;
        ObservableField<java.lang.Integer> dialogIconRes = null;
        int dialogIconResValue = 0;
        boolean dialogIconResEquals1 = false;
        boolean dialogIconResEquals2 = false;
        int leftButtonBackgroundColor = 0;
        int leftButtonTextColor = 0;
        int rightButtonBackgroundColor = 0;
        int rightButtonTextColor = 0;
        ObservableField<java.lang.Integer> dialogButtonCount = null;
        int dialogButtonCountValue = 0;
        boolean dialogButtonCountGetValueGreaterThanOrEqual1 = false;
        boolean dialogButtonCountGetValueGreaterThanOrEqual2 = false;
        int leftButtonVisibility = 0;
        int rightButtonVisibility = 0;
        ObservableField<java.lang.String> dialogSecondButtonText = null;
        java.lang.String dialogSecondButtonTextGet = null;
        ObservableField<java.lang.String> dialogFirstButtonText = null;
        java.lang.String dialogFirstButtonTextGet = null;
        ObservableField<java.lang.String> dialogTitle = null;
        java.lang.String dialogTitleGet = null;

        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits for the next rebind instead of being wiped out here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdelix.commonlibrary.widget.dialog.WarningDialog dialog = mDialog;

        // The mask 0xff covers all eight input bits. The higher bits set below exist only in the
        // local copy.
        if ((dirtyFlags & 0xffL) != 0) {


            // The mask 0xc1 is the message bit plus the dialog and invalidate bits. Each section
            // below follows the same pattern with its own input bit.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (dialog != null) {
                        // read dialog.message
                        dialogMessage = dialog.getMessage();
                    }
                    // The registration runs even when the field is null. It rebinds slot 0 to the
                    // current field, so a replaced field or dialog no longer triggers this
                    // binding.
                    updateRegistration(0, dialogMessage);


                    if (dialogMessage != null) {
                        // read dialog.message.get()
                        dialogMessageGet = dialogMessage.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (dialog != null) {
                        // read dialog.iconRes
                        dialogIconRes = dialog.getIconRes();
                    }
                    updateRegistration(1, dialogIconRes);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(dialog.iconRes.get())
                    dialogIconResValue = androidx.databinding.ViewDataBinding.safeUnbox(dialogIconRes != null ? dialogIconRes.get() : null);


                    dialogIconResEquals1 = dialogIconResValue == 1;
                    dialogIconResEquals2 = dialogIconResValue == 2;
            if((dirtyFlags & 0xc2L) != 0) {
                if(dialogIconResEquals1) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xc2L) != 0) {
                if(dialogIconResEquals2) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
                // the highlighted button is filled with the primary color and gets white text
                leftButtonBackgroundColor = getColorFromResource(leftButton, dialogIconResEquals1 ? R.color.b_color_primary : R.color.white);
                // For example, iconRes 1 gives the left button a primary fill with white text and
                // the right button a white fill with primary text. A value of 2 gives the reverse.
                // Any other value, 0 included, leaves both buttons white with primary text.
                leftButtonTextColor = getColorFromResource(leftButton, dialogIconResEquals1 ? R.color.white : R.color.b_color_primary);
                rightButtonTextColor = getColorFromResource(rightButton, dialogIconResEquals2 ? R.color.white : R.color.b_color_primary);
                rightButtonBackgroundColor = getColorFromResource(rightButton, dialogIconResEquals2 ? R.color.b_color_primary : R.color.white);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (dialog != null) {
                        // read dialog.buttonCount
                        dialogButtonCount = dialog.getButtonCount();
                    }
                    updateRegistration(2, dialogButtonCount);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(dialog.buttonCount.get())
                    dialogButtonCountValue = androidx.databinding.ViewDataBinding.safeUnbox(dialogButtonCount != null ? dialogButtonCount.get() : null);


                    // For example, a count of 1 shows only the left button, and a count of 3 shows
                    // both. A count of 0 or a missing value hides both with GONE.
                    dialogButtonCountGetValueGreaterThanOrEqual1 = dialogButtonCountValue >= 1;
                    dialogButtonCountGetValueGreaterThanOrEqual2 = dialogButtonCountValue >= 2;
            if((dirtyFlags & 0xc4L) != 0) {
                if(dialogButtonCountGetValueGreaterThanOrEqual1) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xc4L) != 0) {
                if(dialogButtonCountGetValueGreaterThanOrEqual2) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(dialog.buttonCount.get()) >= 1 ? View.VISIBLE : View.GONE
                leftButtonVisibility = ((dialogButtonCountGetValueGreaterThanOrEqual1) ? (View.VISIBLE) : (View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(dialog.buttonCount.get()) >= 2 ? View.VISIBLE : View.GONE
                rightButtonVisibility = ((dialogButtonCountGetValueGreaterThanOrEqual2) ? (View.VISIBLE) : (View.GONE));
            }
            // The mask 0xc8 rereads the second button text for rightButton.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (dialog != null) {
                        // read dialog.secondButtonText
                        dialogSecondButtonText = dialog.getSecondButtonText();
                    }
                    updateRegistration(3, dialogSecondButtonText);


                    if (dialogSecondButtonText != null) {
                        // read dialog.secondButtonText.get()
                        dialogSecondButtonTextGet = dialogSecondButtonText.get();
                    }
            }
            // The mask 0xd0 rereads the first button text for leftButton.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (dialog != null) {
                        // read dialog.firstButtonText
                        dialogFirstButtonText = dialog.getFirstButtonText();
                    }
                    updateRegistration(4, dialogFirstButtonText);


                    if (dialogFirstButtonText != null) {
                        // read dialog.firstButtonText.get()
                        dialogFirstButtonTextGet = dialogFirstButtonText.get();
                    }
            }
            // The mask 0xe0 rereads the title for titleText.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (dialog != null) {
                        // read dialog.title
                        dialogTitle = dialog.getTitle();
                    }
                    updateRegistration(5, dialogTitle);


                    if (dialogTitle != null) {
                        // read dialog.title.get()
                        dialogTitleGet = dialogTitle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {

            // Views are updated only after every read is done, and each update is guarded by the
            // same mask as its read, so views whose inputs did not change are left alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftButton, dialogFirstButtonTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.leftButton.setTextColor(leftButtonTextColor);
            // Background colours go through ViewBindingKt.setBackgroundColor, while text colours
            // are set directly on each button.
            ViewBindingKt.setBackgroundColor(this.leftButton, leftButtonBackgroundColor);
            this.rightButton.setTextColor(rightButtonTextColor);
            ViewBindingKt.setBackgroundColor(this.rightButton, rightButtonBackgroundColor);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.leftButton.setVisibility(leftButtonVisibility);
            this.rightButton.setVisibility(rightButtonVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightButton, dialogSecondButtonTextGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The SpannableString from message goes to the text view as is, so its spans are kept.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, dialogMessageGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, dialogTitleGet);
        }
    }
}
