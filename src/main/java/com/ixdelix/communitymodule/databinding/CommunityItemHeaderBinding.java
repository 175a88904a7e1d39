/*
 * Declares a section header's views, a FunctionTextView title and a plain subtitle, and three
 * bindable inputs: a nullable Integer style, the title text and the subtitle. The abstract setters
 * are implemented by the binding class, which applies these inputs to the views.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dratavan.android.lib.widget.FunctionTextView;

public abstract class CommunityItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FunctionTextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Boxed so that it can be null; the implementation unboxes a null style to 0.
   */
  @Bindable
  protected Integer style;

  @Bindable
  protected String text;

  @Bindable
  protected String subtitle;

  protected CommunityItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FunctionTextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setStyle(@Nullable Integer style);

  public abstract void setText(@Nullable String text);

  public abstract void setSubtitle(@Nullable String subtitle);
}
