/*
 * Abstract base for a record row binding; its constructor receives a unit TextView and forwards
 * the binding component, root and field count to ViewDataBinding.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

public abstract class HomeTangbaModuleBloodSugarRecordItemLastBinding extends androidx.databinding.ViewDataBinding {

  protected HomeTangbaModuleBloodSugarRecordItemLastBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView unit) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
