/*
 * Holds the two view handles, btnGo and ivAdd, of an empty-state row layout. No bindable variables
 * are declared, so callers work with these views directly.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeModuleDiabetesFunctionsItemNoDataBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView btnGo;

  @NonNull
  public final android.widget.ImageView ivAdd;

  protected HomeModuleDiabetesFunctionsItemNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView btnGo,
      android.widget.ImageView ivAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.ivAdd = ivAdd;
  }
}
