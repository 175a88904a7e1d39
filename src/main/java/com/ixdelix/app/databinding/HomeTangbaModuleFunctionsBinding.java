package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.FunctionsViewModel;

import top.dratavan.flowlayout.FlowLayout;

public abstract class HomeTangbaModuleFunctionsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  protected HomeTangbaModuleFunctionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FlowLayout flowLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
  }

  public abstract void setViewModel(@Nullable FunctionsViewModel ViewModel);
}
