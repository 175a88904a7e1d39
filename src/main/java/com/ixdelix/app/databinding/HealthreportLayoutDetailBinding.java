/*
 * Base binding for the health-report detail screen: it holds the views a subclass fills from a
 * HealthReportItemBean and exposes that bean through getItem. The constructor receives the views
 * in the subclass's bindings-array order and keeps them as public final fields. The three layout
 * containers are captured for callers but receive no values in executeBindings.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.bean.HealthReportItemBean;
import com.dratavan.android.lib.widget.roundview.RoundTextView;

public abstract class HealthreportLayoutDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView descText;
    @NonNull
    public final RoundTextView hintBadge;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView iconView;
    /**
     * Null until setItem runs; the subclass reads it on each rebind.
     */
    @Bindable
    protected HealthReportItemBean mItem;
    @NonNull
    public final LinearLayout middleLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView unitText;
    @NonNull
    public final TextView valueText;

    /**
     * Parameter order follows the subclass's casts from its bindings array, not the order of the
     * fields.
     */
    protected HealthreportLayoutDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView hintText, ImageView hintIcon, ImageView iconView, LinearLayout topLayout, LinearLayout middleLayout, LinearLayout bottomLayout, RoundTextView hintBadge, TextView unitText, TextView valueText, TextView titleText, TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hintText = hintText;
        this.iconView = iconView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.hintBadge = hintBadge;
        this.unitText = unitText;
        this.valueText = valueText;
        this.titleText = titleText;
        this.descText = descText;
    }

    /**
     * The concrete binding stores the bean, marks it dirty and requests a rebind.
     */
    public abstract void setItem(@Nullable HealthReportItemBean healthReportItemBean);

  @Nullable
  public HealthReportItemBean getItem() {
    return mItem;
  }
}
