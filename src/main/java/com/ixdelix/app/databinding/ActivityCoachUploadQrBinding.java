/*
 * Base binding for the coach QR upload layout. Its constructor accepts the back, title, QR
 * container, image, switch and action text views, but passes only the component, root and field
 * count to ViewDataBinding.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

public abstract class ActivityCoachUploadQrBinding extends ViewDataBinding {

    protected ActivityCoachUploadQrBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack1, TextView tvTittle1, LinearLayout isHasQr, LinearLayout isHasNoQr, ImageView imageQr, SwitchButton switchQr, TextView textSetting1, TextView textSave1, TextView textChange1, TextView textDelete2) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
