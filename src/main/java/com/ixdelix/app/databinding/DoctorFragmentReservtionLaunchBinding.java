/*
 * Exposes an edit text, a constraint group, a recycler and a title text as final fields, with a
 * bindable slot for the launch view model. A subclass finds the views, binds the model's LiveData
 * to them and supplies setVm.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.app.doctor.reservation.launch.ReservationLaunchVm;

public abstract class DoctorFragmentReservtionLaunchBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final Group group;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected ReservationLaunchVm vm;

  /**
   * The icon image, time text, type text and plain view v are accepted but not stored, so only the
   * four views assigned below are reachable.
   */
  protected DoctorFragmentReservtionLaunchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputEdit, Group group, ImageView iconImage,
      RecyclerView recyclerView, TextView timeText, TextView titleText, TextView typeText,
      View v) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.group = group;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable ReservationLaunchVm vm);

  @Nullable
  public ReservationLaunchVm getVm() {
    // Returns the stored field unchanged, or null before any model is set.
    return vm;
  }
}
