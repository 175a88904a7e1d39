/*
 * Abstract base for the diabetes guide list. It exposes the outer guide layout and the food and
 * weight guide rows as public views, and holds the bindable view model that the subclass reads.
 * The constructor passes the local field count to ViewDataBinding and stores the views; all
 * binding work happens in the subclass.
 */
package com.ixdelix.coachmodule.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CoachCustomerGuideDiabetesListBinding extends ViewDataBinding {

    @NonNull
    public final com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView foodGuideView;
    @NonNull
    public final android.widget.LinearLayout guideLayout;
    @NonNull
    public final com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView weightGuideView;

    @Bindable
    protected com.ixdelix.app.app.homepage.modules.tangba.functionsmodule.CustomerUserInfoDetailViewModel mViewModel;

    protected CoachCustomerGuideDiabetesListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView foodGuideView
        , android.widget.LinearLayout guideLayout
        , com.ixdelix.coachmodule.ui.view.manage.customerdetail.guide.CoachGuideCustomerView weightGuideView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.foodGuideView = foodGuideView;
        this.guideLayout = guideLayout;
        this.weightGuideView = weightGuideView;
    }
}
