/*
 * Holds public references to an order-comment layout's text input, rating bar, list and title
 * text, plus the OrderEvaluateVm it is bound to. The concrete subclass fills these views from its
 * bindings array and implements setViewModel to store the model and schedule a rebind.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelix.app.app.shop.orderevaluate.OrderEvaluateVm;

public abstract class ShopFragmentOrderCommentBinding extends ViewDataBinding {

    @NonNull
    public final EditText commentInput;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    /**
     * Written by the subclass's setViewModel and read by its executeBindings and two-way
     * listeners; null until a model is set.
     */
    @Bindable
    protected OrderEvaluateVm viewModel;

    protected ShopFragmentOrderCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText commentInput, RatingBar ratingBar, RecyclerView recyclerView, TextView titleText,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentInput = commentInput;
        this.ratingBar = ratingBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable OrderEvaluateVm viewModel);

  @Nullable
  public OrderEvaluateVm getViewModel() {
    return viewModel;
  }
}
