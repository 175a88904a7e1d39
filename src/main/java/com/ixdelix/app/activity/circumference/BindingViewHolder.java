package com.ixdelix.app.activity.circumference;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView view holder that keeps a data-binding object and uses its root as the item view, so
 * adapters reach the bound views through getBinDing.
 */
public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    private T mBinDing;

    public BindingViewHolder(T binding) {
        super(binding.getRoot());
        this.mBinDing = binding;
    }

    public T getBinDing() {
        return mBinDing;
    }
}
