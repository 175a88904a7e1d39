/*
 * Declares the typed binding for a reservation-consultation list item. It holds the bound
 * ReservationConsultationBean and exposes the name and plan-time text views. The implementation
 * subclass supplies the setter that stores the bean and schedules a rebind.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.commonlibrary.widget.ExtendImageView;
import com.ixdelix.dataserviceslibrary.bean.doctor.reservation.ReservationConsultationBean;

public abstract class DoctorReservationConsultationItemBinding extends ViewDataBinding {

  /**
   * Holds the bound bean. It is written by the subclass setter and read by
   * getReservationConsultation and by the binding pass.
   */
  @Bindable
  protected ReservationConsultationBean reservationConsultation;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView planTimeDescText;

  /**
   * Both image views are accepted so the constructor signature matches the layout, but only the
   * two text views are kept as fields.
   */
  protected DoctorReservationConsultationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExtendImageView avatarImage, ImageView imageView5, TextView nameText,
      TextView planTimeDescText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.planTimeDescText = planTimeDescText;
  }

  /**
   * An implementation must store the value and schedule a rebind. A null value clears both text
   * views on the next pass.
   */
  public abstract void setReservationConsultation(
      @Nullable ReservationConsultationBean reservationConsultation);

  @Nullable
  public ReservationConsultationBean getReservationConsultation() {
    return reservationConsultation;
  }
}
