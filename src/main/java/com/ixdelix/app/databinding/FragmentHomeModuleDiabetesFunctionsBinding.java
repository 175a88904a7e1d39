/*
 * Abstract base for a function panel: a flow layout, nine included item bindings of one type, and
 * a title text view, all public so callers reach the views directly. The constructor takes them in
 * a fixed parameter order that the implementing class follows when it casts its mapped slots. Each
 * item binding is registered as contained, so work on the items is driven through this parent
 * binding.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import top.dratavan.flowlayout.FlowLayout;

public abstract class FragmentHomeModuleDiabetesFunctionsBinding extends ViewDataBinding {

    @NonNull
    public final FlowLayout flowLayout;

    @NonNull
    public final HomeModuleDiabetesFunctionsItemBinding icBloodPressure;

    @NonNull
    public final HomeModuleDiabetesFunctionsItemBinding icBloodSugar;

    @NonNull
    public final HomeModuleDiabetesFunctionsItemBinding icBodyFeel;

    @NonNull
    public final HomeModuleDiabetesFunctionsItemBinding icFoodRecord;

    @NonNull
    public final HomeModuleDiabetesFunctionsItemBinding icKetone;

    @NonNull
    public final HomeModuleDiabetesFunctionsItemBinding icMood;

    @NonNull
    public final HomeModuleDiabetesFunctionsItemBinding icSleep;

    @NonNull
    public final HomeModuleDiabetesFunctionsItemBinding icSport;

    @NonNull
    public final HomeModuleDiabetesFunctionsItemBinding icWeight;

    @NonNull
    public final TextView titleView;

    /**
     * The parameter order is fixed, and the subclass passes its mapped slots in exactly this
     * order, so reordering parameters here silently swaps views.
     */
    protected FragmentHomeModuleDiabetesFunctionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlowLayout flowLayout, HomeModuleDiabetesFunctionsItemBinding icBloodPressure
        , HomeModuleDiabetesFunctionsItemBinding icBloodSugar
        , HomeModuleDiabetesFunctionsItemBinding icBodyFeel
        , HomeModuleDiabetesFunctionsItemBinding icFoodRecord
        , HomeModuleDiabetesFunctionsItemBinding icKetone
        , HomeModuleDiabetesFunctionsItemBinding icMood
        , HomeModuleDiabetesFunctionsItemBinding icSleep
        , HomeModuleDiabetesFunctionsItemBinding icSport
        , HomeModuleDiabetesFunctionsItemBinding icWeight, ImageView functionMoreView, TextView titleView, TextView titleRightMore) {
        // _localFieldCount is the number of observed local fields; the implementation passes 9,
        // one per item binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.icBloodPressure = icBloodPressure;
        // setContainedBinding makes this binding the item's container, so rebind requests raised
        // by the item go through this parent rather than being scheduled separately.
        setContainedBinding(this.icBloodPressure);
        this.icBloodSugar = icBloodSugar;
        setContainedBinding(this.icBloodSugar);
        this.icBodyFeel = icBodyFeel;
        setContainedBinding(this.icBodyFeel);
        this.icFoodRecord = icFoodRecord;
        setContainedBinding(this.icFoodRecord);
        this.icKetone = icKetone;
        setContainedBinding(this.icKetone);
        this.icMood = icMood;
        setContainedBinding(this.icMood);
        this.icSleep = icSleep;
        setContainedBinding(this.icSleep);
        this.icSport = icSport;
        setContainedBinding(this.icSport);
        this.icWeight = icWeight;
        setContainedBinding(this.icWeight);
        this.titleView = titleView;
    }
}
