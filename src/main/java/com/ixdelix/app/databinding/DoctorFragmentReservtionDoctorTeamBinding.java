/*
 * Exposes a launch button, a constraint layout, a frame layout and a tab layout as final fields,
 * with a bindable slot for the team view model. A subclass locates the views, stores the model and
 * binds it to them.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.doctor.reservation.reservationdoctorteam.ReservationDoctorTeamVm;
import com.flyco.tablayout.CommonTabLayout;

public abstract class DoctorFragmentReservtionDoctorTeamBinding extends ViewDataBinding {
  @NonNull
  public final Button launchButton;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout content;

  /**
   * Written by the subclass setVm and returned unchanged by getVm. It may be null before a model
   * is set.
   */
  @Bindable
  protected ReservationDoctorTeamVm vm;

  @NonNull
  public final CommonTabLayout tab;

  /**
   * The divider view is accepted but not stored, so only the four views assigned below are
   * reachable.
   */
  protected DoctorFragmentReservtionDoctorTeamBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button launchButton, ConstraintLayout clContent,
      FrameLayout content, View divider, CommonTabLayout tab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.launchButton = launchButton;
    this.clContent = clContent;
    this.content = content;
    this.tab = tab;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setVm(@Nullable ReservationDoctorTeamVm vm);

  @Nullable
  public ReservationDoctorTeamVm getVm() {
    return vm;
  }
}
