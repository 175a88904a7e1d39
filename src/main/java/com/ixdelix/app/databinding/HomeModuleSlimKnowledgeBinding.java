/*
 * Declares the views of a layout made of two LinearLayouts and an included header binding, for a
 * subclass to wire up.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HomeModuleSlimKnowledgeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final HomeModuleLayoutHeaderBinding includeHeader;

  @NonNull
  public final LinearLayout bottomLayout;

  protected HomeModuleSlimKnowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, HomeModuleLayoutHeaderBinding includeHeader,
      LinearLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.includeHeader = includeHeader;
    // Registers the header as a contained binding, using the field just assigned, so it follows
    // this binding's lifecycle and rebinding.
    setContainedBinding(this.includeHeader);
    this.bottomLayout = bottomLayout;
  }
}
