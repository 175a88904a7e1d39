/*
 * Base binding for a daily record item. It holds the included part-content binding and the two
 * bindable variables, a record and a formatter, that an implementation forwards to it.
 */
package com.ixdelix.caloriemodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.caloriemodule.view.sugarLoad.config.FoodAdvice;
import com.ixdelix.dataserviceslibrary.bean.caloria.AbsFoodRecordBean;

public abstract class CalorieItemDailyRecordDetailBinding extends ViewDataBinding {
    @NonNull
    public final CalorieItemDailyRecordDetailPartContentBinding partContent;

    /**
     * Bindable fields that the setters below fill. The implementation forwards them to the
     * included binding.
     */
    @Bindable
    protected FoodAdvice mFormatter;

    @Bindable
    protected AbsFoodRecordBean mRecord;

    protected CalorieItemDailyRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                  View calorieItemDetailLine, CalorieItemDailyRecordDetailPartContentBinding partContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.partContent = partContent;
        // Registering the included binding as contained ties it to this binding's lifecycle and
        // binding component.
        setContainedBinding(this.partContent);
    }

    public abstract void setFormatter(@Nullable FoodAdvice formatter);

    public abstract void setRecord(@Nullable AbsFoodRecordBean record);
}
