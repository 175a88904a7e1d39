/*
 * Declares the base binding for a layout that embeds the header binding and a LinearLayout
 * container. It exposes both as public final fields and has no bindable variables.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class HomeModuleReduceSimilarBinding extends ViewDataBinding {
  @NonNull
  public final com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding includeHeader;

  @NonNull
  public final android.widget.LinearLayout containerEnd;

  protected HomeModuleReduceSimilarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding includeHeader,
      android.widget.LinearLayout containerEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeHeader = includeHeader;
    // Registers the included header as a contained binding, so the header's rebind requests are
    // routed through this binding.
    setContainedBinding(this.includeHeader);
    this.containerEnd = containerEnd;
  }
}
