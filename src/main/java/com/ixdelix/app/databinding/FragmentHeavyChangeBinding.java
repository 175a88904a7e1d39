/*
 * Declares the fields of a list screen built from a pull-to-refresh layout around a RecyclerView,
 * plus a title text and a rounded avatar image, and holds the HeavyChangeViewModel bound to it.
 * Subclasses assign the views once in the constructor and implement setViewModel; getViewModel
 * returns the last model stored.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.app.viewmodel.HeavyChangeViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentHeavyChangeBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView caseRv;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RoundedImageView avatarImage;
    /**
     * Protected, so a subclass's setViewModel can store the model here; it is null until a model
     * is set.
     */
    @Bindable
    protected HeavyChangeViewModel mViewModel;

    protected FragmentHeavyChangeBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView caseRv
        , SmartRefreshLayout refreshLayout
        , TextView titleView
        , RoundedImageView avatarImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.caseRv = caseRv;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.avatarImage = avatarImage;
    }

    /**
     * Implementations are expected to store the model and request a rebind.
     */
    public abstract void setViewModel(@Nullable HeavyChangeViewModel mViewModel);

  @Nullable
  public HeavyChangeViewModel getViewModel() {
    return mViewModel;
  }
}
