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

    @Bindable
    protected DoctorOrderBean mDoctorOrder;

    @NonNull
    public final TextView numberText;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RoundLinearLayout actionLayout;
    @NonNull
    public final RoundRelativeLayout dateLayout;
    @NonNull
    public final ImageView messageIcon;
    @NonNull
    public final RelativeLayout messageLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dateText;

    protected ItemPharmacyDocotrOrderedContentBinding(Object _bindingComponent,
                                                      View _root,
                                                      int _localFieldCount,
                                                      RoundLinearLayout contentContainer,
                                                      TextView numberText,
                                                      ConstraintLayout container,
                                                      ImageView messageIcon,
                                                      RelativeLayout messageLayout,
                                                      RoundLinearLayout actionLayout,
                                                      ImageView statusIcon,
                                                      RoundRelativeLayout dateLayout,
                                                      TextView titleText,
                                                      TextView dateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numberText = numberText;
        this.container = container;
        this.actionLayout = actionLayout;
        this.dateLayout = dateLayout;
        this.messageIcon = messageIcon;
        this.messageLayout = messageLayout;
        this.titleText = titleText;
        this.dateText = dateText;
    }

    public abstract void setDoctorOrder(@Nullable DoctorOrderBean doctorOrder);
}
