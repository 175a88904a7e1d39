/*
 * Abstract data binding base for a layout whose one exposed child is a NoScrollViewPager; the
 * subclass finds that view and passes it to the constructor, which stores it in a final field.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHealthReportViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final com.ixdelix.app.view.viewpager.NoScrollViewPager viewpager;

  protected ActivityHealthReportViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdelix.app.view.viewpager.NoScrollViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewpager = viewpager;
  }
}
