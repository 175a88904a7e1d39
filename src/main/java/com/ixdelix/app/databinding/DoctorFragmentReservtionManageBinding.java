/*
 * Exposes a reservation management screen: two clickable rows, a count label and a bindable view
 * model of type ReservationManageVm. DoctorFragmentReservtionManageBindingImpl stores the model in
 * setVm and routes clicks on the rows, and on one more view, to its methods.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DoctorFragmentReservtionManageBinding extends ViewDataBinding {
  /**
   * Clicks on this row call openReservationConsultation on the current view model.
   */
  @NonNull
  public final android.widget.LinearLayout reservationConsultation;

  @NonNull
  public final android.widget.TextView count;

  /**
   * Clicks on this row call openServiceGroupReservation on the current view model.
   */
  @NonNull
  public final android.widget.LinearLayout doctorServiceItem;

  /**
   * Click handling reads this field at click time, so replacing it changes which model receives
   * later clicks.
   */
  @Bindable
  protected com.ixdelix.app.app.doctor.reservation.reservationmanage.ReservationManageVm mVm;

  protected DoctorFragmentReservtionManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout reservationConsultation,
      android.widget.TextView count,
      android.widget.LinearLayout doctorServiceItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reservationConsultation = reservationConsultation;
    this.count = count;
    this.doctorServiceItem = doctorServiceItem;
  }

  /**
   * Null is accepted. While the model is null, clicks are ignored.
   */
  public abstract void setVm(@Nullable com.ixdelix.app.app.doctor.reservation.reservationmanage.ReservationManageVm vm);

  @Nullable
  public com.ixdelix.app.app.doctor.reservation.reservationmanage.ReservationManageVm getVm() {
    return mVm;
  }
}
