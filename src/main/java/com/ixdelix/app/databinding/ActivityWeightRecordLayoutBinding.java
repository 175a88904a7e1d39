/*
 * Base for the weight record screen binding: it holds only a @Bindable WeightRecordViewModel field
 * that getViewModel reads, and leaves setViewModel to the generated subclass. The constructor
 * hands the binding component, root and observed-field count to ViewDataBinding.
 */
package com.ixdelix.app.databinding;

import androidx.databinding.Bindable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.viewmodel.WeightRecordViewModel;
import com.ixdelix.app.widget.ToolsBarButton;

public abstract class ActivityWeightRecordLayoutBinding extends ViewDataBinding {
  @Bindable
  protected WeightRecordViewModel mViewModel;


    protected ActivityWeightRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                LinearLayout contentView, ToolsBarButton toolBtn, ToolsBarButton stsBtn,
                                                ToolsBarButton medicineBtn, FrameLayout lineView, View vieww) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must assign mViewModel for getViewModel to see the model.
     */
    public abstract void setViewModel( @Nullable WeightRecordViewModel viewModel);

  @Nullable
  public WeightRecordViewModel getViewModel() {
    return mViewModel;
  }
}
