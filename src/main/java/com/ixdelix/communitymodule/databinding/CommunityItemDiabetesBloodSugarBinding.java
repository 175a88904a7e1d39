/*
 * Declares the views and the bindable record for a blood-sugar row: a container, a time text and a
 * value text. It also declares an abstract setRecord, which the binding class implements to store
 * the record and schedule a rebind.
 */
package com.ixdelix.communitymodule.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdelix.dataserviceslibrary.bean.bianlamodule.coach.DiabetesRecordItem;

public abstract class CommunityItemDiabetesBloodSugarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView valueView;

  /**
   * Protected, so outside code changes it through setRecord, which also sets the dirty bit and
   * requests the rebind.
   */
  @Bindable
  protected DiabetesRecordItem record;

  protected CommunityItemDiabetesBloodSugarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView timeView, TextView valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.timeView = timeView;
    this.valueView = valueView;
  }

  public abstract void setRecord(@Nullable DiabetesRecordItem record);
}
