/*
 * Base binding for a swipeable step-record row. The swipe container and delete text view are
 * public final fields, and mBean holds the TimeSoltStepRecordListItemBean that
 * RecordStepListItemBindingImpl binds.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RecordStepListItemBinding extends ViewDataBinding {
  @NonNull
  public final com.ixdelix.swipemenulibrary.SwipeMenuLayout swipeMenu;

  @NonNull
  public final android.widget.TextView tvDelete;

  @Bindable
  protected com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TimeSoltStepRecordListItemBean mBean;

  protected RecordStepListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdelix.swipemenulibrary.SwipeMenuLayout swipeMenu,
      android.widget.TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeMenu = swipeMenu;
    this.tvDelete = tvDelete;
  }

  /**
   * Implemented by the subclass, which marks its dirty mask and requests a rebind after storing
   * the bean. getBean returns that stored value or null.
   */
  public abstract void setBean(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TimeSoltStepRecordListItemBean bean);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.TimeSoltStepRecordListItemBean getBean() {
    return mBean;
  }
}
