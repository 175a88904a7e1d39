/*
 * Declares the typed handle for a health report item row: four public final views fixed at
 * construction and a bindable HealthReportItemBean slot. The subclass implements setHealthReport,
 * which stores into mHealthReport and schedules a rebind, while getHealthReport only reads that
 * field back.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHealthReportDataBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView tValue;

  @NonNull
  public final android.widget.TextView tUnit;

  @NonNull
  public final com.dratavan.android.lib.widget.roundview.RoundTextView hit;

  /**
   * Backing field for the bound report, written by the subclass setter and read during binding
   * passes; it is null until a report is set.
   */
  @Bindable
  protected com.ixdelix.app.bean.HealthReportItemBean mHealthReport;

  protected ItemHealthReportDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      android.widget.TextView tValue,
      android.widget.TextView tUnit,
      com.dratavan.android.lib.widget.roundview.RoundTextView hit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tValue = tValue;
    this.tUnit = tUnit;
    this.hit = hit;
  }

  public abstract void setHealthReport(@Nullable com.ixdelix.app.bean.HealthReportItemBean healthReport);

  @Nullable
  public com.ixdelix.app.bean.HealthReportItemBean getHealthReport() {
    return mHealthReport;
  }
}
