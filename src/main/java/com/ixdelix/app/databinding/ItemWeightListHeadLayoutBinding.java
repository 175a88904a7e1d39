/*
 * Declares the bindable view model for the weight list header, and the concrete subclass
 * implements setViewModel. The constructor receives the header's views but passes only the binding
 * component, root and field count to ViewDataBinding. getViewModel returns the model last set, or
 * null.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.viewmodel.WeightRecordListViewModel;
import com.ixdelix.commonlibrary.widget.CircleBarView;

public abstract class ItemWeightListHeadLayoutBinding extends ViewDataBinding {

    /**
     * Bindable property written only by the subclass's setViewModel.
     */
    @Bindable
    protected WeightRecordListViewModel mViewModel;

    protected ItemWeightListHeadLayoutBinding(Object _bindingComponent,
                                              View _root,
                                              int _localFieldCount, CircleBarView weightBar, LinearLayout btnSyncWeightContainer, LinearLayout tvWeightContainer, TextView weightTargetTitle, TextView weightTargetValue, Button weightSyncBtn, TextView weightSyncTime, TextView weightSyncValue, TextView weightTargetDiff, TextView weightTargetHint, TextView weightSyncUnit, TextView tvUnit, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable WeightRecordListViewModel viewModel);

  @Nullable
  public WeightRecordListViewModel getViewModel() {
    return mViewModel;
  }
}
