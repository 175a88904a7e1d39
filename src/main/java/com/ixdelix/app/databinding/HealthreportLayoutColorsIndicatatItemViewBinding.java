/*
 * Declares the bound views and item holder for a colour-indicator row; a concrete subclass
 * supplies setItem and fills the text from the item.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.bean.HealthReportItemBean;

public abstract class HealthreportLayoutColorsIndicatatItemViewBinding extends ViewDataBinding {
    @NonNull
    public final View colorIndicator;
    /**
     * Null until setItem runs; getItem hands back this same reference.
     */
    @Bindable
    protected HealthReportItemBean mItem;
    @NonNull
    public final TextView valueText;

    protected HealthreportLayoutColorsIndicatatItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView valueText, View colorIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = valueText;
        this.colorIndicator = colorIndicator;
    }

    /**
     * The concrete binding stores the item and schedules a rebind.
     */
    public abstract void setItem(@Nullable HealthReportItemBean healthReportItemBean);

  @Nullable
  public HealthReportItemBean getItem() {
    return mItem;
  }
}
