/*
 * Holds the four views of the medical-care list layout as public final fields, so callers reach
 * the button, container, list and refresh layout without lookups. The fields are set once, in the
 * constructor, from views that a subclass has already located.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentMedicalCareListBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final RecyclerView rvDataList;

  @NonNull
  public final SwipeRefreshLayout srlContainer;

  protected FragmentMedicalCareListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ConstraintLayout clContainer, RecyclerView rvDataList,
      SwipeRefreshLayout srlContainer) {
    // super must run first. It records the root and the number of observable fields that the
    // subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.clContainer = clContainer;
    this.rvDataList = rvDataList;
    this.srlContainer = srlContainer;
  }
}
