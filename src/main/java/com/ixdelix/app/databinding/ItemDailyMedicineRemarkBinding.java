/*
 * Declares the daily medicine remark row binding; the constructor forwards the root and the
 * observable slot count and keeps neither the line view nor the remark text.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDailyMedicineRemarkBinding extends ViewDataBinding {

    protected ItemDailyMedicineRemarkBinding(Object _bindingComponent,
                                             View _root, int _localFieldCount, View remarkLine, TextView remarkText) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
