/*
 * Holds the typed views and the bindable report item for one shared health-report data row. A
 * concrete subclass passes the views through the protected constructor and implements
 * setReportItem. getReportItem returns the item last stored, or null.
 */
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

    /**
     * Bindable property whose only writer is the subclass's setReportItem.
     */
    @Bindable
    protected HealthReportItemBean mReportItem;

    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tUnit;
    @NonNull
    public final RoundTextView hit;
    @NonNull
    public final TextView tValue;

    /**
     * Arguments arrive in the order the subclass casts them from its bindings array. Swapping two
     * of the same type would bind the wrong view without any error.
     */
    protected ItemShareHealthReportDataBinding(Object _bindingComponent,
                                               View _root,
                                               int _localFieldCount,
                                               RoundTextView hit,
                                               LinearLayout unitLabelLayout,
                                               TextView title,
                                               TextView tUnit,
                                               LinearLayout unitLayout,
                                               TextView tValue) {
        // The base class is set up first, and then the public view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.tUnit = tUnit;
        this.hit = hit;
        this.tValue = tValue;
    }

    public abstract void setReportItem(@Nullable HealthReportItemBean reportItem);

  @Nullable
  public HealthReportItemBean getReportItem() {
    return mReportItem;
  }
}
