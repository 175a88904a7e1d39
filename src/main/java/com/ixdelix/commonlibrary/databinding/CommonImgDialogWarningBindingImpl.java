/*
 * Binds an ImgWarningDialog's observable fields to the views of a warning dialog: a title, a hint,
 * a spannable message, an optional icon of adjustable size, two action buttons and a close
 * control. Each of the dialog's observable fields owns one bit in mDirtyFlags. setDialog,
 * invalidateAll and change callbacks routed through onFieldChange set bits and request a rebind.
 * executeBindings later takes and clears the bits, re-registers and reads only the fields that are
 * dirty, derives colours, backgrounds and visibilities, and then writes them to the views. The
 * click listeners are reused instances that forward clicks to the current dialog.
 */
package com.ixdelix.commonlibrary.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixdelix.commonlibrary.CommonConstants;
import com.ixdelix.commonlibrary.R;
import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.commonlibrary.widget.dialog.ImgWarningDialog;

/**
 * The base class holds titleText, messageText, iconView, confirmText and the dialog variable. The
 * views declared here can only be reached inside this class.
 */
public class CommonImgDialogWarningBindingImpl extends CommonImgDialogWarningBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no bound expression. mapBindings stores ll_content at index 8
        // and ll_buttons at index 9, and the private constructor hands those slots to the base
        // class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 8);
        sViewsWithIds.put(R.id.ll_buttons, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText2;
    @NonNull
    private final android.widget.TextView contentText;
    @NonNull
    private final com.flyco.roundview.RoundTextView confirmButton;
    // listeners
    private WarningClickListenerA clickListenerA;
    private WarningClickListenerB clickListenerB;
    private WarningClickListenerC clickListenerC;

    public CommonImgDialogWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array that mapBindings fills, covering the indices 0
        // to 9 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CommonImgDialogWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observables this binding can register, matching the local slots 0 to
        // 10 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.flyco.roundview.RoundLinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, which frees
        // the tag for other use.
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[1];
        this.titleText2.setTag(null);
        this.contentText = (android.widget.TextView) bindings[4];
        this.contentText.setTag(null);
        this.confirmButton = (com.flyco.roundview.RoundTextView) bindings[7];
        this.confirmButton.setTag(null);
        this.confirmText.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single full-rebind bit, so
        // the first pass writes every view.
        invalidateAll();
    }

    /**
     * Sets only bit 0x1000. Every mask tested in executeBindings includes this bit, so all blocks
     * run on the next pass, and any narrower pending bits are redundant.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which setDialog, the change handlers and executeBindings
        // also update.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * Returns true while any recorded change has not yet been applied by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the id CommonConstants.CODE is accepted, and its value must be an ImgWarningDialog or
     * null, or the cast throws. Any other id returns false, telling the caller that the layout has
     * no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (CommonConstants.CODE == variableId) {
            setDialog((com.ixdelix.commonlibrary.widget.dialog.ImgWarningDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swapping the dialog sets bit 0x800, which every block in executeBindings tests. As a result,
     * all fields are re-read from the new dialog and every registration moves to its observables.
     */
    @Override
    public void setDialog(@Nullable com.ixdelix.commonlibrary.widget.dialog.ImgWarningDialog Dialog) {
        // The dialog is stored before the flag is raised, so a pass triggered by the flag reads
        // this dialog.
        this.dialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Tells observers of this binding that the dialog variable changed, then schedules the
        // rebind.
        notifyPropertyChanged(CommonConstants.CODE);
        super.requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot given to
     * updateRegistration in executeBindings, so each case maps to the field registered in that
     * slot; for example, slot 1 is dialog.iconMode and slot 8 is dialog.imageResId.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSpannedTextChanged((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onLeftStyleChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onCountChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onTitleTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onButtonEnabledChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onContentChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onMessageChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onGravityChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onButtonVisibilityChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onHintTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onRightStyleChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // An unknown slot is ignored and reports no change.
        return false;
    }
    /**
     * Slot 0 is dialog.message. Only a change reported with fieldId CommonConstants.NONE sets bit
     * 0x1 and returns true; any other fieldId is ignored, and the same rule holds for every
     * handler below.
     */
    private boolean onSpannedTextChanged(androidx.databinding.ObservableField<android.text.SpannableString> Spanned, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is dialog.iconMode. Its bit 0x2 makes executeBindings re-derive both buttons' text
     * colours and backgrounds.
     */
    private boolean onLeftStyleChanged(androidx.databinding.ObservableField<java.lang.Integer> LeftStyle, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is dialog.buttonCount. Bit 0x4 recomputes the visibility of titleText and
     * messageText.
     */
    private boolean onCountChanged(androidx.databinding.ObservableField<java.lang.Integer> Count, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is dialog.button1Text. Bit 0x8 rewrites the text of titleText.
     */
    private boolean onTitleTextChanged(androidx.databinding.ObservableField<java.lang.String> TitleText, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is dialog.showImage. Bit 0x10 updates the visibility of confirmButton.
     */
    private boolean onButtonEnabledChanged(androidx.databinding.ObservableField<java.lang.Boolean> ButtonEnabled, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is dialog.title. Bit 0x20 updates the text and visibility of titleText2.
     */
    private boolean onContentChanged(androidx.databinding.ObservableField<java.lang.String> Content, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is dialog.hint. Bit 0x40 updates the text and visibility of contentText.
     */
    private boolean onMessageChanged(androidx.databinding.ObservableField<java.lang.String> Message, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is dialog.messageGravity. Bit 0x80 re-applies gravity to contentText and confirmText.
     */
    private boolean onGravityChanged(androidx.databinding.ObservableField<java.lang.Integer> Gravity, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is dialog.imageResId. Bit 0x100 resets the icon image and its visibility.
     */
    private boolean onButtonVisibilityChanged(androidx.databinding.ObservableField<java.lang.Integer> ButtonVisibility, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is dialog.button2Text. Bit 0x200 rewrites the text of messageText.
     */
    private boolean onHintTextChanged(androidx.databinding.ObservableField<java.lang.String> HintText, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is dialog.imageSize. Bit 0x400 resizes iconView.
     */
    private boolean onRightStyleChanged(androidx.databinding.ObservableField<java.lang.Integer> RightStyle, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: it first reads and derives a value for each dirty field, then writes
     * those values to the views. A field's block runs when its own bit, the dialog bit 0x800 or
     * the full-rebind bit 0x1000 is set, so a change to one observable touches only its own views.
     * Each read calls updateRegistration, so with a null dialog every registration is cleared and
     * every value keeps its default.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change that arrives during this pass sets
        // new bits and schedules another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one dialog, even if setDialog runs
        // meanwhile.
        ImgWarningDialog dialog = this.dialog;
        SpannableString dialogMessageGet = null;
        int titleTextColor = 0;
        Drawable titleTextBackground = null;
        int messageTextColor = 0;
        Drawable messageTextBackground = null;
        int dialogButton1Visibility = 0;
        int dialogButton2Visibility = 0;
        String dialogButton1TextGet = null;
        int confirmButtonVisibility = 0;
        String dialogTitleGet = null;
        int dialogTitleVisibility = 0;
        View.OnClickListener firstButtonClickListener = null;
        View.OnClickListener secondButtonClickListener = null;
        View.OnClickListener closeClickListener = null;
        String dialogHintGet = null;
        int dialogHintVisibility = 0;
        int dialogGravityValue = 0;
        int dialogImageResIdValue = 0;
        int iconVisibility = 0;
        String dialogButton2TextGet = null;
        int dialogImageSizeValue = 0;

        // 0x1fff covers every field bit plus 0x800 and 0x1000. When it is zero, no value is read,
        // and the write phase below also skips every view.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // 0x1801 is the message bit 0x1 together with the dialog and full-rebind bits. For
            // example, flags of 0x1 run only this block, while 0x800 runs this block and every
            // other one.
            if ((dirtyFlags & 0x1801L) != 0) {
                ObservableField<SpannableString> dialogMessage = null;
                if (dialog != null) {
                    // read dialog.message
                    dialogMessage = dialog.getMessage();
                }
                // Registers slot 0 on the current message field, or clears the slot when the
                // dialog is null, so later changes come back through onFieldChange.
                updateRegistration(0, dialogMessage);

                if (dialogMessage != null) {
                    // read dialog.message.get()
                    dialogMessageGet = dialogMessage.get();
                }
            }
            // iconMode decides which button looks filled. A value of 1 gives titleText white text
            // on the filled selector and messageText the primary colour on the stroked one, and 2
            // gives the reverse. Any other value, including null unboxed to 0, gives both buttons
            // the stroked style.
            if ((dirtyFlags & 0x1802L) != 0) {
                ObservableField<Integer> dialogIconMode = null;
                if (dialog != null) {
                    // read dialog.iconMode
                    dialogIconMode = dialog.getIconMode();
                }
                updateRegistration(1, dialogIconMode);

                // read safeUnbox(dialog.iconMode.get())
                int dialogIconModeValue = ViewDataBinding.safeUnbox(dialogIconMode != null ? dialogIconMode.get() : null);

                // read safeUnbox(dialog.iconMode.get()) == 1
                boolean dialogIconModeValue1 = (dialogIconModeValue) == (1);
                // read safeUnbox(dialog.iconMode.get()) == 2
                boolean dialogIconModeValue2 = (dialogIconModeValue) == (2);
                if((dirtyFlags & 0x1802L) != 0) {
                    if(dialogIconModeValue1) {
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                if((dirtyFlags & 0x1802L) != 0) {
                    if(dialogIconModeValue2) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000L;
                    }
                }

                // read dialogIconModeValue1 ? @color/white : @color/b_color_primary
                titleTextColor = getColorFromResource(titleText, (dialogIconModeValue1) ? (R.color.white) : (R.color.b_color_primary));
                // read dialogIconModeValue1 ? @drawable/b_common_btn_radius_selector : @drawable/b_common_btn_radius_stroke_selector
                titleTextBackground = getDrawableFromResource(titleText, (dialogIconModeValue1) ? (R.drawable.b_common_btn_radius_selector) : (R.drawable.b_common_btn_radius_stroke_selector));
                // read dialogIconModeValue2 ? @drawable/b_common_btn_radius_selector : @drawable/b_common_btn_radius_stroke_selector
                messageTextBackground = getDrawableFromResource(messageText, (dialogIconModeValue2) ? (R.drawable.b_common_btn_radius_selector) : (R.drawable.b_common_btn_radius_stroke_selector));
                // read dialogIconModeValue2 ? @color/white : @color/b_color_primary
                messageTextColor = getColorFromResource(messageText, (dialogIconModeValue2) ? (R.color.white) : (R.color.b_color_primary));
            }
            // Traced values: a count of 0, null or a negative number hides both buttons, a count
            // of 1 shows titleText only, and 2 or more shows both.
            if ((dirtyFlags & 0x1804L) != 0) {
                ObservableField<Integer> dialogButtonCount = null;
                if (dialog != null) {
                    // read dialog.buttonCount
                    dialogButtonCount = dialog.getButtonCount();
                }
                updateRegistration(2, dialogButtonCount);

                // read safeUnbox(dialog.buttonCount.get())
                int dialogButtonCountValue = ViewDataBinding.safeUnbox(dialogButtonCount != null ? dialogButtonCount.get() : null);

                // read safeUnbox(dialog.buttonCount.get()) >= 1
                boolean dialogButtonCountValue1 = (dialogButtonCountValue) >= (1);
                // read safeUnbox(dialog.buttonCount.get()) >= 2
                boolean dialogButtonCountValue2 = (dialogButtonCountValue) >= (2);
                if((dirtyFlags & 0x1804L) != 0) {
                    if(dialogButtonCountValue1) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x1804L) != 0) {
                    if(dialogButtonCountValue2) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read safeUnbox(dialog.buttonCount.get()) >= 1 ? View.VISIBLE : View.GONE
                dialogButton1Visibility = ((dialogButtonCountValue1) ? (View.VISIBLE) : (View.GONE));
                // read safeUnbox(dialog.buttonCount.get()) >= 2 ? View.VISIBLE : View.GONE
                dialogButton2Visibility = ((dialogButtonCountValue2) ? (View.VISIBLE) : (View.GONE));
            }
            // Text for titleText. It stays null when the dialog or the field is null.
            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableField<String> dialogButton1Text = null;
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
            // A null showImage unboxes to false, which hides confirmButton; true shows it.
            if ((dirtyFlags & 0x1810L) != 0) {
                ObservableField<Boolean> dialogShowImage = null;
                if (dialog != null) {
                    // read dialog.showImage
                    dialogShowImage = dialog.getShowImage();
                }
                updateRegistration(4, dialogShowImage);

                // read safeUnbox(dialog.showImage.get())
                boolean dialogShowImageValue = ViewDataBinding.safeUnbox(dialogShowImage != null ? dialogShowImage.get() : null);
                if((dirtyFlags & 0x1810L) != 0) {
                    if(dialogShowImageValue) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // read safeUnbox(dialog.showImage.get()) ? View.VISIBLE : View.GONE
                confirmButtonVisibility = ((dialogShowImageValue) ? (View.VISIBLE) : (View.GONE));
            }
            // A null or empty title hides titleText2. The text is still written, so an empty title
            // also clears the old text.
            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableField<String> dialogTitle = null;
                if (dialog != null) {
                    // read dialog.title
                    dialogTitle = dialog.getTitle();
                }
                updateRegistration(5, dialogTitle);

                if (dialogTitle != null) {
                    // read dialog.title.get()
                    dialogTitleGet = dialogTitle.get();
                }

                // read TextUtils.isEmpty(dialog.title.get())
                boolean dialogTitleEmpty = android.text.TextUtils.isEmpty(dialogTitleGet);
                if((dirtyFlags & 0x1820L) != 0) {
                    if(dialogTitleEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // read TextUtils.isEmpty(dialog.title.get()) ? View.GONE : View.VISIBLE
                dialogTitleVisibility = ((dialogTitleEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // Listeners depend only on the dialog, so they are rebuilt only on the dialog or
            // full-rebind bits. Each of the three instances is created once and then retargeted.
            // With a null dialog the locals stay null, so the click handlers are removed below.
            if ((dirtyFlags & 0x1800L) != 0) {
                if (dialog != null) {
                    // read dialog::onFirstButtonClick
                    firstButtonClickListener = (((clickListenerC == null) ? (clickListenerC = new WarningClickListenerC()) : clickListenerC).setDialog(dialog));
                    // read dialog::onSecondButtonClick
                    secondButtonClickListener = (((clickListenerA == null) ? (clickListenerA = new WarningClickListenerA()) : clickListenerA).setDialog(dialog));
                    // read dialog::onCloseClick
                    closeClickListener = (((clickListenerB == null) ? (clickListenerB = new WarningClickListenerB()) : clickListenerB).setDialog(dialog));
                }
            }
            // Same rule as the title: a null or empty hint hides contentText.
            if ((dirtyFlags & 0x1840L) != 0) {
                ObservableField<String> dialogHint = null;
                if (dialog != null) {
                    // read dialog.hint
                    dialogHint = dialog.getHint();
                }
                updateRegistration(6, dialogHint);

                if (dialogHint != null) {
                    // read dialog.hint.get()
                    dialogHintGet = dialogHint.get();
                }

                // read TextUtils.isEmpty(dialog.hint.get())
                boolean dialogHintEmpty = android.text.TextUtils.isEmpty(dialogHintGet);
                if((dirtyFlags & 0x1840L) != 0) {
                    if(dialogHintEmpty) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }

                // read TextUtils.isEmpty(dialog.hint.get()) ? View.GONE : View.VISIBLE
                dialogHintVisibility = ((dialogHintEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // A null gravity unboxes to 0, and that value is applied unchanged to both text views.
            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableField<Integer> dialogMessageGravity = null;
                if (dialog != null) {
                    // read dialog.messageGravity
                    dialogMessageGravity = dialog.getMessageGravity();
                }
                updateRegistration(7, dialogMessageGravity);

                // read safeUnbox(dialog.messageGravity.get())
                dialogGravityValue = ViewDataBinding.safeUnbox(dialogMessageGravity != null ? dialogMessageGravity.get() : null);
            }
            // A resource id of 0, including one from a null field, hides iconView. The id is still
            // passed to setImageResSafely.
            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField<Integer> dialogImageResId = null;
                if (dialog != null) {
                    // read dialog.imageResId
                    dialogImageResId = dialog.getImageResId();
                }
                updateRegistration(8, dialogImageResId);

                // read safeUnbox(dialog.imageResId.get())
                dialogImageResIdValue = ViewDataBinding.safeUnbox(dialogImageResId != null ? dialogImageResId.get() : null);

                // read (safeUnbox(dialog.imageResId.get())) == (0)
                boolean dialogImageResIdEmpty = (dialogImageResIdValue) == (0);
                if((dirtyFlags & 0x1900L) != 0) {
                    if(dialogImageResIdEmpty) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }

                // read (safeUnbox(dialog.imageResId.get())) == (0) ? View.GONE : View.VISIBLE
                iconVisibility = ((dialogImageResIdEmpty) ? (View.GONE) : (View.VISIBLE));
            }
            // Text for messageText. It stays null when the dialog or the field is null.
            if ((dirtyFlags & 0x1a00L) != 0) {
                ObservableField<String> dialogButton2Text = null;
                if (dialog != null) {
                    // read dialog.button2Text
                    dialogButton2Text = dialog.getButton2Text();
                }
                updateRegistration(9, dialogButton2Text);

                if (dialogButton2Text != null) {
                    // read dialog.button2Text.get()
                    dialogButton2TextGet = dialogButton2Text.get();
                }
            }
            // One value serves as both width and height, so the icon is square. A null field
            // unboxes to 0, giving a zero-sized icon, and negative values act as the LayoutParams
            // MATCH_PARENT or WRAP_CONTENT constants.
            if ((dirtyFlags & 0x1c00L) != 0) {
                ObservableField<Integer> dialogImageSize = null;
                if (dialog != null) {
                    // read dialog.imageSize
                    dialogImageSize = dialog.getImageSize();
                }
                updateRegistration(10, dialogImageSize);

                // read safeUnbox(dialog.imageSize.get())
                dialogImageSizeValue = ViewDataBinding.safeUnbox(dialogImageSize != null ? dialogImageSize.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1802L) != 0) {
            // In the write phase, each view update repeats its block's mask, so a value is written
            // only when it was recomputed above.
            ViewBindingAdapter.setBackground(this.titleText, titleTextBackground);
            this.titleText.setTextColor(titleTextColor);
            ViewBindingAdapter.setBackground(this.messageText, messageTextBackground);
            this.messageText.setTextColor(messageTextColor);
        }
        // Null listeners from a null dialog clear the click handlers on all three views.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.titleText.setOnClickListener(firstButtonClickListener);
            this.messageText.setOnClickListener(secondButtonClickListener);
            this.confirmButton.setOnClickListener(closeClickListener);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, dialogButton1TextGet);
        }
        // Both visibilities come from the same buttonCount read, so the two buttons always update
        // together.
        if ((dirtyFlags & 0x1804L) != 0) {
            this.titleText.setVisibility(dialogButton1Visibility);
            this.messageText.setVisibility(dialogButton2Visibility);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, dialogButton2TextGet);
        }
        // The image and its visibility are written together because both derive from the same
        // resource id.
        if ((dirtyFlags & 0x1900L) != 0) {
            ViewBindingKt.setImageResSafely(this.iconView, dialogImageResIdValue);
            this.iconView.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // The params are written back with setLayoutParams because changing their fields alone
            // does not trigger a new layout.
            android.view.ViewGroup.LayoutParams iconParams = this.iconView.getLayoutParams();
            iconParams.width = dialogImageSizeValue;
            iconParams.height = dialogImageSizeValue;
            this.iconView.setLayoutParams(iconParams);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            TextViewBindingAdapter.setText(this.titleText2, dialogTitleGet);
            this.titleText2.setVisibility(dialogTitleVisibility);
        }
        // One gravity value drives both contentText and confirmText.
        if ((dirtyFlags & 0x1880L) != 0) {
            this.contentText.setGravity(dialogGravityValue);
            this.confirmText.setGravity(dialogGravityValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, dialogHintGet);
            this.contentText.setVisibility(dialogHintVisibility);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            this.confirmButton.setVisibility(confirmButtonVisibility);
        }
        // confirmText shows dialog.message, while contentText above shows the hint.
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.confirmText, dialogMessageGet);
        }
    }
    // Listener Stub Implementations
    public static class WarningClickListenerA implements android.view.View.OnClickListener{
        /**
         * The dialog that clicks are forwarded to, replaced on each rebind through setDialog.
         */
        private com.ixdelix.commonlibrary.widget.dialog.ImgWarningDialog value;
        /**
         * Returns null for a null dialog, so no listener is installed. Otherwise it returns this
         * same instance, so one object serves every rebind.
         */
        public WarningClickListenerA setDialog(com.ixdelix.commonlibrary.widget.dialog.ImgWarningDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards to onSecondButtonClick of the dialog set last. This listener is installed on
         * messageText.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSecondButtonClick(arg0); 
        }
    }
    /**
     * Same pattern as WarningClickListenerA, but forwards to onCloseClick. It is installed on
     * confirmButton.
     */
    public static class WarningClickListenerB implements android.view.View.OnClickListener{
        private com.ixdelix.commonlibrary.widget.dialog.ImgWarningDialog value;
        public WarningClickListenerB setDialog(com.ixdelix.commonlibrary.widget.dialog.ImgWarningDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0); 
        }
    }
    /**
     * Same pattern, but forwards to onFirstButtonClick. It is installed on titleText.
     */
    public static class WarningClickListenerC implements android.view.View.OnClickListener{
        private com.ixdelix.commonlibrary.widget.dialog.ImgWarningDialog value;
        public WarningClickListenerC setDialog(com.ixdelix.commonlibrary.widget.dialog.ImgWarningDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFirstButtonClick(arg0); 
        }
    }
    // dirty flag: bits 0x1-0x400 mark the dialog's observable fields, 0x800 the dialog itself, 0x1000 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
