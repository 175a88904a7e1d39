/*
 * Base binding for a layout whose only exposed view is a RecyclerView, held in the final field
 * recycler that the constructor sets.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class VideoListRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  protected VideoListRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }
}
