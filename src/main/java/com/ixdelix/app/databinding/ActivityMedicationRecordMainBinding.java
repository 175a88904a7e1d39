/*
 * Abstract binding for the medication-record main screen. It exposes a back ImageView, a
 * right-hand TextView, a CommonTabLayout and a FrameLayout container, plus a bindable view-model
 * slot. The concrete subclass supplies the views through the constructor and implements
 * setViewModel. getViewModel returns whatever was last stored, or null before any set.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMedicationRecordMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnBack;

  @NonNull
  public final android.widget.TextView tvRight;

  @NonNull
  public final com.flyco.tablayout.CommonTabLayout tabLayout;

  @NonNull
  public final android.widget.FrameLayout container;

  @Bindable
  protected com.ixdelix.app.activity.medicationRecord.MedicationRecordMainViewModel mViewModel;

  protected ActivityMedicationRecordMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnBack,
      android.widget.TextView tvRight,
      com.flyco.tablayout.CommonTabLayout tabLayout,
      android.widget.FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvRight = tvRight;
    this.tabLayout = tabLayout;
    this.container = container;
  }

  public abstract void setViewModel(@Nullable com.ixdelix.app.activity.medicationRecord.MedicationRecordMainViewModel viewModel);

  @Nullable
  public com.ixdelix.app.activity.medicationRecord.MedicationRecordMainViewModel getViewModel() {
    return mViewModel;
  }
}
