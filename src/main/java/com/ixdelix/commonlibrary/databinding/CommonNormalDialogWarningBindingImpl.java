/*
 * Binds a NormalWarningDialog model to the warning dialog layout. The dialog's observable fields
 * and LiveData drive the title, message, hint, icon, checkbox and two buttons, and the checkbox
 * writes its state back into the dialog. Setting the dialog or changing any observed value sets
 * bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits,
 * re-subscribes to the sources it reads, computes view values and pushes them to the views. Bit
 * 0x800 marks a new dialog and 0x1000 a full invalidation, and either one forces every section to
 * run.
 */
package com.ixdelix.commonlibrary.databinding;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ixdelix.commonlibrary.CommonConstants;
import com.ixdelix.commonlibrary.R;
import com.ixdelix.commonlibrary.ViewBindingAdaptersKt;
import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.commonlibrary.callback.click.ClickCallback;
import com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog;

/**
 * Implements ClickCallbackListener so it can pass itself to the ClickCallback that handles title
 * clicks.
 */
public class CommonNormalDialogWarningBindingImpl extends CommonNormalDialogWarningBinding implements ClickCallback.ClickCallbackListener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have an id but no bound expression. mapBindings stores them at indices 10,
        // 11 and 12 of the bindings array, and the constructor forwards those slots to the base
        // class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 10);
        sViewsWithIds.put(R.id.fl_custom_content, 11);
        sViewsWithIds.put(R.id.ll_buttons, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final Group mboundView9;
    // variables
    private NegativeClickListener mNegativeDialogNotifyRightClickViewAndroidViewViewOnClickListener;
    /**
     * Both click listener holders start null. executeBindings creates each one once, then
     * re-points it at the current dialog on later rebinds.
     */
    private PositiveClickListener mPositiveDialogNotifyLeftClickViewAndroidViewViewOnClickListener;
    /**
     * This is the inverse half of the two-way checkbox binding. Writing the LiveData notifies the
     * registration on local field 9, which sets bit 0x200, so the next executeBindings pushes the
     * value back to the checkbox.
     */
    private InverseBindingListener mAgreeCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the checkbox state back into dialog.showLiveData
            boolean dialogShowLiveDataValue = agreeCheckBox.isChecked();
            // dialog != null
            boolean dialogJavaLangObjectNull = false;
            // dialog.showLiveData
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> dialogShowLiveData = null;
            // dialog
            com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog dialog = CommonNormalDialogWarningBindingImpl.this.dialog;


            // When there is no dialog, the checkbox change is dropped and nothing is stored.
            dialogJavaLangObjectNull = (dialog) != (null);
            if (dialogJavaLangObjectNull) {



                dialogShowLiveData = dialog.getShowLiveData();

                // Checked again because getShowLiveData may return null, in which case the value
                // is also dropped.
                dialogJavaLangObjectNull = (dialogShowLiveData) != (null);
                if (dialogJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, and a checkbox change
                    // callback runs there.
                    dialogShowLiveData.setValue(((boolean) (dialogShowLiveDataValue)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x1000. Bits 0x1 to 0x400 match local fields 0 to 10,
     * 0x800 is the dialog variable and 0x1000 is a full rebind.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public CommonNormalDialogWarningBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 13-slot array, one slot per tagged or
        // id-listed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludedLayouts, sViewsWithIds));
    }
    private CommonNormalDialogWarningBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed here is the number of observable local fields. It matches cases 0 to 10 in
        // onFieldChange and the registration ids used in executeBindings.
        super(bindingComponent, root, 11
            , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[5]
            , (com.dratavan.android.lib.widget.roundview.RoundTextView) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.dratavan.android.lib.widget.roundview.RoundLinearLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (Group) bindings[9];
        this.mboundView9.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.hintText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Schedules the first full bind; the views stay unbound until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x1000 is part of every mask tested in
                // executeBindings, so any per-field bits dropped here are still covered.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the CODE variable id is handled, and any other id returns false. A
        // non-NormalWarningDialog object passed with CODE makes the cast throw ClassCastException.
        if (CommonConstants.CODE == variableId) {
            setDialog((com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialog(@Nullable com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog Dialog) {
        // The field is written outside the lock; only the dirty bits are guarded.
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x800 makes every section re-read from the new dialog and re-register, which
            // replaces the subscriptions to the old dialog's fields.
            mDirtyFlags |= 0x800L;
        }
        // Notifies any observers of this binding that the variable changed, then requests the
        // rebind.
        notifyPropertyChanged(CommonConstants.CODE);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration or updateLiveDataRegistration in
        // executeBindings. Case n must stay paired with the source registered under n and with bit
        // 1 << n. Go by the id, not the handler name: for example, id 0 is registered with
        // dialog.getMessage() and id 1 with dialog.getIconRes().
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 1 :
                return onButtonStyleChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onVisibilityChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onContentTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onTextColorChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onIconChanged((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onRightTextChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onCheckedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onMessageChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Unknown ids report no change, so no rebind is requested.
        return false;
    }
    private boolean onTitleChanged(androidx.databinding.ObservableField<android.text.SpannableString> Title, int fieldId) {
        // Only a whole-value change (fieldId NONE) sets bit 0x1 and returns true, which tells the
        // base class to rebind. Notifications for other property ids return false. The handlers
        // below follow the same rule, each with its own bit.
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onButtonStyleChanged(androidx.databinding.ObservableField<java.lang.Integer> ButtonStyle, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                // Bit 0x2 drives the button text colors.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibilityChanged(androidx.databinding.ObservableField<java.lang.Integer> Visibility, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                // Bit 0x4 drives button visibility and the single-button background value.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onContentTextChanged(androidx.databinding.ObservableField<java.lang.String> ContentText, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                // Bit 0x8 drives cancelButton's text.
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                // Bit 0x10 drives the text and visibility of hintText.
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextColorChanged(androidx.databinding.ObservableField<java.lang.Integer> TextColor, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                // Bit 0x20 drives hintText's color.
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(androidx.databinding.ObservableField<java.lang.String> Description, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                // Bit 0x40 drives mboundView4's text and visibility.
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onIconChanged(androidx.databinding.ObservableField<java.lang.Integer> Icon, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                // Bit 0x80 drives the icon image and its visibility.
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onRightTextChanged(androidx.databinding.ObservableField<java.lang.String> RightText, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                // Bit 0x100 drives confirmButton's text.
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onCheckedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Checked, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                // Bit 0x200 drives the checkbox state.
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onMessageChanged(androidx.lifecycle.MutableLiveData<java.lang.String> Message, int fieldId) {
        if (fieldId == CommonConstants.NONE) {
            synchronized(this) {
                // Bit 0x400 drives the Group's visibility.
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every section uses the same dialog even if setDialog runs during the bind.
        NormalWarningDialog dialog = this.dialog;
        int buttonSubTextColor;
        int buttonPositiveVisibility;
        int singleButtonValue;
        String dialogLeftText;
        int messageVisibility;
        String dialogTitleText;
        int titleTextVisibility;
        boolean iconVisible;
        boolean textGroupVisible;
        int titleTextColor;
        int hintVisibility;
        int iconRes;
        String dialogRightText;
        boolean checked;
        SpannableString dialogMessage;
        PositiveClickListener positiveClickListener;
        NegativeClickListener negativeClickListener;
        int buttonSubVisibility;
        int buttonPositiveTextColor;
        String dialogHint;

        // 0x1fff covers all thirteen dirty bits. If none is set, every value falls to the defaults
        // in the else branch, and none of the view setters below runs.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Each section's mask is 0x1800 plus its own field bit. It runs when that field
            // changed, when the dialog was replaced, or on a full rebind. Example: if only the
            // message changed, dirtyFlags is 0x1 and 0x1 & 0x1801 is 0x1, while the other sections
            // see 0.
            long messageDirty = dirtyFlags & 0x1801L;
            if (messageDirty != 0) {
                ObservableField<SpannableString> messageField;
                if (dialog != null) {
                    messageField = dialog.getMessage();
                } else {
                    messageField = null;
                }
                // Re-subscribes local field 0 to the current source. Passing null removes the
                // previous subscription, so after a dialog swap the old field no longer triggers
                // rebinds.
                updateRegistration(0, messageField);
                if (messageField != null) {
                    dialogMessage = messageField.get();
                } else {
                    dialogMessage = null;
                }
                // Unlike TextUtils.isEmpty, "".equals is false for null. A null message therefore
                // leaves messageText VISIBLE, and only an empty string hides it.
                boolean messageEmpty = "".equals(dialogMessage != null ? dialogMessage.toString() : null);
                if (messageDirty != 0) {
                    dirtyFlags |= messageEmpty ? 0x10000000L : 0x8000000L;
                }
                messageVisibility = messageEmpty ? View.GONE : View.VISIBLE;
            } else {
                dialogMessage = null;
                messageVisibility = 0;
            }

            long buttonStyleDirty = dirtyFlags & 0x1802L;
            if (buttonStyleDirty != 0) {
                ObservableField<Integer> buttonStyleField;
                if (dialog != null) {
                    buttonStyleField = dialog.getIconRes();
                } else {
                    buttonStyleField = null;
                }
                updateRegistration(1, buttonStyleField);
                // safeUnbox turns a missing field or a null value into 0, which matches neither
                // style.
                int buttonStyle = ViewDataBinding.safeUnbox(buttonStyleField != null ? buttonStyleField.get() : null);
                // style 1 highlights the positive button, style 2 the other one
                boolean positiveHighlighted = buttonStyle == 1;
                boolean subHighlighted = buttonStyle == 2;
                if (buttonStyleDirty != 0) {
                    dirtyFlags |= positiveHighlighted ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x1802L) != 0) {
                    dirtyFlags |= subHighlighted ? 0x400000L : 0x200000L;
                }
                // Worked case: style 1 gives cancelButton the primary color and confirmButton the
                // gray one, and style 2 swaps them. Style 0 or any other value leaves both gray.
                // The button passed to getColorFromResource only supplies the context for the
                // resource lookup.
                buttonPositiveTextColor = positiveHighlighted
                        ? ViewDataBinding.getColorFromResource(cancelButton, R.color.b_color_primary)
                        : ViewDataBinding.getColorFromResource(cancelButton, R.color.b_color_gray_l_4);
                buttonSubTextColor = ViewDataBinding.getColorFromResource(confirmButton,
                        subHighlighted ? R.color.b_color_primary : R.color.b_color_gray_l_4);
            } else {
                buttonPositiveTextColor = 0;
                buttonSubTextColor = 0;
            }

            long buttonCountDirty = dirtyFlags & 0x1804L;
            if (buttonCountDirty != 0) {
                ObservableField<Integer> buttonCountField;
                if (dialog != null) {
                    buttonCountField = dialog.getButtonCount();
                } else {
                    buttonCountField = null;
                }
                updateRegistration(2, buttonCountField);
                // A null count unboxes to 0, which hides both buttons.
                int buttonCount = ViewDataBinding.safeUnbox(buttonCountField != null ? buttonCountField.get() : null);
                // Example: a count of 1 shows cancelButton, hides confirmButton and yields GONE
                // for singleButtonValue. A count of 2 or more shows both and yields VISIBLE. A
                // count of 0 hides both and yields VISIBLE.
                boolean hasOneButton = buttonCount >= 1;
                boolean hasTwoButtons = buttonCount >= 2;
                boolean singleButton = buttonCount == 1;
                if (buttonCountDirty != 0) {
                    dirtyFlags |= hasOneButton ? 0x100000L : 0x80000L;
                }
                if ((dirtyFlags & 0x1804L) != 0) {
                    dirtyFlags |= hasTwoButtons ? 0x40000L : 0x20000L;
                }
                if ((dirtyFlags & 0x1804L) != 0) {
                    dirtyFlags |= singleButton ? 0x4000L : 0x2000L;
                }
                buttonPositiveVisibility = hasOneButton ? View.VISIBLE : View.GONE;
                buttonSubVisibility = hasTwoButtons ? View.VISIBLE : View.GONE;
                // This visibility constant is later passed to
                // TextColorBindingAdapter.setBackgroundColor, not to setVisibility.
                singleButtonValue = singleButton ? View.GONE : View.VISIBLE;
            } else {
                buttonSubVisibility = 0;
                singleButtonValue = 0;
                buttonPositiveVisibility = 0;
            }

            if ((dirtyFlags & 0x1808L) != 0) {
                ObservableField<String> leftTextField;
                if (dialog != null) {
                    leftTextField = dialog.getFirstButtonText();
                } else {
                    leftTextField = null;
                }
                // Local field 3 backs cancelButton's text.
                updateRegistration(3, leftTextField);
                if (leftTextField != null) {
                    dialogLeftText = leftTextField.get();
                } else {
                    dialogLeftText = null;
                }
            } else {
                dialogLeftText = null;
            }

            long titleTextDirty = dirtyFlags & 0x1810L;
            if (titleTextDirty != 0) {
                ObservableField<String> titleTextField;
                if (dialog != null) {
                    titleTextField = dialog.getTitle();
                } else {
                    titleTextField = null;
                }
                // The title is shown in hintText, not titleText; titleText only receives the click
                // callback.
                updateRegistration(4, titleTextField);
                if (titleTextField != null) {
                    dialogTitleText = titleTextField.get();
                } else {
                    dialogTitleText = null;
                }
                // TextUtils.isEmpty treats null and "" alike, so a missing title hides hintText.
                boolean titleTextEmpty = TextUtils.isEmpty(dialogTitleText);
                if (titleTextDirty != 0) {
                    dirtyFlags |= titleTextEmpty ? 0x4000000L : 0x2000000L;
                }
                titleTextVisibility = titleTextEmpty ? View.GONE : View.VISIBLE;
            } else {
                dialogTitleText = null;
                titleTextVisibility = 0;
            }

            if ((dirtyFlags & 0x1820L) != 0) {
                ObservableField<Integer> messageColorField;
                if (dialog != null) {
                    messageColorField = dialog.getMessageColor();
                } else {
                    messageColorField = null;
                }
                updateRegistration(5, messageColorField);
                // getMessageColor() supplies hintText's color. A null value unboxes to 0, which is
                // a fully transparent color int.
                titleTextColor = ViewDataBinding.safeUnbox(messageColorField != null ? messageColorField.get() : null);
            } else {
                titleTextColor = 0;
            }

            // Listeners are rebuilt only on a dialog swap or a full rebind. When the dialog is
            // null, both stay null and the buttons have their listeners cleared.
            if ((dirtyFlags & 0x1800L) != 0 && dialog != null) {
                NegativeClickListener negativeListener = this.mNegativeDialogNotifyRightClickViewAndroidViewViewOnClickListener;
                if (negativeListener == null) {
                    negativeListener = new NegativeClickListener();
                    this.mNegativeDialogNotifyRightClickViewAndroidViewViewOnClickListener = negativeListener;
                }
                // setValue returns the holder itself for a non-null dialog, so the same instance
                // is re-pointed rather than allocated again.
                negativeClickListener = negativeListener.setValue(dialog);
                PositiveClickListener positiveListener = this.mPositiveDialogNotifyLeftClickViewAndroidViewViewOnClickListener;
                if (positiveListener == null) {
                    positiveListener = new PositiveClickListener();
                    this.mPositiveDialogNotifyLeftClickViewAndroidViewViewOnClickListener = positiveListener;
                }
                positiveClickListener = positiveListener.setValue(dialog);
            } else {
                positiveClickListener = null;
                negativeClickListener = null;
            }

            long hintDirty = dirtyFlags & 0x1840L;
            if (hintDirty != 0) {
                ObservableField<String> hintField;
                if (dialog != null) {
                    hintField = dialog.getHint();
                } else {
                    hintField = null;
                }
                updateRegistration(6, hintField);
                if (hintField != null) {
                    dialogHint = hintField.get();
                } else {
                    dialogHint = null;
                }
                String hintString;
                if (dialogHint != null) {
                    // The hint is already a String, so toString returns it unchanged, and a null
                    // hint stays null.
                    hintString = dialogHint.toString();
                } else {
                    hintString = null;
                }
                // As with the message, a null hint counts as not empty and leaves mboundView4
                // visible.
                boolean hintEmpty = "".equals(hintString);
                if (hintDirty != 0) {
                    dirtyFlags |= hintEmpty ? 0x10000L : 0x8000L;
                }
                hintVisibility = hintEmpty ? View.GONE : View.VISIBLE;
            } else {
                dialogHint = null;
                hintVisibility = 0;
            }

            if ((dirtyFlags & 0x1880L) != 0) {
                ObservableField<Integer> iconField;
                if (dialog != null) {
                    // The icon resource comes from getContentGravity(). A value of 0 hides the
                    // ImageView, and any other value is passed to setImageResSafely.
                    iconField = dialog.getContentGravity();
                } else {
                    iconField = null;
                }
                updateRegistration(7, iconField);
                iconRes = ViewDataBinding.safeUnbox(iconField != null ? iconField.get() : null);
                iconVisible = iconRes != 0;
            } else {
                iconRes = 0;
                iconVisible = false;
            }

            if ((dirtyFlags & 0x1900L) != 0) {
                ObservableField<String> rightTextField;
                if (dialog != null) {
                    rightTextField = dialog.getSecondButtonText();
                } else {
                    rightTextField = null;
                }
                updateRegistration(8, rightTextField);
                if (rightTextField != null) {
                    dialogRightText = rightTextField.get();
                } else {
                    dialogRightText = null;
                }
            } else {
                dialogRightText = null;
            }

            if ((dirtyFlags & 0x1a00L) != 0) {
                MutableLiveData<Boolean> dialogShowLiveData;
                if (dialog != null) {
                    dialogShowLiveData = dialog.getShowLiveData();
                } else {
                    dialogShowLiveData = null;
                }
                updateLiveDataRegistration(9, dialogShowLiveData);
                // A null LiveData or an unset value unboxes to false, which unchecks the box.
                checked = ViewDataBinding.safeUnbox(dialogShowLiveData != null ? dialogShowLiveData.getValue() : null);
            } else {
                checked = false;
            }

            if ((dirtyFlags & 0x1c00L) != 0) {
                MutableLiveData<String> dialogTextLiveData;
                if (dialog != null) {
                    dialogTextLiveData = dialog.getTextLiveData();
                } else {
                    dialogTextLiveData = null;
                }
                updateLiveDataRegistration(10, dialogTextLiveData);
                // Only nullness matters here: any value, even an empty string, makes the Group
                // visible.
                textGroupVisible = (dialogTextLiveData != null ? dialogTextLiveData.getValue() : null) != null;
            } else {
                textGroupVisible = false;
            }
        } else {
            dialogRightText = null;
            positiveClickListener = null;
            dialogHint = null;
            negativeClickListener = null;
            iconVisible = false;
            dialogLeftText = null;
            buttonPositiveTextColor = 0;
            buttonSubVisibility = 0;
            buttonSubTextColor = 0;
            singleButtonValue = 0;
            buttonPositiveVisibility = 0;
            checked = false;
            iconRes = 0;
            dialogMessage = null;
            hintVisibility = 0;
            textGroupVisible = false;
            messageVisibility = 0;
            titleTextVisibility = 0;
            titleTextColor = 0;
            dialogTitleText = null;
        }
        // batch finished
        if ((dirtyFlags & 0x1800L) != 0) {
            // cancelButton reports clicks to notifyLeftClick and confirmButton reports to
            // notifyRightClick, through the listener classes at the end of this class.
            this.cancelButton.setOnClickListener(positiveClickListener);
            this.confirmButton.setOnClickListener(negativeClickListener);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            TextViewBindingAdapter.setText(this.cancelButton, dialogLeftText);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.cancelButton.setTextColor(buttonPositiveTextColor);
            this.confirmButton.setTextColor(buttonSubTextColor);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.cancelButton.setVisibility(buttonPositiveVisibility);
            // The background call receives GONE when there is exactly one button and VISIBLE
            // otherwise.
            com.dratavan.android.lib.databinding.TextColorBindingAdapter.setBackgroundColor(this.cancelButton, singleButtonValue);
            this.confirmButton.setVisibility(buttonSubVisibility);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            TextViewBindingAdapter.setText(this.confirmButton, dialogRightText);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.agreeCheckBox, checked);
        }
        // Runs only on a full rebind, because the inverse listener and the title callback never
        // change. A dialog swap alone keeps the ones already installed.
        if ((dirtyFlags & 0x1000L) != 0) {
            // Passing a null OnCheckedChangeListener alongside the inverse listener means user
            // changes to the checkbox flow only into showLiveData.
            CompoundButtonBindingAdapter.setListeners(this.agreeCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, mAgreeCheckBoxandroidCheckedAttrChanged);
            this.titleText.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            ViewBindingKt.setImageResSafely(this.mboundView1, iconRes);
            ViewBindingAdaptersKt.setViewVisible(this.mboundView1, iconVisible);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, dialogHint);
            this.mboundView4.setVisibility(hintVisibility);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            ViewBindingAdaptersKt.setViewVisible(this.mboundView9, textGroupVisible);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, dialogMessage);
            this.messageText.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, dialogTitleText);
            this.hintText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            this.hintText.setTextColor(titleTextColor);
        }
    }
    // Listener Stub Implementations
    // callback impl #1
    @Override
    public final void onDialogClick(int sourceId, android.view.View callbackArg_0) {
        // dialog
        com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog dialog = this.dialog;
        // dialog != null
        boolean dialogJavaLangObjectNull = false;


        // sourceId is not checked, so any callback routed here toggles the dialog; with a null
        // dialog the click does nothing.
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {



            dialog.toggleShow();
        }
    }
    /**
     * This click holder is reused across rebinds. Because setValue returns null for a null dialog,
     * the caller can clear the button's listener with the same call.
     */
    public static class PositiveClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog value;
        public PositiveClickListener setValue(com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // A holder is attached only as the result of setValue with a non-null dialog, so value
            // is set whenever this listener is on a button.
            this.value.notifyLeftClick(arg0); 
        }
    }
    /**
     * Same pattern as PositiveClickListener, but it forwards to notifyRightClick; executeBindings
     * attaches it to confirmButton.
     */
    public static class NegativeClickListener implements android.view.View.OnClickListener{
        private com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog value;
        public NegativeClickListener setValue(com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.notifyRightClick(arg0); 
        }
    }
}
