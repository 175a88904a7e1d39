/*
 * Holds a tab strip, a frame for content and a bindable ServiceGroupReservationVm. The Impl
 * subclass stores the model in setVm and requests a rebind. Its binding pass writes nothing to the
 * tab strip or the frame.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DoctorFragmentServiceGroupReservationBinding extends ViewDataBinding {
  @NonNull
  public final com.flyco.tablayout.CommonTabLayout tab;

  @NonNull
  public final android.widget.FrameLayout content;

  @Bindable
  protected com.ixdelix.app.app.doctor.reservation.reservationmanage.ServiceGroupReservationVm mVm;

  protected DoctorFragmentServiceGroupReservationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.flyco.tablayout.CommonTabLayout tab,
      android.widget.FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab = tab;
    this.content = content;
  }

  /**
   * Null is accepted. It only replaces mVm and notifies observers of BR.vm.
   */
  public abstract void setVm(@Nullable com.ixdelix.app.app.doctor.reservation.reservationmanage.ServiceGroupReservationVm vm);

  @Nullable
  public com.ixdelix.app.app.doctor.reservation.reservationmanage.ServiceGroupReservationVm getVm() {
    return mVm;
  }
}
