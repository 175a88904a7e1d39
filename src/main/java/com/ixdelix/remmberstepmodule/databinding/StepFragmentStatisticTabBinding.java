/*
 * Abstract data-binding class for a tab screen layout. It exposes three view references: the
 * LinearLayout root, the FrameLayout that holds fragments and the CommonTabLayout. Subclasses
 * supply them once in the constructor, and they cannot change afterwards because the fields are
 * final.
 */
package com.ixdelix.remmberstepmodule.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;

public abstract class StepFragmentStatisticTabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final CommonTabLayout tabLayout;

  protected StepFragmentStatisticTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootContainer, FrameLayout fragmentContainer,
      CommonTabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.fragmentContainer = fragmentContainer;
    this.tabLayout = tabLayout;
  }
}
