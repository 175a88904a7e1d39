/*
 * Declares the typed view holder for the progress detail layout. A generated subclass looks the
 * views up in the inflated layout and passes them to this constructor. The constructor keeps the
 * back button and one text view as public final fields for the screen to use.
 */
package com.ixdelix.tangba.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dratavan.android.lib.widget.roundview.RoundLinearLayout;
import com.dratavan.android.lib.widget.roundview.RoundRelativeLayout;

public abstract class ActivityProgressDetailBinding extends ViewDataBinding {
    
    @NonNull
    public final ImageButton btnBack;
    
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameter order must match the argument order in ActivityProgressDetailBindingImpl, which
     * casts each slot of its bindings array to the type expected at that position. Only two of the
     * thirteen views are stored.
     */
    protected ActivityProgressDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton btnBack, RoundLinearLayout contentContainer, TextView executiveFeedbackTv
        , ConstraintLayout inProgressCl, RelativeLayout itemPharmacy, RoundLinearLayout pharmacyLlSv
        , ImageView pharmacyNextIv, RoundRelativeLayout pharmacyRlHead, TextView pharmacyTvDate
        , LinearLayout titleMessageContainer, RelativeLayout topContainer, TextView tvRight
        , TextView tvTitle) {
        // _localFieldCount sizes the base class's tracking of observable fields; the subclass
        // passes 0 because the layout binds none.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.tvTitle = tvRight;
    }

}
