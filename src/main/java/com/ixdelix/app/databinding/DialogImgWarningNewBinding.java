/*
 * Abstract data-binding holder for an image warning dialog layout. It keeps the primary button,
 * image and title views as public final fields and declares the bindable dialog that the subclass
 * reads each time it rebinds.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.commonlibrary.widget.dialog.ImgWarningDialog;
import com.dratavan.android.lib.widget.roundview.RoundConstraintLayout;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

/**
 * @describe  通用提示
 * */
public abstract class DialogImgWarningNewBinding extends ViewDataBinding {

    @NonNull
    public final RoundTextView primaryButton;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleView;

    /**
     * Set through the subclass's setDialog, which marks its dirty bit and requests a rebind;
     * executeBindings then reads every observable field from this object.
     */
    @Bindable
    protected ImgWarningDialog dialog;


    protected DialogImgWarningNewBinding(Object _bindingComponent,
                                         View _root,
                                         int _localFieldCount,
                                         RoundTextView primaryButton,
                                         ImageView imageView,
                                         RoundConstraintLayout rootLayout,
                                         TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
