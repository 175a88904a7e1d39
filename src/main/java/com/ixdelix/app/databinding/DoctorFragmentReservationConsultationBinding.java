/*
 * Exposes a switch, two text views, a linear container, a recycler and a swipe-refresh layout as
 * final fields, plus a bindable view-model slot. A subclass locates the views and passes them to
 * the protected constructor. The subclass also supplies setVm, which decides whether a new model
 * affects any view.
 */
package com.ixdelix.app.databinding;

import androidx.databinding.Bindable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixdelix.app.app.doctor.reservation.reservationmanage.ReservationConsultationVm;

public abstract class DoctorFragmentReservationConsultationBinding extends ViewDataBinding {
  @Bindable
  protected ReservationConsultationVm mVm;

  @NonNull
  public final Switch consultationSwitch;

  @NonNull
  public final TextView consultationSwitchSta;

  @NonNull
  public final TextView consultationSwitchTip;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * The top image and top layout are taken as parameters but kept in no field, so only the six
   * views stored below can be reached through this binding.
   */
  protected DoctorFragmentReservationConsultationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch consultationSwitch, TextView consultationSwitchSta, TextView consultationSwitchTip,
      LinearLayout container, ImageView top, RecyclerView recycler,
      SwipeRefreshLayout refresh, LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consultationSwitch = consultationSwitch;
    this.consultationSwitchSta = consultationSwitchSta;
    this.consultationSwitchTip = consultationSwitchTip;
    this.container = container;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  /**
   * Each subclass decides whether storing a new model changes any view.
   */
  public abstract void setVm(@Nullable ReservationConsultationVm vm);

  @Nullable
  public ReservationConsultationVm getVm() {
    // No copy or check is made, so callers must handle a null model.
    return mVm;
  }
}
