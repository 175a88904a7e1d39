package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewStubProxy;

import com.ixdelix.app.app.homepage.modules.diabetesfunctionmodule.DiabetesFunctionBean;

public abstract class HomeModuleDiabetesFunctionsItemBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected DiabetesFunctionBean mFunction;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final androidx.databinding.ViewStubProxy stub1;

  @NonNull
  public final androidx.databinding.ViewStubProxy stub2;

  @NonNull
  public final androidx.databinding.ViewStubProxy stub3;

  @NonNull
  public final androidx.databinding.ViewStubProxy stub4;

  @NonNull
  public final androidx.databinding.ViewStubProxy stub5;

  @NonNull
  public final androidx.databinding.ViewStubProxy stub6;

  @NonNull
  public final androidx.databinding.ViewStubProxy stub7;

  @NonNull
  public final androidx.databinding.ViewStubProxy stub8;

  @NonNull
  public final androidx.databinding.ViewStubProxy stub9;

  @NonNull
  public final androidx.databinding.ViewStubProxy stub10;

  @NonNull
  public final androidx.databinding.ViewStubProxy stub11;

  protected HomeModuleDiabetesFunctionsItemBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, ImageView icon, TextView titleView,
      ViewStubProxy stub1, ViewStubProxy stub2, ViewStubProxy stub3, ViewStubProxy stub4,
      ViewStubProxy stub5, ViewStubProxy stub6, ViewStubProxy stub7, ViewStubProxy stub8,
      ViewStubProxy stub9, ViewStubProxy stub10, ViewStubProxy stub11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
    this.stub1 = stub1;
    this.stub2 = stub2;
    this.stub3 = stub3;
    this.stub4 = stub4;
    this.stub5 = stub5;
    this.stub6 = stub6;
    this.stub7 = stub7;
    this.stub8 = stub8;
    this.stub9 = stub9;
    this.stub10 = stub10;
    this.stub11 = stub11;
  }

  public abstract void setFunction(@Nullable DiabetesFunctionBean function);
}
