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
    public final HomeModuleDiabetesFunctionsItemBinding functionItem1;

    @NonNull
    public final HomeModuleDiabetesFunctionsItemBinding functionItem2;

    @NonNull
    public final HomeModuleDiabetesFunctionsItemBinding functionItem3;

    @NonNull
    public final HomeModuleDiabetesFunctionsItemBinding functionItem4;

    @NonNull
    public final HomeModuleDiabetesFunctionsItemBinding functionItem5;

    @NonNull
    public final HomeModuleDiabetesFunctionsItemBinding functionItem6;

    @NonNull
    public final HomeModuleDiabetesFunctionsItemBinding functionItem7;

    @NonNull
    public final HomeModuleDiabetesFunctionsItemBinding functionItem8;

    @NonNull
    public final HomeModuleDiabetesFunctionsItemBinding functionItem9;

    @NonNull
    public final TextView titleView;

    protected FragmentHomeModuleDiabetesFunctionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FlowLayout flowLayout, HomeModuleDiabetesFunctionsItemBinding functionItem1
        , HomeModuleDiabetesFunctionsItemBinding functionItem2
        , HomeModuleDiabetesFunctionsItemBinding functionItem3
        , HomeModuleDiabetesFunctionsItemBinding functionItem4
        , HomeModuleDiabetesFunctionsItemBinding functionItem5
        , HomeModuleDiabetesFunctionsItemBinding functionItem6
        , HomeModuleDiabetesFunctionsItemBinding functionItem7
        , HomeModuleDiabetesFunctionsItemBinding functionItem8
        , HomeModuleDiabetesFunctionsItemBinding functionItem9, ImageView functionMoreView, TextView titleView, TextView titleRightMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flowLayout = flowLayout;
        this.functionItem1 = functionItem1;
        setContainedBinding(this.functionItem1);
        this.functionItem2 = functionItem2;
        setContainedBinding(this.functionItem2);
        this.functionItem3 = functionItem3;
        setContainedBinding(this.functionItem3);
        this.functionItem4 = functionItem4;
        setContainedBinding(this.functionItem4);
        this.functionItem5 = functionItem5;
        setContainedBinding(this.functionItem5);
        this.functionItem6 = functionItem6;
        setContainedBinding(this.functionItem6);
        this.functionItem7 = functionItem7;
        setContainedBinding(this.functionItem7);
        this.functionItem8 = functionItem8;
        setContainedBinding(this.functionItem8);
        this.functionItem9 = functionItem9;
        setContainedBinding(this.functionItem9);
        this.titleView = titleView;
    }
}
