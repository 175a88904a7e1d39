/*
 * Abstract base for a health-log list row that exposes a creation-time TextView and a weight
 * TextView and holds an observable health-log entry. setHealthLog is left to the subclass to store
 * the entry and schedule a rebind, and getHealthLog returns the stored entry, which is null until
 * one is set.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHealthLogListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvCreateTime;

  @NonNull
  public final android.widget.TextView tvWeight;

  @Bindable
  protected com.ixdelix.dataserviceslibrary.bean.bianlamodule.HealthLogListBean.HealthLogsBean mHealthLog;

  protected ItemHealthLogListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvCreateTime,
      android.widget.TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCreateTime = tvCreateTime;
    this.tvWeight = tvWeight;
  }

  public abstract void setHealthLog(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.HealthLogListBean.HealthLogsBean healthLog);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.bianlamodule.HealthLogListBean.HealthLogsBean getHealthLog() {
    return mHealthLog;
  }
}
