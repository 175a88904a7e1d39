/*
 * Abstract base for a blood-sugar record layout that exposes its RecyclerView as a public field
 * and holds an observable view model. The subclass implements setViewModel to store the model and
 * schedule a rebind, and getViewModel returns whatever was last stored.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeTangbaModuleBloodSugarRecordBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  @Bindable
  protected com.ixdelix.app.app.homepage.modules.tangba.bloodsugardmodule.TangbaModuleBloodSugarViewModel mViewModel;

  protected HomeTangbaModuleBloodSugarRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  public abstract void setViewModel(@Nullable com.ixdelix.app.app.homepage.modules.tangba.bloodsugardmodule.TangbaModuleBloodSugarViewModel viewModel);

  @Nullable
  public com.ixdelix.app.app.homepage.modules.tangba.bloodsugardmodule.TangbaModuleBloodSugarViewModel getViewModel() {
    return mViewModel;
  }
}
