/*
 * Exposes the views of a home item that shows hip and waist values, including the included record
 * layout as normal, and holds the HomeRecordViewModel it displays. The subclass implements
 * setViewModel to store mViewModel and schedule a rebind. getViewModel returns whatever was last
 * set, or null before the first call.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.HomeRecordViewModel;

public abstract class HomeItemHealthAbdominaCircumferenceBinding extends ViewDataBinding {
  @Bindable
  protected HomeRecordViewModel mViewModel;

  @NonNull
  public final HomeItemRecordBinding normal;

  @NonNull
  public final TextView hipLineTv;

  @NonNull
  public final TextView waistTv;

  protected HomeItemHealthAbdominaCircumferenceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HomeItemRecordBinding normal, TextView hipLineTv,
      TextView hipLine, TextView circCenterTv, TextView waistLine, TextView waistTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.normal = normal;
    // Links normal as a contained binding so its rebind requests go through this binding.
    setContainedBinding(this.normal);
    this.hipLineTv = hipLineTv;
    this.waistTv = waistTv;
  }

  public abstract void setViewModel(@Nullable HomeRecordViewModel viewModel);

  @Nullable
  public HomeRecordViewModel getViewModel() {
    return mViewModel;
  }
}
