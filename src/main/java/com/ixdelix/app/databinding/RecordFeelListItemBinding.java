/*
 * Declares a swipeable list row for a body-feel record item, exposing the swipe menu and the item
 * variable. Subclasses implement setItem; getItem returns the stored item.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class RecordFeelListItemBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.BodyFeelRecordListItemBean mItem;
    @NonNull
    public final com.ixdelix.swipemenulibrary.SwipeMenuLayout swipeMenu;

    protected RecordFeelListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixdelix.swipemenulibrary.SwipeMenuLayout swipeMenu
        , com.dratavan.android.lib.widget.ShadowFrameLayout shadowLayout
        , TextView mboundView1
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeMenu = swipeMenu;
    }
    /**
     * Implementations store the item and schedule a rebind that fills the day and content text.
     */
    public abstract void setItem(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.BodyFeelRecordListItemBean item);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.BodyFeelRecordListItemBean getItem() {
    return mItem;
  }
}
