/*
 * Declares the views of the sport tab screen: a tab strip above a fragment container inside a
 * ConstraintLayout root. Subclasses supply these views through the constructor and must implement
 * the view-model setter.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BandFragmentSportTabBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final com.flyco.tablayout.CommonTabLayout tabLayout;
  @NonNull
  public final FrameLayout fragmentContainer;
  /**
   * Views arrive by position, with the fragment container before the tab layout, so subclasses
   * must keep this order when they call the constructor.
   */
  protected BandFragmentSportTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
       androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      FrameLayout fragmentContainer,com.flyco.tablayout.CommonTabLayout tabLayout, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.fragmentContainer = fragmentContainer;
  }
  public abstract void setViewModel(@Nullable com.ixdelix.peripheral.wristbandmodule.ui.sport.BandSportViewModel viewModel);

}
