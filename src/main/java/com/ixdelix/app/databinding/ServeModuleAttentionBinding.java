/*
 * Base binding for the serve attention layout. It stores a ServeStepViewModel in the bindable
 * mViewModel, which ServeModuleAttentionBindingImpl fills in setViewModel and reads to bind a note
 * text and a click handler.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ServeModuleAttentionBinding extends ViewDataBinding {
  @Bindable
  protected com.ixdelix.app.app.serve.ServeStepViewModel mViewModel;

  protected ServeModuleAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.ixdelix.app.app.serve.ServeStepViewModel viewModel);

  @Nullable
  public com.ixdelix.app.app.serve.ServeStepViewModel getViewModel() {
    return mViewModel;
  }
}
