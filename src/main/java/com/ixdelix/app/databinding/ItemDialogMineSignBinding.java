/*
 * Declares the sign-in dialog item binding. It keeps the icon, the sign-in days text and the sign
 * button as public fields, which are assigned once in the constructor from views the subclass
 * finds.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemDialogMineSignBinding extends ViewDataBinding {

    protected ItemDialogMineSignBinding(Object _bindingComponent,
                                        View _root, int _localFieldCount, ImageView icon, TextView isSignInDays,
                                        Button signButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.isSignInDays = isSignInDays;
        this.signButton = signButton;
    }
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView isSignInDays;
    @NonNull
    public final Button signButton;
}
