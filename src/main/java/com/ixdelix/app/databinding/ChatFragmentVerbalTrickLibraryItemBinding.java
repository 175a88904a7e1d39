/*
 * Holds the single text view of a list row and a bindable string. The Impl subclass stores the
 * string in setText and writes it into textView on the next binding pass.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ChatFragmentVerbalTrickLibraryItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView textView;

  @Bindable
  protected String mText;

  protected ChatFragmentVerbalTrickLibraryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  /**
   * Null is allowed. A null value ends up clearing the text view when the binding pass runs.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }
}
