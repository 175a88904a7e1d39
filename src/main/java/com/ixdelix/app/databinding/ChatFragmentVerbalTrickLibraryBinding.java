/*
 * Holds the views of a chat list layout, a pull-to-refresh container and a recycler list, along
 * with a bindable view-model slot that layout expressions can read. The constructor stores the two
 * views that the subclass takes from its mapped view array.
 * ChatFragmentVerbalTrickLibraryBindingImpl implements setViewModel, which writes mViewModel and
 * schedules a rebind.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatFragmentVerbalTrickLibraryBinding extends ViewDataBinding {
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recycler;

  /**
   * Subclasses write this field in setViewModel. getViewModel returns it unchanged, so it stays
   * null until a view model is set.
   */
  @Bindable
  protected com.ixdelix.app.app.chat.VerbalTrickLibraryViewModel mViewModel;

  protected ChatFragmentVerbalTrickLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refresh,
      androidx.recyclerview.widget.RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.recycler = recycler;
  }

  /**
   * Null is accepted and stored as is. After setting, observers are notified through BR.viewModel
   * and a binding pass is requested.
   */
  public abstract void setViewModel(@Nullable com.ixdelix.app.app.chat.VerbalTrickLibraryViewModel viewModel);

  @Nullable
  public com.ixdelix.app.app.chat.VerbalTrickLibraryViewModel getViewModel() {
    return mViewModel;
  }
}
