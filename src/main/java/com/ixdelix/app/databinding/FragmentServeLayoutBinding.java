/*
 * Holds the three views of a scrolling layout as public final fields: the root FrameLayout, the
 * content LinearLayout and the NestedScrollView. A subclass fills them once, through the
 * constructor, after locating the views.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentServeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final NestedScrollView scrollView;

  protected FragmentServeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameRoot, LinearLayout llContent, NestedScrollView scrollView) {
    // super runs first, and then each final field is set from its positional argument.
    super(_bindingComponent, _root, _localFieldCount);
    this.frameRoot = frameRoot;
    this.llContent = llContent;
    this.scrollView = scrollView;
  }
}
