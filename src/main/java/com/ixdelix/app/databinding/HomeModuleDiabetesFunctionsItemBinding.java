/*
 * Declares the fields for one diabetes function tile: an icon, a title, the bound function bean
 * and eleven view stubs. Each stub is wrapped in a ViewStubProxy, so its layout is inflated only
 * when needed. The concrete subclass fills these fields from mapped slots and applies the bean.
 */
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

  /**
   * A ViewStubProxy keeps the stub until it is inflated, then gives access to the inflated view
   * and its binding, if there is one.
   */
  @NonNull
  public final androidx.databinding.ViewStubProxy vsNoData;

  @NonNull
  public final androidx.databinding.ViewStubProxy vsBloodPressure;

  @NonNull
  public final androidx.databinding.ViewStubProxy vsBloodSugar;

  @NonNull
  public final androidx.databinding.ViewStubProxy vsBodyFeel;

  @NonNull
  public final androidx.databinding.ViewStubProxy vsFoodRecord;

  @NonNull
  public final androidx.databinding.ViewStubProxy vsKetone;

  @NonNull
  public final androidx.databinding.ViewStubProxy vsMood;

  @NonNull
  public final androidx.databinding.ViewStubProxy vsSleep;

  @NonNull
  public final androidx.databinding.ViewStubProxy vsSport;

  @NonNull
  public final androidx.databinding.ViewStubProxy vsWeight;

  @NonNull
  public final androidx.databinding.ViewStubProxy vsSymptom;

  /**
   * Stores views and proxies only; linking each proxy back to its binding is left to the subclass.
   */
  protected HomeModuleDiabetesFunctionsItemBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, ImageView icon, TextView titleView,
      ViewStubProxy vsNoData, ViewStubProxy vsBloodPressure, ViewStubProxy vsBloodSugar, ViewStubProxy vsBodyFeel,
      ViewStubProxy vsFoodRecord, ViewStubProxy vsKetone, ViewStubProxy vsMood, ViewStubProxy vsSleep,
      ViewStubProxy vsSport, ViewStubProxy vsWeight, ViewStubProxy vsSymptom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleView = titleView;
    this.vsNoData = vsNoData;
    this.vsBloodPressure = vsBloodPressure;
    this.vsBloodSugar = vsBloodSugar;
    this.vsBodyFeel = vsBodyFeel;
    this.vsFoodRecord = vsFoodRecord;
    this.vsKetone = vsKetone;
    this.vsMood = vsMood;
    this.vsSleep = vsSleep;
    this.vsSport = vsSport;
    this.vsWeight = vsWeight;
    this.vsSymptom = vsSymptom;
  }

  /**
   * Implemented by the subclass, which stores the bean and schedules a rebind.
   */
  public abstract void setFunction(@Nullable DiabetesFunctionBean function);

  /**
   * Returns the last bean given to setFunction, or null if none was set.
   */
  @Nullable
  public DiabetesFunctionBean getFunction() {
    return mFunction;
  }
}
