package com.ixdelix.app.databinding;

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
  @NonNull
  public final Switch reservationSwitch;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  protected DoctorFragmentReservationConsultationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch reservationSwitch, TextView countText, TextView tipText,
      LinearLayout contentLayout, ImageView top, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout, LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reservationSwitch = reservationSwitch;
    this.countText = countText;
    this.tipText = tipText;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setVm(@Nullable ReservationConsultationVm vm);
}
