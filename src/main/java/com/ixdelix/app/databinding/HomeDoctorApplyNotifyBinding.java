/*
 * Declares a binding with no child view fields and two bindable variables, a PreloadDataLoader and
 * a notify switch, whose setters are supplied by a subclass.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.app.app.homepage.PreloadDataLoader;

public abstract class HomeDoctorApplyNotifyBinding extends ViewDataBinding {
  @Bindable
  protected PreloadDataLoader mPreloadDataLoader;

  /**
   * A primitive boolean, so getNotifyEnabled returns false until setNotifyEnabled stores true.
   */
  @Bindable
  protected boolean mNotifyEnabled;

  protected HomeDoctorApplyNotifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPreloadDataLoader(@Nullable PreloadDataLoader preloadDataLoader);

  public abstract void setNotifyEnabled(boolean notifyEnabled);

  @Nullable
  public PreloadDataLoader getPreloadDataLoader() {
    return mPreloadDataLoader;
  }

  public boolean getNotifyEnabled() {
    return mNotifyEnabled;
  }
}
