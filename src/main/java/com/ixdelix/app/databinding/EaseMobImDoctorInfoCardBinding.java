/*
 * Base type for the doctor info card binding: it exposes the root ConstraintLayout and the
 * MotionLayout as fields and holds the bindable info bean that an implementation pushes on to
 * views. setInfo is left abstract, and getInfo returns whatever was last stored.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EaseMobImDoctorInfoCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MotionLayout motionLayout;
    /**
     * Written by the implementation's setInfo; getInfo returns it as is, null included.
     */
    @Bindable
    protected com.ixdelix.dataserviceslibrary.bean.chat.GlucolipidMetabolicManagerBean mInfo;

    /**
     * Of the five views received, only rootLayout and motionLayout are kept as fields; the local
     * field count goes straight to the base class.
     */
    protected EaseMobImDoctorInfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , androidx.constraintlayout.utils.widget.ImageFilterView avatarImage
        , com.hyphenate.easeui.widget.EaseChatMessageList messageList
        , MotionLayout motionLayout
        , View questionCard
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.motionLayout = motionLayout;
    }
    public abstract void setInfo(@Nullable com.ixdelix.dataserviceslibrary.bean.chat.GlucolipidMetabolicManagerBean Info);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.chat.GlucolipidMetabolicManagerBean getInfo() {
    return mInfo;
  }
}
