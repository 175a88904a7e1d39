/*
 * Base for a one-text option row: it holds the bindable OptionsStrItem and leaves setOptionsItem
 * to the Impl subclass, which stores the item and schedules a rebind. getOptionsItem returns the
 * last item set, possibly null.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.coach.OptionsStrItem;

public abstract class CoachCustomerGuideAntiagingListOptionsTextBinding extends ViewDataBinding {
  @Bindable
  protected OptionsStrItem mOptionsItem;

  protected CoachCustomerGuideAntiagingListOptionsTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setOptionsItem(@Nullable OptionsStrItem optionsItem);

  @Nullable
  public OptionsStrItem getOptionsItem() {
    return mOptionsItem;
  }
}
