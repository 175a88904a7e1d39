/*
 * Base binding for a swipeable sleep-record row. It exposes the swipe container and the delete
 * text view as final fields, and keeps the row's SleepQualityRecordListItemBean in mBean, which
 * RecordSleepListItemBindingImpl writes in setBean and reads when it binds.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RecordSleepListItemBinding extends ViewDataBinding {
  @NonNull
  public final com.ixdelix.swipemenulibrary.SwipeMenuLayout swipeMenu;

  @NonNull
  public final android.widget.TextView tvDelete;

  @Bindable
  protected com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.SleepQualityRecordListItemBean mBean;

  protected RecordSleepListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdelix.swipemenulibrary.SwipeMenuLayout swipeMenu,
      android.widget.TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeMenu = swipeMenu;
    this.tvDelete = tvDelete;
  }

  /**
   * This is abstract so the implementation can also set its dirty bit and request a rebind.
   * getBean just returns whatever was last stored, possibly null.
   */
  public abstract void setBean(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.SleepQualityRecordListItemBean bean);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.SleepQualityRecordListItemBean getBean() {
    return mBean;
  }
}
