/*
 * Base binding for a daily record item's content layout. It holds references to the layout's
 * views, assigned once in the constructor, plus a bindable record and formatter. Subclasses
 * implement the two setters, which a parent binding calls to forward the same variables.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice;
import com.ixdelix.commonlibrary.widget.ExtendImageView;
import com.ixdelix.dataserviceslibrary.bean.caloria.AbsFoodRecordBean;

public abstract class CalorieItemDailyRecordDetailPartContentBinding extends ViewDataBinding {

    @Bindable
    protected FoodAdvice mFormatter;

    @Bindable
    protected AbsFoodRecordBean mRecord;

    /**
     * The superclass is set up first with the local field count. Each stored view reference comes
     * from the parameter of the same name.
     */
    protected CalorieItemDailyRecordDetailPartContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, ExtendImageView imageView, TextView firstText, TextView secondText, Group firstGroup, Group secondGroup
            , TextView thirdText, TextView messageTextView, TextView fourthText, TextView weightTextView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @NonNull
    public final ConstraintLayout rootLayout;


    @NonNull
    public final ExtendImageView imageView;


    @NonNull
    public final TextView firstText;


    @NonNull
    public final TextView secondText;


    /**
     * A ConstraintLayout Group sets visibility for all the views it references at once, so
     * firstGroup and secondGroup show or hide their members together.
     */
    @NonNull
    public final Group firstGroup;


    @NonNull
    public final Group secondGroup;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    /**
     * Callers such as the record detail binding forward their formatter and record here; both
     * accept null.
     */
    public abstract void setFormatter(@Nullable FoodAdvice formatter);

    public abstract void setRecord(@Nullable AbsFoodRecordBean record);
}
