/*
 * Declares a row binding for a daily medicine record; the constructor forwards the root and the
 * observable slot count to the base class and keeps none of the three text views.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDailyMedicineRecordBinding extends ViewDataBinding {

    protected ItemDailyMedicineRecordBinding(Object _bindingComponent,
                                             View _root, int _localFieldCount, TextView imageView, TextView recyclerView, TextView remarkText) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
