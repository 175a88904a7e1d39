/*
 * Declares the public views and the two bindable variables, a loader and a showNotify flag, of the
 * conversation list screen. The constructor stores the views it receives. It links the header and
 * the notify include to this binding with setContainedBinding, so their rebind requests go through
 * this one. The setters are abstract and left to the subclass, which schedules rebinds, while the
 * getters return the last stored values.
 */
package com.ixdelix.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class HomeDoctorConversationListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.ixdelix.app.databinding.HomeDoctorApplyNotifyBinding include;

  @NonNull
  public final com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding layoutHeader;

  @NonNull
  public final android.widget.LinearLayout llContent;

  @NonNull
  public final android.widget.TextView tvNetErrorWarning;

  @Bindable
  protected com.ixdelix.app.app.homepage.PreloadDataLoader mPreloadDataLoader;

  @Bindable
  protected boolean mShowNotify;

  protected HomeDoctorConversationListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.ixdelix.app.databinding.HomeModuleLayoutHeaderBinding layoutHeader,
      android.widget.LinearLayout llContent, androidx.recyclerview.widget.RecyclerView recycler,
      android.widget.TextView tvNetErrorWarning,
      com.ixdelix.app.databinding.HomeDoctorApplyNotifyBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    setContainedBinding(this.layoutHeader);
    this.llContent = llContent;
    this.tvNetErrorWarning = tvNetErrorWarning;
    this.include = include;
    setContainedBinding(this.include);
  }

  public abstract void setPreloadDataLoader(@Nullable com.ixdelix.app.app.homepage.PreloadDataLoader PreloadDataLoader);

  public abstract void setShowNotify(boolean showNotify);

  @Nullable
  public com.ixdelix.app.app.homepage.PreloadDataLoader getPreloadDataLoader() {
    return mPreloadDataLoader;
  }

  public boolean getShowNotify() {
    return mShowNotify;
  }
}
