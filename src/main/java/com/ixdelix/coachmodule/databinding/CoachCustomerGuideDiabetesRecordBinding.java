/*
 * Abstract base for the diabetes record card. It exposes the card's RecyclerView and holds the
 * bindable view model that the subclass reads. The constructor passes the local field count to
 * ViewDataBinding and stores the RecyclerView.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CoachCustomerGuideDiabetesRecordBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recordRecyclerView;

    @Bindable
    protected com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel mViewModel;

    protected CoachCustomerGuideDiabetesRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView todayBlood
        , androidx.recyclerview.widget.RecyclerView recordRecyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recordRecyclerView = recordRecyclerView;
    }
}
