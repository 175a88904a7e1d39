package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.bean.HealthReportItemBean;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

public abstract class ItemShareHealthReportDataBinding extends ViewDataBinding {

    @Bindable
    protected HealthReportItemBean mReportItem;

    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final RoundTextView colorText;
    @NonNull
    public final TextView valueText;

    protected ItemShareHealthReportDataBinding(Object _bindingComponent,
                                               View _root,
                                               int _localFieldCount,
                                               RoundTextView colorText,
                                               LinearLayout unitLabelLayout,
                                               TextView labelText,
                                               TextView unitText,
                                               LinearLayout unitLayout,
                                               TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.unitText = unitText;
        this.colorText = colorText;
        this.valueText = valueText;
    }

    public abstract void setReportItem(@Nullable HealthReportItemBean reportItem);
}
