/*
 * Declares the typed binding for the doctor-side reservation item: a bindable ReservationRecord
 * with a getter. The generated subclass implements setRecord and fills the views, including a
 * state label whose visibility follows the record.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DoctorItemReservtionDoctorBinding extends ViewDataBinding {
  @Bindable
  protected com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationRecord mRecord;

  protected DoctorItemReservtionDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setRecord(@Nullable com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationRecord record);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationRecord getRecord() {
    return mRecord;
  }
}
