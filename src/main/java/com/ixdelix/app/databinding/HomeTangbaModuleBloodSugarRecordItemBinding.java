/*
 * Abstract base for a single blood-sugar record row. It exposes an icon, a label, time and value
 * texts and a rounded container frame, and declares three observable variables: the view model,
 * the record data and a checked state. Each variable has an abstract setter that the subclass
 * implements to store the value and schedule a rebind, and a getter that returns the stored field,
 * which is null until set.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.ixdelix.dataserviceslibrary.bean.bianlamodule.bloodsuger.DateBloodInfo;

public abstract class HomeTangbaModuleBloodSugarRecordItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.TextView label;

  @NonNull
  public final android.widget.TextView timeText;

  @NonNull
  public final android.widget.TextView valueText;

  @NonNull
  public final com.dratavan.android.lib.widget.roundview.RoundFrameLayout container;

  @Bindable
  protected com.ixdelix.app.app.homepage.modules.tangba.bloodsugardmodule.TangbaModuleBloodSugarViewModel mViewModel;

  @Bindable
  protected com.ixdelix.dataserviceslibrary.bean.bianlamodule.bloodsuger.DateBloodInfo mBloodInfo;

  /**
   * A boxed Boolean, so null is a third state distinct from true and false, and code that unboxes
   * it must allow for null.
   */
  @Bindable
  protected java.lang.Boolean mChecked;

  protected HomeTangbaModuleBloodSugarRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView icon,
      android.widget.TextView label,
      android.widget.TextView timeText,
      android.widget.TextView valueText,
      com.dratavan.android.lib.widget.roundview.RoundFrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
    this.timeText = timeText;
    this.valueText = valueText;
    this.container = container;
  }

  public abstract void setViewModel(@Nullable com.ixdelix.app.app.homepage.modules.tangba.bloodsugardmodule.TangbaModuleBloodSugarViewModel ViewModel);

  @Nullable
  public com.ixdelix.app.app.homepage.modules.tangba.bloodsugardmodule.TangbaModuleBloodSugarViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setBloodInfo(@Nullable com.ixdelix.dataserviceslibrary.bean.bianlamodule.bloodsuger.DateBloodInfo BloodInfo);

  @Nullable
  public com.ixdelix.dataserviceslibrary.bean.bianlamodule.bloodsuger.DateBloodInfo getBloodInfo() {
    return mBloodInfo;
  }

  public abstract void setChecked(@Nullable java.lang.Boolean Checked);

  @Nullable
  public java.lang.Boolean getChecked() {
    return mChecked;
  }
}
