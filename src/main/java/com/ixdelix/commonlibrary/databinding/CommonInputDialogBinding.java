/*
 * Declares the bound view fields and the dialog variable for an InputDialog layout. A concrete
 * subclass supplies the views through the constructor and implements setDialog.
 */
package com.ixdelix.commonlibrary.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.commonlibrary.widget.dialog.InputDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundTextView;

public abstract class CommonInputDialogBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RoundTextView leftButton;
    @NonNull
    public final RoundTextView rightButton;
    @NonNull
    public final EditText inputEditText;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView hintText;
    // variables
    @Bindable
    protected InputDialog dialog;

    /**
     * Called by the concrete binding with its views already located. _localFieldCount is the
     * number of observables that binding can register, and it is passed on to ViewDataBinding.
     */
    protected CommonInputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundTextView leftButton
        , RoundTextView rightButton
        , EditText inputEditText
        , LinearLayout buttonsLayout
        , RoundLinearLayout linearLayout
        , TextView messageText
        , TextView hintText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.inputEditText = inputEditText;
        this.buttonsLayout = buttonsLayout;
        this.messageText = messageText;
        this.hintText = hintText;
    }

    /**
     * Accepts null, as its annotation allows. How the views react is left to the concrete
     * subclass.
     */
    public abstract void setDialog(@Nullable InputDialog Dialog);

}
