/*
 * Abstract binding for the band-binding screen. It keeps only the back button and the MotionLayout
 * root as fields and declares a setter for a watch-state variable. The other views passed to the
 * constructor are received but not stored.
 */
package com.ixdelix.peripheral.wristbandmodule.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.ixdelix.peripheral.wristbandmodule.beans.BindWatchStateInfo;

public abstract class ActivityBindBandBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final MotionLayout motionRoot;

    /**
     * Parameters are positional; the subclass casts its mapped view slots into this order.
     */
    protected ActivityBindBandBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
            android.widget.FrameLayout bindBandFg, android.widget.ImageView ivBack,
            android.widget.ImageView ivBand,
            MotionLayout motionRoot,
            android.widget.RelativeLayout topContainer, android.widget.TextView topTitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.motionRoot = motionRoot;
    }
    public abstract void setWatchStateInfo(@Nullable BindWatchStateInfo WatchStateInfo);
}
