/*
 * Declares the typed view handles and the bindable doctor order for this row's binding. A concrete
 * subclass fills the public view fields through the protected constructor and implements
 * setDoctorOrder to store an order and schedule a rebind. Callers read the current order back
 * through getDoctorOrder, which returns null until one is set.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.medication.DoctorOrderBean;
import com.dratavan.android.lib.widget.roundview.RoundLinearLayout;
import com.dratavan.android.lib.widget.roundview.RoundRelativeLayout;

public abstract class ItemPharmacyDocotrOrderedContentBinding extends ViewDataBinding {
  /**
   * Assigned from the last constructor argument. It is marked non-null, so a subclass must pass a
   * real view here.
   */
  @NonNull
  public final android.widget.TextView progressTv;


    @Bindable
    protected DoctorOrderBean mDoctorOrder;

    @NonNull
    public final TextView numberText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RoundLinearLayout pharmacyLlSv;
    @NonNull
    public final RoundRelativeLayout pharmacyRlHead;
    @NonNull
    public final ImageView inProgressStatueIv;
    @NonNull
    public final RelativeLayout messageLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;

    /**
     * Views must arrive in exactly this parameter order. Swapping two arguments of the same type
     * would compile and quietly bind the wrong view.
     */
    protected ItemPharmacyDocotrOrderedContentBinding(Object _bindingComponent,
                                                      View _root,
                                                      int _localFieldCount,
                                                      RoundLinearLayout contentContainer,
                                                      TextView numberText,
                                                      ConstraintLayout container,
                                                      ImageView inProgressStatueIv,
                                                      RelativeLayout messageLayout,
                                                      RoundLinearLayout pharmacyLlSv,
                                                      ImageView statusIcon,
                                                      RoundRelativeLayout pharmacyRlHead,
                                                      TextView titleText,
                                                      TextView dateText,
      android.widget.TextView progressTv) {
        // The ViewDataBinding base must be set up before any field is assigned. The count of
        // locally observed fields is passed straight through.
        super(_bindingComponent, _root, _localFieldCount);
    this.progressTv = progressTv;
        this.numberText = numberText;
        this.container = container;
        this.pharmacyLlSv = pharmacyLlSv;
        this.pharmacyRlHead = pharmacyRlHead;
        this.inProgressStatueIv = inProgressStatueIv;
        this.messageLayout = messageLayout;
        this.titleText = titleText;
        this.dateText = dateText;
    }

    public abstract void setDoctorOrder(@Nullable DoctorOrderBean doctorOrder);

  /**
   * Returns the order last stored by setDoctorOrder, or null if none was set.
   */
  @Nullable
  public DoctorOrderBean getDoctorOrder() {
    return mDoctorOrder;
  }
}
