/*
 * Binding base that exposes the tab layout and its ViewPager as final fields, set once from the
 * constructor. The layout declares no bindable variables, so there are no setters or getters.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CoachFragmentCustomerManagerSlideTabBinding extends ViewDataBinding {
  @NonNull
  public final com.ixdelix.commonlibrary.widget.CustomSlidingTabLayout tabLayout;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewpager;

  protected CoachFragmentCustomerManagerSlideTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdelix.commonlibrary.widget.CustomSlidingTabLayout tabLayout,
      androidx.viewpager.widget.ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }
}
