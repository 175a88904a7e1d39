/*
 * Holds the title text view of a list header row and a bindable title string.
 * ChatFragmentVerbalTrickLibraryItemTiteBindingImpl stores the title in setTitle and writes it to
 * titleView on the next binding pass.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatFragmentVerbalTrickLibraryItemTiteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleView;

  @Bindable
  protected String mTitle;

  protected ChatFragmentVerbalTrickLibraryItemTiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  /**
   * Null is accepted. After the binding pass it leaves titleView empty.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }
}
