/*
 * Abstract binding base that exposes one RecyclerView field, which the implementation fills from
 * slot 1 of its mapped views.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHomeModuleDiabetesFunctionsDomainBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvDiabetesFunctionsDomain;

    protected FragmentHomeModuleDiabetesFunctionsDomainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvDiabetesFunctionsDomain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvDiabetesFunctionsDomain = rvDiabetesFunctionsDomain;
    }
}
