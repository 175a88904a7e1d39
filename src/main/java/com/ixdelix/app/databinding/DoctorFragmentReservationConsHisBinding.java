/*
 * Abstract binding for a layout whose root contains a swipe-refresh view wrapping a recycler view.
 * It exposes those three views and a bindable ReservationConsultationHistoryVm for the subclass to
 * fill.
 */
package com.ixdelix.app.databinding;

import androidx.databinding.Bindable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DoctorFragmentReservationConsHisBinding extends ViewDataBinding {
  @Bindable
  protected com.ixdelix.app.app.doctor.reservation.reservationmanage.ReservationConsultationHistoryVm mVm;


    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycler;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;

    /**
     * localFieldCount is the number of observed LiveData slots, which the subclass passes as zero.
     */
    protected DoctorFragmentReservationConsHisBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.recyclerview.widget.RecyclerView recycler
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recycler = recycler;
        this.refresh = refresh;
    }

    /**
     * The subclass stores the view model.
     */
    public abstract void setVm(@Nullable com.ixdelix.app.app.doctor.reservation.reservationmanage.ReservationConsultationHistoryVm vm);

  @Nullable
  public com.ixdelix.app.app.doctor.reservation.reservationmanage.ReservationConsultationHistoryVm getVm() {
    return mVm;
  }
}
