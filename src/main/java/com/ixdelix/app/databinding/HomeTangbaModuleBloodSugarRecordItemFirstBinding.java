/*
 * Abstract base for a record row binding; its constructor forwards the binding component, root
 * view and local field count to ViewDataBinding.
 */
package com.ixdelix.app.databinding;

import android.view.View;

public abstract class HomeTangbaModuleBloodSugarRecordItemFirstBinding extends androidx.databinding.ViewDataBinding {

  protected HomeTangbaModuleBloodSugarRecordItemFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView status) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
