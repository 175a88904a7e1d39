/*
 * Binds the image warning dialog layout to an ImgWarningDialog. Each observable field of the
 * dialog (message, button style, image, button count, first button text, close flag, image tint)
 * owns one bit of dirtyFlags, and so does the dialog variable itself. A field change or setDialog
 * sets its bit and requests a rebind. executeBindings then takes and clears the bits under the
 * lock, reads only the dirty values, re-registers observers and pushes the results to the views.
 * Two reusable click listeners forward button clicks to the dialog.
 */
package com.ixdelix.app.databinding;

import android.text.SpannableString;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixdelix.commonlibrary.binding.ViewBindingKt;
import com.ixdelix.commonlibrary.widget.dialog.ImgWarningDialog;
import com.dratavan.android.lib.databinding.ImageViewBindingAdapter;
import com.dratavan.android.lib.databinding.TextColorBindingAdapter;
import com.dratavan.android.lib.widget.roundview.RoundConstraintLayout;
import com.dratavan.android.lib.widget.roundview.RoundTextView;
import com.hyphenate.easeui.R;

public class DialogImgWarningNewBindingImpl extends DialogImgWarningNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        // ll_content has no binding tag, so it is found by id and stored at index 5 of the mapped
        // array; indexes 0 to 4 come from tagged views.
        VIEWS_WITH_IDS.put(R.id.ll_content, 5);
    }

    /**
     * Both listeners are created lazily in executeBindings and kept for reuse; each rebind only
     * changes the dialog they forward to.
     */
    private ImgWarningClickListener clickListener;
    private ImgWarningSecondClickListener secondClickListener;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final RoundTextView secondaryButton;

    /**
     * One bit per source: 1 message, 2 button style, 4 image, 8 button count, 16 first button
     * text, 32 close flag, 64 image tint, 128 dialog variable, 256 full invalidation. It starts
     * with all bits set until the constructor's invalidateAll replaces it with 256.
     */
    private long dirtyFlags = -1L;

    public DialogImgWarningNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the root, four tagged views and the ll_content
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private DialogImgWarningNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local observable fields, matching the ids 0 to 6 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 7
                , (RoundTextView) bindings[4]
                , (ImageView) bindings[2]
                , (RoundConstraintLayout) bindings[5]
                , (TextView) bindings[3]
        );
        // The tags used to find the views during mapping are cleared once the views are stored.
        this.primaryButton.setTag((Object) null);
        this.imageView.setTag((Object) null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.secondaryButton = (RoundTextView) bindings[1];
        this.secondaryButton.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.setRootTag(root);
        // 在绑定数据前,会进行视图的绑定,这里会先执行完视图绑定后执行后面的数据绑定
        this.invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing into them; 256 lies in every mask of
            // executeBindings, so the next pass recomputes every view.
            dirtyFlags = 256L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration: 0 message, 1 button style, 2 image,
        // 3 button count, 4 first button text, 5 close flag, 6 image tint. Returning true tells
        // the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onSpannableFieldChanged((ObservableField<SpannableString>) object, fieldId);
            case 1:
                return onSecondFieldChanged((ObservableField<Integer>) object, fieldId);
            case 2:
                return onFourthFieldChanged((ObservableField<Integer>) object, fieldId);
            case 3:
                return onFifthFieldChanged((ObservableField<Integer>) object, fieldId);
            case 4:
                return onStringFieldChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onBooleanFieldChanged((ObservableField<Boolean>) object, fieldId);
            case 6:
                return onThirdFieldChanged((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }


    private boolean onSpannableFieldChanged(ObservableField<SpannableString> mSpannableChanged, int fieldId) {
        // fieldId 0 means the whole ObservableField changed, which is what set() reports; any
        // other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }


    private boolean onSecondFieldChanged(ObservableField<Integer> mSecondChanged, int fieldId) {
        // Same pattern with bit 2, which is part of the button style mask 0x182.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 2L;
            }
            return true;
        }
        return false;
    }


    private boolean onFourthFieldChanged(ObservableField<Integer> fieldChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 4L;
            }
            return true;
        }
        return false;
    }


    private boolean onFifthFieldChanged(ObservableField<Integer> fieldChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 8L;
            }
            return true;
        }
        return false;
    }


    private boolean onStringFieldChanged(ObservableField<String> fieldChanged, int fieldId) {
        // Bit 16 feeds the mask 0x190, which updates the primary button text.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onBooleanFieldChanged(ObservableField<Boolean> fieldChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onThirdFieldChanged(ObservableField<Integer> MThirdChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags = this.dirtyFlags | 64L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean result = true;
        // 83 is the id this binding uses for the dialog; any other id returns false, so the caller
        // knows it was not handled.
        if (83 == variableId) {
            setDialog((ImgWarningDialog) variable);
        } else {
            result = false;
        }
        return result;
    }


    public void setDialog(@Nullable ImgWarningDialog dialog) {
        // The field is written before the flag is set, so the pass that requestRebind schedules
        // reads the new dialog. Bit 128 is in every per-field mask, so all values are reread from
        // the new dialog and their observers are moved to its fields.
        this.dialog = dialog;
        synchronized (this) {
            this.dirtyFlags = this.dirtyFlags | 128L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Snapshot and clear under the lock: bits set while this pass runs stay in the field
            // and trigger another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SpannableString langX = null;
        String langA = null;

        // 基本类型
        int color1 = 0;
        int color2 = 0;
        int playStatus = 0;
        int closeStatus = 0;
        int StringDraw = 0;
        int colorDraw = 0;

        ImgWarningDialog componentDialog = this.dialog;
        ImgWarningSecondClickListener clickListenerSetDialogCloseAndJavaLangObjectNull = null;
        ImgWarningClickListener clickListenerSetDialogFinish = null;

        // 0x1ff covers bits 1 through 256; when none is set there is nothing to read from the
        // dialog.
        if ((dirtyFlags & 0x1ffL) != 0) {
            // Each mask is one field bit plus 0x180 (dialog variable and full invalidation); for
            // example, 0x181 = 1 + 128 + 256 for the message.
            if ((dirtyFlags & 0x181L) != 0) {
                ObservableField<SpannableString> titleField = null;
                if (componentDialog != null) {
                    titleField = componentDialog.getMessage();
                }
                // Registering a null field drops the observer held for id 0, so with a null dialog
                // the old message is no longer watched.
                updateRegistration(0, titleField);
                if (titleField != null) {
                    langX = titleField.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                ObservableField<Integer> styleField = null;
                if (componentDialog != null) {
                    styleField = componentDialog.getButtonStyle();
                }
                updateRegistration(1, styleField);
                // safeUnbox turns null into 0, so a missing style is treated as not 1.
                boolean flag = ViewDataBinding.safeUnbox(styleField != null ? styleField.get() : null) == 1;

                if ((dirtyFlags & 0x182L) != 0) {
                    if (flag) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                    }
                }
                // Style 1 gives a colorPrimary background with white text; any other style,
                // including null, swaps them to a white background with colorPrimary text.
                color1 = flag ? ViewDataBinding.getColorFromResource(this.primaryButton, R.color.colorPrimary) : ViewDataBinding.getColorFromResource(this.primaryButton, com.just.agentweb.R.color.white);
                color2 = flag ? ViewDataBinding.getColorFromResource(this.primaryButton, com.just.agentweb.R.color.white) : ViewDataBinding.getColorFromResource(this.primaryButton, R.color.colorPrimary);
            }

            if ((dirtyFlags & 0x184L) != 0) {
                ObservableField<Integer> imageField = null;
                if (componentDialog != null) {
                    imageField = componentDialog.getImageResId();
                }
                updateRegistration(2, imageField);
                // A null image field yields 0, which is passed on to setImageResSafely.
                StringDraw = ViewDataBinding.safeUnbox(imageField != null ? imageField.get() : null);
            }
            if ((dirtyFlags & 0x188L) != 0) {
                ObservableField<Integer> countField = null;
                if (componentDialog != null) {
                    countField = componentDialog.getButtonCount();
                }
                updateRegistration(3, countField);
                // A count of 1 or more shows the primary button; 0, a negative value or null hides
                // it with GONE.
                boolean flag1 = ViewDataBinding.safeUnbox(countField != null ? countField.get() : null) >= 1;

                if ((dirtyFlags & 0x188L) != 0) {
                    if (flag1) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                playStatus = flag1 ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                ObservableField<String> textField = null;
                if (componentDialog != null) {
                    textField = componentDialog.getButton1Text();
                }
                updateRegistration(4, textField);
                if (textField != null) {
                    langA = textField.get();
                }
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<Boolean> closeField = null;
                if (componentDialog != null) {
                    closeField = componentDialog.getShowClose();
                }
                updateRegistration(5, closeField);
                // A null close flag unboxes to false, so the secondary button is GONE unless
                // showClose holds true.
                boolean flag2 = ViewDataBinding.safeUnbox(closeField != null ? closeField.get() : null);

                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (flag2) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                closeStatus = flag2 ? View.VISIBLE : View.GONE;
            }
            // With a null dialog both listener locals stay null, so the buttons below lose their
            // click listeners.
            if ((dirtyFlags & 0x180L) != 0 && componentDialog != null) {
                // listeners are created once and reused across rebinds
                if (this.secondClickListener == null) {
                    this.secondClickListener = new ImgWarningSecondClickListener();
                }
                // setDialog returns the listener itself when it is given a non-null dialog.
                clickListenerSetDialogCloseAndJavaLangObjectNull = this.secondClickListener.setDialog(componentDialog);
                if (this.clickListener == null) {
                    this.clickListener = new ImgWarningClickListener();
                }
                clickListenerSetDialogFinish = this.clickListener.setDialog(componentDialog);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                ObservableField<Integer> tintField = null;
                if (componentDialog != null) {
                    tintField = componentDialog.getImageTint();
                }
                updateRegistration(6, tintField);
                // A null tint field yields 0, which is passed to setImageTint.
                colorDraw = ViewDataBinding.safeUnbox(tintField != null ? tintField.get() : null);
            }
        }

        // View updates run only after all values are computed, and each one is guarded by the same
        // mask that computed its value.
        if ((dirtyFlags & 0x180L) != 0) {
            this.primaryButton.setOnClickListener(clickListenerSetDialogFinish);
            this.secondaryButton.setOnClickListener(clickListenerSetDialogCloseAndJavaLangObjectNull);
        }

        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.primaryButton, langA);
        }
        // color2 is the text color and color1 the background, so text and background always get
        // opposite colors of the pair.
        if ((dirtyFlags & 0x182L) != 0) {
            this.primaryButton.setTextColor(color2);
            TextColorBindingAdapter.setBackgroundColor(this.primaryButton, color1);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.primaryButton.setVisibility(playStatus);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            ViewBindingKt.setImageResSafely(this.imageView, StringDraw);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            ImageViewBindingAdapter.setImageTint(this.imageView, colorDraw);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.secondaryButton.setVisibility(closeStatus);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, langX);
        }
    }


    /**
     * Forwards secondary button clicks to the dialog's onCloseClick. One instance is reused, and
     * setDialog points it at the current dialog on each rebind.
     */
    public static class ImgWarningSecondClickListener implements android.view.View.OnClickListener {
        private ImgWarningDialog value;


        public ImgWarningSecondClickListener setDialog(ImgWarningDialog value) {
            this.value = value;
            // Returning null for a null dialog lets the caller pass the result straight to
            // setOnClickListener to clear the listener.
            return (value == null) ? null : this;
        }


        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0);
        }
    }


    /**
     * Forwards primary button clicks to onFirstButtonClick of the current dialog.
     */
    public static class ImgWarningClickListener implements android.view.View.OnClickListener {
        private ImgWarningDialog value;


        public ImgWarningClickListener setDialog(ImgWarningDialog value) {
            this.value = value;
            return (value == null) ? null : this;
        }


        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFirstButtonClick(arg0);
        }
    }

}
