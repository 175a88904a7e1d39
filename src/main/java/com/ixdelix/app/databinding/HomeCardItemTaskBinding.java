/*
 * Declares the view fields and the TaskBean variable for a task card row; a subclass stores the
 * bean in setTaskBean and copies its values into btnText and jobNameText.
 */
package com.ixdelix.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.TaskCenterBean;
import com.dratavan.android.lib.widget.roundview.RoundFrameLayout;

public abstract class HomeCardItemTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnText;

  @Bindable
  protected TaskCenterBean.TaskBean mTaskBean;

  @NonNull
  public final TextView jobNameText;

  /**
   * Also receives layoutTextBtn and spacer, but keeps only the two text views as fields.
   */
  protected HomeCardItemTaskBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnText, RoundFrameLayout layoutTextBtn, TextView spacer,
      TextView jobNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnText = btnText;
    this.jobNameText = jobNameText;
  }

  public abstract void setTaskBean(@Nullable TaskCenterBean.TaskBean taskBean);

  @Nullable
  public TaskCenterBean.TaskBean getTaskBean() {
    return mTaskBean;
  }
}
