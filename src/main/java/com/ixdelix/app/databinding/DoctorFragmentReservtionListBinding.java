/*
 * Exposes a constraint-layout root, a recycler and a swipe-refresh layout as final fields, with a
 * bindable slot for the doctor-list view model. A subclass locates the views and supplies setVm.
 */
package com.ixdelix.app.databinding;

import androidx.databinding.Bindable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixdelix.app.app.doctor.reservation.reservationdoctorteam.ReservationDoctorListVm;

public abstract class DoctorFragmentReservtionListBinding extends ViewDataBinding {
  @Bindable
  protected ReservationDoctorListVm mVm;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Stores all three views passed in, unlike the sibling bindings that drop some parameters.
   */
  protected DoctorFragmentReservtionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RecyclerView recycler,
      SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recycler = recycler;
    this.refresh = refresh;
  }

  /**
   * Each subclass decides whether a new model changes any view.
   */
  public abstract void setVm(@Nullable ReservationDoctorListVm vm);

  @Nullable
  public ReservationDoctorListVm getVm() {
    // No check is made, so callers must allow for null.
    return mVm;
  }
}
