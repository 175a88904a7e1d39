/*
 * Declares a swipeable list row for a mood record item, exposing the swipe menu, a delete text
 * view and the item variable. Subclasses implement setItem; getItem returns the stored item.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class RecordMoodListItemBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnDel;

    @Bindable
    protected com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MoodRecordListItemBean mItem;
    @NonNull
    public final com.ixdelix.swipemenulibrary.SwipeMenuLayout swipeMenu;

    /**
     * The delete button comes last in the argument order, after the shadow layout and text view.
     */
    protected RecordMoodListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixdelix.swipemenulibrary.SwipeMenuLayout swipeMenu
        , com.dratavan.android.lib.widget.ShadowFrameLayout shadowLayout
        , TextView mboundView1
        ,
      android.widget.TextView btnDel) {
        super(_bindingComponent, _root, _localFieldCount);
    this.btnDel = btnDel;
        this.swipeMenu = swipeMenu;
    }
    /**
     * Implementations store the item and schedule a rebind of the row.
     */
    public abstract void setItem(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MoodRecordListItemBean item);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.bianlamodule.homepage.MoodRecordListItemBean getItem() {
    return mItem;
  }
}
