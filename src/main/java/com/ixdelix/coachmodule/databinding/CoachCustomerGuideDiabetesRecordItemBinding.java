/*
 * Abstract base for one diabetes record row. It exposes the row layout and its time and value text
 * views, and keeps the DiabetesRecordItem being shown in mItem. Subclasses implement setItem;
 * getItem returns whatever mItem currently holds, which is null until something is stored.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CoachCustomerGuideDiabetesRecordItemBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout itemLayout;
    @NonNull
    public final android.widget.TextView timeTextView;
    @NonNull
    public final android.widget.TextView valueTextView;

    @Bindable
    protected com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.DiabetesRecordItem mItem;

    protected CoachCustomerGuideDiabetesRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout itemLayout
        , android.widget.TextView timeTextView
        , android.widget.TextView valueTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.timeTextView = timeTextView;
        this.valueTextView = valueTextView;
    }

    /**
     * Implementations decide how a new item updates the row; the parameter is marked nullable, so
     * null is an allowed value.
     */
    public abstract void setItem(@androidx.annotation.Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.DiabetesRecordItem item);

    @androidx.annotation.Nullable
    public com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.DiabetesRecordItem getItem() {
        return mItem;
    }
}
