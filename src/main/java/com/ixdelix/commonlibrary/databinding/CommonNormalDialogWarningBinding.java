/*
 * Declares the views that a warning dialog binding exposes and the NormalWarningDialog variable it
 * binds. The constructor passes the component, root and observable count to ViewDataBinding. It
 * keeps six of the nine given views as fields; the title frame, button row and content container
 * are accepted but not stored.
 */
package com.ixdelix.commonlibrary.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.commonlibrary.widget.dialog.NormalWarningDialog;
import com.dratavan.android.lib.widget.roundview.RoundLinearLayout;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

public abstract class CommonNormalDialogWarningBinding extends ViewDataBinding {
    @NonNull
    public final RoundTextView cancelButton;
    @NonNull
    public final RoundTextView confirmButton;
    @NonNull
    public final CheckBox agreeCheckBox;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView hintText;
    /**
     * Protected and never assigned here, so it stays null until a subclass sets it.
     */
    @Bindable
    protected NormalWarningDialog dialog;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots.
     */
    protected CommonNormalDialogWarningBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundTextView cancelButton
        , RoundTextView confirmButton
        , CheckBox agreeCheckBox
        , FrameLayout flTitle
        , LinearLayout llButtons
        , RoundLinearLayout llContent
        , TextView titleText
        , TextView messageText
        , TextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.agreeCheckBox = agreeCheckBox;
        this.titleText = titleText;
        this.messageText = messageText;
        this.hintText = hintText;
    }

}
